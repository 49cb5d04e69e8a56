/*
 * Forces an Android PopupMenu to show item icons. It finds the private mPopup field through
 * reflection and calls setForceShowIcon(true) on the object stored there. Any exception is printed
 * and swallowed, leaving the menu as it was.
 */
package ralmelio.b4a.tools.popup;

import android.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PopupMenuIcon {
    public static void setIconic(PopupMenu menu) {
        Object menuPopupHelper;
        Class<?> classPopupHelper;
        Method setForceIcons;
        // Get the private mPopup member variable
        try {
            // getDeclaredFields covers only fields declared on the runtime class itself, not on
            // its superclasses. The loop stops after the first field named mPopup.
            Field[] fields = menu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    menuPopupHelper = field.get(menu);
                    classPopupHelper = menuPopupHelper.getClass();
                    // Reflectively call setForceShowIcon(true) on the popup helper
                    setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
