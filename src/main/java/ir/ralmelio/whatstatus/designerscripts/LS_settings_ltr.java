/*
 * Sizes and places the views of a settings screen for left-to-right layouts. It scales every view,
 * then gives the toolbar, title and back button one shared height. It puts the back button at the
 * left edge with the title beside it, and stretches scrollview1 from the toolbar's bottom down to
 * the screen's bottom.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings_ltr
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Above 6.5 the row is 64 high; otherwise it is 56 in portrait and 48 in landscape, each
        // times scale, so 56 at scale 2.0 gives 112.
        if (LayoutBuilder.getScreenSize() > 6.5) {
            views.get("toolbar").vw.setHeight((int)(64d * scale));
            views.get("title").vw.setHeight((int)(64d * scale));
            views.get("btnback").vw.setHeight((int)(64d * scale));
        }
        else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
            views.get("toolbar").vw.setHeight((int)(56d * scale));
            views.get("title").vw.setHeight((int)(56d * scale));
            views.get("btnback").vw.setHeight((int)(56d * scale));
        }
        else {
            views.get("toolbar").vw.setHeight((int)(48d * scale));
            views.get("title").vw.setHeight((int)(48d * scale));
            views.get("btnback").vw.setHeight((int)(48d * scale));
        }
        views.get("btnback").vw.setLeft(0);
        views.get("btnback").vw.setWidth((int)(0.14d * width));
        // With width 1000 the button spans 0 to 140 and the title spans 140 to 1000, a width of
        // 860.
        views.get("title").vw.setLeft((int)(0.14d * width));
        views.get("title").vw.setWidth((int)((1d * width) - (0.14d * width)));
        views.get("scrollview1").vw.setTop(views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight());
        views.get("scrollview1").vw.setHeight((int)((1d * height) - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
    }
}
