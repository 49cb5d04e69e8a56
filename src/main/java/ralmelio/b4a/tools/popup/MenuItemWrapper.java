/*
 * Wraps a single Android MenuItem so script code can read and change its title, check state,
 * visibility, icon and submenu. The item must first be set through MenuItemWrap or initialize,
 * because every other method calls straight through to it. Several wrappers may point at the same
 * item, so a change made through one shows through all of them. SetTypeface styles the whole title
 * with a TypefaceSpan. getIcon turns any icon Drawable back into a Bitmap with drawableToBitmap.
 */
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

@BA.ShortName("MenuItem")
public class MenuItemWrapper {

    /**
     * Null until MenuItemWrap or initialize runs, and until then calls through it throw
     * NullPointerException.
     */
    private MenuItem item;

    @BA.Hide
    public void MenuItemWrap(MenuItem item) {
        this.item = item;
    }

    /**
     * Takes the other wrapper's item itself, not a copy, so both wrappers control one menu entry.
     */
    public void initialize(MenuItemWrapper other) {
        item = other.getMenuItem();

    }

    @BA.Hide
    public MenuItem getMenuItem() {

        return item;
    }


    /**
     * Returns a new wrapper on each call. Its object is null when the item has no action view.
     */
    public ConcreteViewWrapper getActionView(){
        ConcreteViewWrapper view=new ConcreteViewWrapper();

        view.setObject(item.getActionView());
        return view;
    }


    public int getGroupId() {
        return item.getGroupId();
    }

    /**
     * toString drops any spans, so a title styled by SetTypeface comes back as plain text.
     */
    public String getTitle() {
        return item.getTitle().toString();
    }

    public void setCheckable(boolean b) {
        item.setCheckable(b);
    }

    public void setChecked(boolean b) {
        item.setChecked(b);
    }

    public void setVisible(boolean b) {
        item.setVisible(b);
    }

    public void setTitle(CharSequence title) {
        item.setTitle(title);
    }

    /**
     * The title is read back as plain text and one span covers all of it. For example, "Open" gets
     * a span from 0 to 4. Any earlier span is replaced rather than stacked.
     */
    public void SetTypeface(Typeface typeface, float size, boolean bold) {
        String title = item.getTitle().toString();
        SpannableString typeSpannableString = new SpannableString(title);
        typeSpannableString.setSpan(new TypefaceSpan(typeface, bold, size), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setTitle(typeSpannableString);

    }

    public int getItemId() {

        return item.getItemId();
    }

    public void setEnabled(boolean b) {

        item.setEnabled(b);
    }

    /**
     * The application resources let the BitmapDrawable scale for the screen density.
     */
    public void setIcon(Bitmap icon) {
        item.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));

    }

    public boolean getChackable() {

        return item.isCheckable();
    }

    public boolean getChecked() {

        return item.isChecked();
    }

    /**
     * A non-bitmap icon is drawn into a new bitmap on each call. No icon gives null.
     */
    public Bitmap getIcon() {

        return drawableToBitmap(item.getIcon());
    }


    /**
     * Each call wraps the item's current SubMenu in a new wrapper. An item without a submenu
     * yields a wrapper around null.
     */
    public  SubMenuItemWrapper getSubMenu(){

        return new SubMenuItemWrapper(item.getSubMenu());

    }

    @BA.Hide
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        // An item without an icon has no bitmap.
        if (drawable == null)
            return null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();

        } else {
            bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Without bounds the drawable would draw at zero size. These bounds make it fill the
            // whole bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
