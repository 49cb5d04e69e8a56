package ralmelio.b4a.tools;

import anywheresoftware.b4a.BA;

@BA.Hide
public class R {
    public static final @BA.Hide class color {
        public static int white = BA.applicationContext.getResources().getIdentifier("white", "color", BA.packageName);
    }
    public static final @BA.Hide class drawable {
        public static int mycustom_toast_border = BA.applicationContext.getResources().getIdentifier("mycustom_toast_border", "drawable", BA.packageName);
    }
    public static final @BA.Hide class style {
        public static int popup_style = BA.applicationContext.getResources().getIdentifier("popup_style", "style", BA.packageName);
    }
    public static final @BA.Hide class id {
        public static int textView_custom_toast = BA.applicationContext.getResources().getIdentifier("textView_custom_toast", "id", BA.packageName);
    }
    public static final @BA.Hide class layout {
        public static int custom_toast = BA.applicationContext.getResources().getIdentifier("custom_toast", "layout", BA.packageName);
    }
    public static final @BA.Hide class dimen {
        public static int middle_text_size = BA.applicationContext.getResources().getIdentifier("middle_text_size", "dimen", BA.packageName);
    }
}
