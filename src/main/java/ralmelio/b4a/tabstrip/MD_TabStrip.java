/*
 * Builds a tabbed page container inside a designer panel: a PagerSlidingTabStrip tab bar plus a
 * ViewPager, stacked with the bar above or below the pages. Initialize only records the BA and the
 * event prefix. DesignerCreateView creates both views, applies designer props and lays them out,
 * so it must run before LoadLayout, LoadView or any setter, because all of them use the fields it
 * sets. Each LoadLayout or LoadView call appends one page and its title to two parallel lists,
 * which the inner adapter reads by index to feed the ViewPager. When the module defines the
 * _PageSelected sub, each page selection is raised as an event carrying the page index.
 */
package ralmelio.b4a.tabstrip;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

@BA.DesignerName("MDTabStrip")
@BA.Version(1.01f)
@BA.ShortName("MD_TabStrip")
@BA.Author("Sample Author")

public class MD_TabStrip implements Common.DesignerCustomView {
    private String event;
    private BA mBA;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager vp;
    /**
     * Designer TabsPosition, "Top" or "Bottom"; any other value means neither view is added to
     * base.
     */
    private String tabsPosition;
    /**
     * pages and titles grow together, so index i in each is page i of the pager and its tab title.
     */
    private final ArrayList<ViewGroup> pages = new ArrayList<>();
    private final ArrayList<CharSequence> titles = new ArrayList<>();
    /**
     * Designer panel holding both views; LoadLayout and LoadView also attach each new page to it
     * briefly to give the page its size.
     */
    private PanelWrapper base;
    /**
     * Tab bar height in pixels, converted from the designer's dip value.
     */
    private int tabsHeight;

    //<editor-fold desc="Basics">
    public MD_TabStrip() {
    }

    /**
     * Initializes the object. You can add an optional parameter that specifies the base event.
     * Use SubExists() to determine if the user used this parameter.
     */
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    /**
     * Only stores state; no views exist until DesignerCreateView runs. Base is ignored, and
     * EventName must not be null, because it is lower-cased.
     */
    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object Base, String EventName) {
        mBA = ba;
        event = EventName.toLowerCase(BA.cul);
    }

    private String getSubName(String sub) {
        return event.toLowerCase(BA.cul) + sub.toLowerCase(BA.cul);
    }
//</editor-fold>

    //SET DESIGNED VALUE INFO TO THE SELECTED OPTIONS
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {

        tabStrip = new PagerSlidingTabStrip(mBA.context);

        // TabHeight is in dip; DipToCurrent scales it to pixels for the current screen.
        tabsHeight = Common.DipToCurrent((Integer) props.Get("TabHeight"));
        tabsPosition = (String) props.Get("TabsPosition");

        tabStrip.setTextColor(lw.getTextColor());
        tabStrip.setTextSize((int) (lw.getTextSize()));

        tabStrip.setDividerColor((Integer) props.Get("DividerColor"));
        tabStrip.setIndicatorColor((Integer) props.Get("IndicatorColor"));
        tabStrip.setUnderlineColor((Integer) props.Get("UnderlineColor"));
        tabStrip.setSelectedTextColor((Integer) props.Get("SelectedTextColor"));

        tabStrip.setScrollOffset(Common.DipToCurrent(52));
        tabStrip.setDividerPadding(Common.DipToCurrent(12));
        tabStrip.setTabPaddingLeftRight(Common.DipToCurrent((Integer) props.Get("TabTextPadding")));
        tabStrip.setDividerPadding(Common.DipToCurrent((Integer) props.Get("DividerPadding")));
        tabStrip.setIndicatorHeight(Common.DipToCurrent((Integer) props.Get("IndicatorHeight")));
        tabStrip.setUnderlineHeight(Common.DipToCurrent((Integer) props.Get("UnderlineHeight")));
        tabStrip.setTypeface(lw.getTypeface(), lw.getTypeface().getStyle());
        tabStrip.setShouldExpand((Boolean) props.Get("Expend"));

        vp = new ViewPager(mBA.context);
        // Pages within 10 positions of the current one stay attached, so destroyItem runs only for
        // pages farther away than that.
        vp.setOffscreenPageLimit(10);
        vp.setAdapter(new B4APageAdapter());
        this.base = base;

        // Example with a base 600 px high and tabs 48 px high: Bottom puts the strip at y 552 and
        // the pager from 0 to 552, while Top puts the strip at 0 and the pager at y 48 with height
        // 552.
        switch (tabsPosition) {
            case "Bottom":
                tabStrip.setTabsPosition(1);
                base.AddView(tabStrip, 0, base.getHeight() - tabsHeight, base.getWidth(), tabsHeight);
                base.AddView(vp, 0, 0, base.getWidth(), base.getHeight() - tabsHeight);
                break;
            case "Top":
                tabStrip.setTabsPosition(0);
                base.AddView(tabStrip, 0, 0, base.getWidth(), tabsHeight);
                base.AddView(vp, 0, tabsHeight, base.getWidth(), base.getHeight() - tabsHeight);
                break;
        }

        // The listener is attached only if the sub exists when the designer view is created, and
        // it is set on the strip rather than directly on the pager.
        if (mBA.subExists(getSubName("_PageSelected"))) {
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Raises the event with the zero-based index of the selected page; the
                    // listener itself is passed as the sender.
                    mBA.raiseEventFromUI(this, getSubName("_PageSelected"), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
        }

    }

    /**
     * pageID is the zero-based index of the page in load order.
     */
    public void ScrollTo(int pageID, boolean animation) {
        vp.setCurrentItem(pageID, animation);
    }


    public int getCurrentPage() {
        return vp.getCurrentItem();
    }


    public void Typeface(Typeface typeface, int style) {
        tabStrip.setTypeface(typeface, style);
    }

    public void setTextSize(int size) {
        tabStrip.setTextSize(size);
    }

    public void setTextColor(int color) {
        tabStrip.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        tabStrip.setSelectedTextColor(color);
    }

    public void setDividerColor(int color) {
        tabStrip.setDividerColor(color);
    }

    public void setIndicatorColor(int color) {
        tabStrip.setIndicatorColor(color);
    }

    public void setUnderlineColor(int color) {
        tabStrip.setUnderlineColor(color);
    }

    public void setScrollOffset(int size) {
        tabStrip.setScrollOffset(size);
    }

    public void setDividerPadding(int size) {
        tabStrip.setDividerPadding(size);
    }

    public void setTabPaddingLeftRight(int size) {
        tabStrip.setTabPaddingLeftRight(size);
    }

    public void setUnderlineHeight(int size) {
        tabStrip.setUnderlineHeight(size);
    }

    public void setIndicatorHeight(int size) {
        tabStrip.setIndicatorHeight(size);
    }

    public void setShouldExpand(boolean value) {
        tabStrip.setShouldExpand(value);
    }


    //LOAD LAYOUTS
    @BA.RaisesSynchronousEvents
    public void LoadLayout(String Data, CharSequence title) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(mBA, "");
        // The panel is attached to base at the pager's size before the layout is loaded, so the
        // layout gets those dimensions. It is detached afterwards because a view can have only one
        // parent, and the adapter adds it to the pager later.
        base.AddView(p.getObject(), 0, 0, base.getWidth(), base.getHeight() - tabsHeight);
        p.LoadLayout(Data, mBA);
        p.RemoveView();
        pages.add(p.getObject());
        titles.add(title);
        // The adapter must see the new count before the strip is bound or refreshed. The first
        // page binds the strip to the pager; later pages only make the strip rebuild its tabs.
        vp.getAdapter().notifyDataSetChanged();
        if (pages.size() == 1) {
            tabStrip.setViewPager(vp);
        } else {
            tabStrip.notifyDataSetChanged();
        }
    }

    public void LoadView(Object cv, CharSequence title) throws Exception {
        PanelWrapper pw = new PanelWrapper();
        pw.Initialize(mBA, "");
        base.AddView(pw.getObject(), 0, 0, base.getWidth(), base.getHeight() - tabsHeight);
        // cv must be an Android View, or the cast throws. It fills the panel, which has the
        // pager's size at this point.
        pw.AddView((View) cv, 0, 0, pw.getWidth(), pw.getHeight());
        pw.RemoveView();
        pages.add(pw.getObject());
        titles.add(title);
        vp.getAdapter().notifyDataSetChanged();
        if (pages.size() == 1) {
            tabStrip.setViewPager(vp);
        } else {
            tabStrip.notifyDataSetChanged();
        }
    }

    @BA.Hide
    class B4APageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position from the list; this is the same view instantiateItem
            // returned for that position.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ViewGroup p = pages.get(position);
            // Sizes each page to the base width and the pager's current height before adding it.
            p.setLayoutParams(new ViewGroup.LayoutParams(base.getWidth(), vp.getHeight()));
            container.addView(p);
            return p;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the same index as the page, so the tab text matches the order
            // pages were loaded in.
            return titles.get(position);
        }
    }
}
