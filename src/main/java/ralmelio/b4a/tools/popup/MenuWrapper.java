package ralmelio.b4a.tools.popup;

import android.view.Menu;

import anywheresoftware.b4a.BA;

/**
 * Empty until MenuWrapp or initialize sets the Menu.
 */
@BA.ShortName("Menu")
public class MenuWrapper {
    private Menu menu;

    @BA.Hide
    public void MenuWrapp(Menu menu) {
        this.menu = menu;
    }

    public void initialize(MenuWrapper B4ACol1) {
        menu = B4ACol1.getMenu();

    }

    @BA.Hide
    public Menu getMenu() {

        return menu;
    }

    public void AddItem(String an) {
        menu.add(an);
    }

    public void AddItem2(int groupId, int itemId, String an) {
        menu.add(groupId, itemId, 0, an);
    }

    public void AddMenuItem3(int groupId, int itemId, int order, String an) {
        menu.add(groupId, itemId, order, an);
    }

    /**
     * The new submenu is reached later through GetItem(i).getSubMenu().
     */
    public void AddSubMenuItem(String title) {
        menu.addSubMenu(title);
    }

    public int Size() {
        return menu.size();
    }

    public void AddSubMenuItem2(int groupId, int itemId, String an) {
        menu.addSubMenu(groupId, itemId, 0, an);
    }

    public void AddSubMenuItem3(int groupId, int itemId, int order, String an) {
        menu.addSubMenu(groupId, itemId, order, an);
    }

    public void Clear() {
        menu.clear();
    }

    /**
     * id is a position from 0 to Size() - 1, not an item id. Each call returns a new wrapper over
     * the same item.
     */
    public MenuItemWrapper GetItem(int id) {

        MenuItemWrapper w2 = new MenuItemWrapper();
        w2.MenuItemWrap(menu.getItem(id));
        return w2;
    }

    public void RemoveGroup(int gid) {

        menu.removeGroup(gid);
    }

    /**
     * Takes an item id, unlike GetItem.
     */
    public void RemoveItem(int itemId) {

        menu.removeItem(itemId);
    }

}
