/*
 * Sizes and places the views of a settings screen for right-to-left layouts. It scales every view,
 * then gives the toolbar, title and back button one shared height. It puts the title at the left
 * edge with the back button at the right edge, and stretches scrollview1 from the toolbar's bottom
 * down to the screen's bottom.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings_rtl
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Above 6.5 the row is 64 high; otherwise it is 56 in portrait and 48 in landscape, each
        // times scale, so 48 at scale 1.5 gives 72.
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
        // With width 1000 the title spans 0 to 860 and the button spans 860 to 1000, a width of
        // 140.
        views.get("btnback").vw.setLeft((int)(0.86d * width));
        views.get("btnback").vw.setWidth((int)((1d * width) - (0.86d * width)));
        views.get("title").vw.setLeft(0);
        views.get("title").vw.setWidth((int)(0.86d * width));
        // This reads the toolbar's top and height, so it must come after the toolbar has been
        // sized above.
        views.get("scrollview1").vw.setTop(views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight());
        views.get("scrollview1").vw.setHeight((int)((1d * height) - (views.get("toolbar").vw.getTop() + views.get("toolbar").vw.getHeight())));
    }
}
