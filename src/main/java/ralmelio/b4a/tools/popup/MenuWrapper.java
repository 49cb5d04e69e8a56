/*
 * Wraps an Android Menu so script code can add, count, fetch and remove items and submenus. Add
 * calls without an order argument pass order 0. The AddSubMenuItem variants return nothing, so a
 * new submenu is reached through GetItem(position).getSubMenu().
 */
package ralmelio.b4a.tools.popup;

import android.view.Menu;

import anywheresoftware.b4a.BA;

/**
 * Empty until MenuWrap or initialize sets the Menu.
 */
@BA.ShortName("Menu")
public class MenuWrapper {
    private Menu menu;

    @BA.Hide
    public void MenuWrap(Menu menu) {
        this.menu = menu;
    }

    /**
     * Shares the other wrapper's Menu rather than copying it.
     */
    public void initialize(MenuWrapper other) {
        menu = other.getMenu();

    }

    @BA.Hide
    public Menu getMenu() {

        return menu;
    }

    public void AddItem(String title) {
        menu.add(title);
    }

    /**
     * The order is fixed at 0, the same as in AddItem. Use AddMenuItem3 to set it.
     */
    public void AddItem2(int groupId, int itemId, String title) {
        menu.add(groupId, itemId, 0, title);
    }

    public void AddMenuItem3(int groupId, int itemId, int order, String title) {
        menu.add(groupId, itemId, order, title);
    }

    public void AddSubMenuItem(String title) {
        menu.addSubMenu(title);
    }

    public int Size() {
        return menu.size();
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

    /**
     * position runs from 0 to Size() - 1 and is not an item id. Each call returns a new wrapper
     * over the same item.
     */
    public MenuItemWrapper GetItem(int position) {

        MenuItemWrapper item = new MenuItemWrapper();
        item.MenuItemWrap(menu.getItem(position));
        return item;
    }

    public void RemoveGroup(int gid) {

        menu.removeGroup(gid);
    }

    /**
     * Takes the item id given in AddItem2 or AddMenuItem3, not a position as in GetItem.
     */
    public void RemoveItem(int itemId) {

        menu.removeItem(itemId);
    }

}
