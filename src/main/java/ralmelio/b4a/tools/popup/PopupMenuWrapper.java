/*
 * Wraps an Android PopupMenu anchored to a view and relays its item clicks and its dismissal to
 * script subs. Initialize, Initialize2 and Initialize3 differ only in how the PopupMenu is built:
 * with no gravity, with a gravity, or with a gravity and the app's popup_style theme. One of them
 * must run before any other method. Items are added through getMenu, then Show displays the popup.
 * isShowing follows Show, Dismiss and the dismiss listener. The typeface methods walk a menu or
 * submenu by position and put a span over each item title.
 */
package ralmelio.b4a.tools.popup;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import ralmelio.b4a.tools.R;
import ralmelio.b4a.tools.TypefaceSpan;
import ralmelio.b4a.tools.TypefaceSpan2;

@BA.ShortName("PopupMenu")
public class PopupMenuWrapper {
    /**
     * For the gravity argument of Initialize2 and Initialize3.
     */
    public static final int Gravity_START = Gravity.START;
    public static final int Gravity_END = Gravity.END;

    /**
     * Null until an Initialize method runs.
     */
    private PopupMenu menu;
    private String eventName;
    /**
     * Tracked here, not read from PopupMenu. Show sets it to true, and both Dismiss and the
     * dismiss listener set it to false.
     */
    private boolean isShowing = false;

    /**
     * Used only to build the wrapper handed to the Dismiss event. It sets no listeners.
     */
    private void InitializeWithPopup(final String eventName, PopupMenu menu) {
        this.menu = menu;
        this.eventName = eventName;
    }

    public void Initialize(final BA ba, final String eventName, final ConcreteViewWrapper anchor) {
        //initialize

        this.eventName = eventName;
        menu = new PopupMenu(ba.context, anchor.getObject());
        // Both event names are all lower case. For example, eventName "Pop" gives
        // "pop_menuitemclick" and "pop_dismiss", and these are the names passed to subExists and
        // raiseEvent.
        final String EventMenuItemClick = this.eventName.toLowerCase() + "_MenuItemClick".toLowerCase();
        final String EventOnDismiss = this.eventName.toLowerCase() + "_Dismiss".toLowerCase();

        //events:

        if (ba.subExists(EventMenuItemClick)) {
            // The click listener is added only if the sub exists when Initialize runs. The sub's
            // result, cast to boolean, tells PopupMenu whether the click was handled.
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    // A new wrapper is made for each click, around the item that was clicked.
                    MenuItemWrapper item = new MenuItemWrapper();

                    item.MenuItemWrap(menuItem);
                    return (boolean) ba.raiseEvent(PopupMenuWrapper.this, EventMenuItemClick, item);

                }

            });
        }
        // This listener is always installed, and the sub is checked only when the popup closes.
        // The event's sender is this wrapper. Its argument is a new wrapper over the same
        // PopupMenu that has no listeners of its own.
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                if (ba.subExists(EventOnDismiss)) {

                    PopupMenuWrapper dismissed = new PopupMenuWrapper();
                    dismissed.InitializeWithPopup(PopupMenuWrapper.this.eventName, popupMenu);
                    ba.raiseEvent(PopupMenuWrapper.this, EventOnDismiss, dismissed);
                }
                // This runs however the popup closes, not only through Dismiss, so getShowing
                // turns false in every case.
                isShowing = false;
                Log.i("MD", Boolean.toString(isShowing));
            }
        });
    }

    /**
     * The same events as Initialize. The gravity, such as Gravity_END, sets how the popup lines up
     * with the anchor.
     */
    public void Initialize2(final BA ba, final String eventName, final ConcreteViewWrapper anchor, int gravity) {
        //initialize

        this.eventName = eventName;
        menu = new PopupMenu(ba.context, anchor.getObject(), gravity);
        final String EventMenuItemClick = this.eventName.toLowerCase() + "_MenuItemClick".toLowerCase();
        final String EventOnDismiss = this.eventName.toLowerCase() + "_Dismiss".toLowerCase();

        //events:

        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                if (ba.subExists(EventOnDismiss)) {

                    PopupMenuWrapper dismissed = new PopupMenuWrapper();
                    dismissed.InitializeWithPopup(PopupMenuWrapper.this.eventName, popupMenu);
                    ba.raiseEvent(PopupMenuWrapper.this, EventOnDismiss, dismissed);
                }
                isShowing = false;
                Log.i("MD", Boolean.toString(isShowing));
            }
        });
        if (ba.subExists(EventMenuItemClick)) {
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    MenuItemWrapper item = new MenuItemWrapper();

                    item.MenuItemWrap(menuItem);
                    return (boolean) ba.raiseEvent(PopupMenuWrapper.this, EventMenuItemClick, item);

                }

            });
        }
    }

    public void Initialize3(final BA ba, final String eventName, final ConcreteViewWrapper anchor, int gravity) {
        //initialize

        this.eventName = eventName;
        // The popup is themed by the app's popup_style style, which R looks up by name in the app
        // package.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(ba.context, R.style.popup_style);
        menu = new PopupMenu(wrapper, anchor.getObject(), gravity);
        final String EventMenuItemClick = this.eventName.toLowerCase() + "_MenuItemClick".toLowerCase();
        final String EventOnDismiss = this.eventName.toLowerCase() + "_Dismiss".toLowerCase();

        //events:

        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                if (ba.subExists(EventOnDismiss)) {

                    PopupMenuWrapper dismissed = new PopupMenuWrapper();
                    dismissed.InitializeWithPopup(PopupMenuWrapper.this.eventName, popupMenu);
                    ba.raiseEvent(PopupMenuWrapper.this, EventOnDismiss, dismissed);
                }
                isShowing = false;
                Log.i("MD", Boolean.toString(isShowing));
            }
        });
        if (ba.subExists(EventMenuItemClick)) {

            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {

                    MenuItemWrapper item = new MenuItemWrapper();

                    item.MenuItemWrap(menuItem);
                    return (boolean) ba.raiseEvent(PopupMenuWrapper.this, EventMenuItemClick, item);

                }

            });
        }
    }

    /**
     * Each call returns a new wrapper over the same live Menu, so items added through it appear in
     * this popup.
     */
    public MenuWrapper getMenu() {
        MenuWrapper wrapper = new MenuWrapper();
        wrapper.MenuWrap(menu.getMenu());
        return wrapper;
    }

    public void Show() {
        menu.show();
        isShowing = true;
        Log.i("MD", Boolean.toString(isShowing));
    }

    /**
     * Delegates to PopupMenuIcon. A reflection failure there is only printed.
     */
    public void Iconic() {
        PopupMenuIcon.setIconic(menu);
    }

    public boolean getShowing() {
        return isShowing;
    }

    public void Dismiss() {
        menu.dismiss();
        isShowing = false;
        Log.i("MD", Boolean.toString(isShowing));
    }

    /**
     * Replaces any touch listener already on the view with PopupMenu's drag-to-open listener, so
     * pressing the view and dragging opens the popup.
     */
    public void setDragToOpenListener(ConcreteViewWrapper view) {
        view.getObject().setOnTouchListener(menu.getDragToOpenListener());

    }

    /**
     * Visits positions 0 to Size() - 1 and re-reads each title as plain text before spanning all
     * of it. For example, items "A", "Bc" and "Def" get spans 0-1, 0-2 and 0-3. The two GetItem
     * calls make separate wrappers over the same item. Items inside submenus are not visited.
     */
    public void SetMenuTypeface(final BA ba, final MenuWrapper menu, Typeface tp, boolean bold) {
        for (int i = 0; i < menu.Size(); i++) {


            String title = menu.GetItem(i).getTitle();
            SpannableString typeSpannableString = new SpannableString(title);
            typeSpannableString.setSpan(new TypefaceSpan2(tp, bold), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            menu.GetItem(i).setTitle(typeSpannableString);
        }

    }

    /**
     * Like SetMenuTypeface, but uses TypefaceSpan with an explicit size in pixels.
     */
    public void SetMenuTypeface2(final BA ba, final MenuWrapper menu, Typeface tp, float size, boolean bold) {
        for (int i = 0; i < menu.Size(); i++) {
            String title = menu.GetItem(i).getTitle();
            SpannableString typeSpannableString = new SpannableString(title);
            typeSpannableString.setSpan(new TypefaceSpan(tp, bold, size), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.GetItem(i).setTitle(typeSpannableString);
        }

    }

    /**
     * Applies the same per-item spans to a submenu's items. The SubMenuItemWrapper comes from the
     * parent item's getSubMenu. Nested submenus are not visited.
     */
    public void SetSubMenuTypeface(final BA ba, final SubMenuItemWrapper menu, Typeface tp, boolean bold) {
        for (int i = 0; i < menu.Size(); i++) {
            String title = menu.GetItem(i).getTitle();

            SpannableString typeSpannableString = new SpannableString(title);
            typeSpannableString.setSpan(new TypefaceSpan2(tp, bold), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.GetItem(i).setTitle(typeSpannableString);
        }

    }

    /**
     * The submenu form of SetMenuTypeface2, using the same size in pixels for every item.
     */
    public void SetSubMenuTypeface2(final BA ba, final SubMenuItemWrapper menu, Typeface tp, float size, boolean bold) {
        for (int i = 0; i < menu.Size(); i++) {


            String title = menu.GetItem(i).getTitle();

            SpannableString typeSpannableString = new SpannableString(title);

            typeSpannableString.setSpan(new TypefaceSpan(tp, bold, size), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            menu.GetItem(i).setTitle(typeSpannableString);
        }

    }
}
