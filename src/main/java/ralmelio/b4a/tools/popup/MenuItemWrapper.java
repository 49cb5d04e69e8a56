package ralmelio.b4a.tools.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import ralmelio.b4a.tools.TypefaceSpan;

/**
 * Holds no item until MenuItemWrap or initialize runs, and every other member dereferences it.
 */
@BA.ShortName("MenuItem")
public class MenuItemWrapper {

    private MenuItem menu;

    @BA.Hide
    public void MenuItemWrap(MenuItem menu) {
        this.menu = menu;
    }

    /**
     * Shares the other wrapper's MenuItem, so changes made through either affect the same item.
     */
    public void initialize(MenuItemWrapper B4ACol1) {
        menu = B4ACol1.getMenu();

    }

    @BA.Hide
    public MenuItem getMenu() {

        return menu;
    }


    public ConcreteViewWrapper getActionView(){
        ConcreteViewWrapper v2=new ConcreteViewWrapper();

        v2.setObject(menu.getActionView());
        return v2;
    }


    public int getGroupId() {
        return menu.getGroupId();
    }

    /**
     * Returns plain text, so any spans set by SetTypeface are dropped.
     */
    public String getTitle() {
        return menu.getTitle().toString();
    }

    public void setCheckable(boolean b) {
        menu.setCheckable(b);
    }

    public void setChecked(boolean b) {
        menu.setChecked(b);
    }

    public void setVisible(boolean b) {
        menu.setVisible(b);
    }

    public void setTitle(CharSequence B4a_Str) {
        menu.setTitle(B4a_Str);
    }

    public void SetTypeface(Typeface typeface, float size, boolean bold) {
        // Rebuilt from the plain title, so an earlier span is replaced, not stacked. Size is in
        // pixels.
        String title = menu.getTitle().toString();
        SpannableString typeSpannableString = new SpannableString(title);
        typeSpannableString.setSpan(new TypefaceSpan(typeface, bold, size), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.setTitle(typeSpannableString);

    }

    public int getItemId() {

        return menu.getItemId();
    }

    public void setEnabled(boolean b) {

        menu.setEnabled(b);
    }

    public void setIcon(Bitmap icon) {
        // Application resources give the bitmap its density for scaling.
        menu.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));

    }

    public boolean getChackable() {

        return menu.isCheckable();
    }

    public boolean getChecked() {

        return menu.isChecked();
    }

    public Bitmap getIcon() {

        return drawableToBitmap(menu.getIcon());
    }


    /**
     * A wrapper is returned even when the item has no submenu.
     */
    public  SubMenuItemWrapper getSubMenu(){

        return new SubMenuItemWrapper(menu.getSubMenu());

    }

    @BA.Hide
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        // An item without an icon has no bitmap.
        if (drawable == null)
            return null;
        // A BitmapDrawable hands back its own bitmap. Other drawables are drawn at their intrinsic
        // size onto a new ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();

        } else {
            bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
