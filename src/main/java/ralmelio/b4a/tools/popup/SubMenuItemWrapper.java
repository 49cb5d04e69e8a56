/*
 * Wraps an Android SubMenu with the same add, count, fetch and remove calls as MenuWrapper. It
 * adds header title and icon control and the icon of the entry that opens the submenu. Instances
 * come from MenuItemWrapper.getSubMenu or from the constructor. GetItem wraps items in
 * MenuItemWrapper, so deeper submenus are reached by calling getSubMenu again.
 */
package ralmelio.b4a.tools.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.SubMenu;

import anywheresoftware.b4a.BA;

@BA.ShortName("SubMenuItem")
public class SubMenuItemWrapper {

    /**
     * Null when the wrapped item had no submenu, and then every call through it throws
     * NullPointerException.
     */
    private SubMenu menu;


    public SubMenuItemWrapper(SubMenu menu) {
        this.menu = menu;

    }

    /**
     * Shares the other wrapper's SubMenu rather than copying it.
     */
    public void initialize(SubMenuItemWrapper other) {
        menu = other.getSubMenu();

    }

    @BA.Hide
    public SubMenu getSubMenu() {

        return menu;
    }

    public void AddItem(String title) {
        menu.add(title);
    }

    public void AddItem2(int groupId, int itemId, String title) {
        // The order is fixed at 0, the same as in AddItem.
        menu.add(groupId, itemId, 0, title);
    }

    public void AddMenuItem3(int groupId, int itemId, int order, String title) {
        menu.add(groupId, itemId, order, title);
    }

    public void AddSubMenuItem(String title) {
        menu.addSubMenu(title);
    }

    public void AddSubMenuItem2(int groupId, int itemId, String title) {
        menu.addSubMenu(groupId, itemId, 0, title);
    }

    public void AddSubMenuItem3(int groupId, int itemId, int order, String title) {
        menu.addSubMenu(groupId, itemId, order, title);
    }

    public void Clear() {
        menu.clear();
    }


    public int Size() {

        return menu.size();
    }

    /**
     * Removes the header title and icon set by setHeaderTitle and setHeaderIcon.
     */
    public void ClearHeader() {

        menu.clearHeader();
    }

    /**
     * position runs from 0 to Size() - 1, while RemoveItem takes an item id.
     */
    public MenuItemWrapper GetItem(int position) {

        MenuItemWrapper item = new MenuItemWrapper();
        item.MenuItemWrap(menu.getItem(position));
        return item;
    }

    public void RemoveGroup(int gid) {

        menu.removeGroup(gid);
    }

    public void RemoveItem(int itemId) {

        menu.removeItem(itemId);
    }


    public void setHeaderTitle(String title) {

        menu.setHeaderTitle(title);
    }


    /**
     * Sets the icon of the entry that opens this submenu in its parent menu. setHeaderIcon instead
     * sets the icon in the submenu's own header.
     */
    public void setIcon(Bitmap icon) {
        menu.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));

    }

    public void setHeaderIcon(Bitmap icon) {
        menu.setHeaderIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));

    }

}
