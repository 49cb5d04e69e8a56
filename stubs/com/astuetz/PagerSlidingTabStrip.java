// Stand-in for PagerSlidingTabStrip: a scrolling row of title tabs over a support-v4 ViewPager,
// with an indicator under (or over) the selected tab, an underline and dividers.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    // The indicator follows the scrolled position; the selected text colour follows the page.
    private int position, selected;
    private float offset;
    private int indicatorColor = 0xFF666666, underlineColor = 0x1A000000, dividerColor = 0x1A000000;
    private int textColor = 0xFF666666, selectedTextColor = 0xFF000000;
    /**
     * Defaults here are raw pixels. The library converts its defaults (indicator 8, underline 2,
     * divider padding 12, tab padding 24 and scroll offset 52 dp, text 12 sp) into pixels by
     * screen density.
     */
    private int indicatorHeight = 8, underlineHeight = 2, dividerPadding = 12, tabPadding = 24;
    private int scrollOffset = 52, textSize = 24, tabsPosition, typefaceStyle = Typeface.BOLD;
    private Typeface typeface;
    private boolean shouldExpand;

    public PagerSlidingTabStrip(Context context) {
        super(context);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the pager's pages as tabs and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** The pager's page changes are handed on to this listener. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        // A pager without an adapter fails here with a NullPointerException. The library's
        // setViewPager throws an IllegalStateException for that case first.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            // Titles are shown as the adapter gives them. The library upper-cases tab titles
            // unless textAllCaps is turned off.
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        position = selected = pager.getCurrentItem();
        offset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(typeface, typefaceStyle);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    /** Scrolls so the tab at page, moved on by offset, sits scrollOffset from the left edge. */
    private void scrollToTab(int page, float offset) {
        if (page >= tabs.getChildCount()) return;
        View tab = tabs.getChildAt(page);
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        scrollTo(page > 0 || offset > 0 ? x - scrollOffset : x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabs.getChildCount(), h = getHeight();
        if (count == 0 || position >= count) return;
        View tab = tabs.getChildAt(position);
        float left = tab.getLeft(), right = tab.getRight();
        if (offset > 0 && position + 1 < count) {
            View next = tabs.getChildAt(position + 1);
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        // With the tabs at the bottom (1) the lines are drawn along the top edge.
        boolean atBottom = tabsPosition == 1;
        paint.setColor(underlineColor);
        canvas.drawRect(0, atBottom ? 0 : h - underlineHeight, tabs.getWidth(), atBottom ? underlineHeight : h, paint);
        paint.setColor(indicatorColor);
        canvas.drawRect(left, atBottom ? 0 : h - indicatorHeight, right, atBottom ? indicatorHeight : h, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            float x = tabs.getChildAt(i).getRight();
            canvas.drawLine(x, dividerPadding, x, h - dividerPadding, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        scrollToTab(position, positionOffset);
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = this.position = position;
        offset = 0;
        updateTabStyles();
        scrollToTab(position, 0);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    public void setTabsPosition(int position) { tabsPosition = position; invalidate(); }

    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }

    public void setUnderlineColor(int color) { underlineColor = color; invalidate(); }

    public void setDividerColor(int color) { dividerColor = color; invalidate(); }

    public void setIndicatorHeight(int px) { indicatorHeight = px; invalidate(); }

    public void setUnderlineHeight(int px) { underlineHeight = px; invalidate(); }

    public void setDividerPadding(int px) { dividerPadding = px; invalidate(); }

    public void setScrollOffset(int px) { scrollOffset = px; }

    public void setTextColor(int color) { textColor = color; updateTabStyles(); }

    public void setSelectedTextColor(int color) { selectedTextColor = color; updateTabStyles(); }

    public void setTextSize(int px) { textSize = px; updateTabStyles(); }

    public void setTypeface(Typeface typeface, int style) { this.typeface = typeface; typefaceStyle = style; updateTabStyles(); }

    public void setTabPaddingLeftRight(int px) { tabPadding = px; updateTabStyles(); }

    /** Expanded tabs share the strip's width equally. */
    public void setShouldExpand(boolean value) { shouldExpand = value; updateTabStyles(); }
}
