package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_settings_ltr
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Both mirror layouts share this toolbar sizing. Screens larger than 6.5 get a 64 tall
        // bar, other portrait screens 56 and landscape 48, each times scale. For example, scale 2
        // gives 128, 112 or 96 pixels.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        if (LayoutBuilder.getScreenSize() > 6.5) {
            views.get("toolbar").vw.setHeight((int)((double)0.0 + (double)scale * 64.0D));
            views.get("title").vw.setHeight((int)((double)0.0 + (double)scale * 64.0D));
            views.get("btnback").vw.setHeight((int)((double)0.0 + (double)scale * 64.0D));
        }
        else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
            views.get("toolbar").vw.setHeight((int)((double)0.0 + (double)scale * 56.0D));
            views.get("title").vw.setHeight((int)((double)0.0 + (double)scale * 56.0D));
            views.get("btnback").vw.setHeight((int)((double)0.0 + (double)scale * 56.0D));
        }
        else {
            views.get("toolbar").vw.setHeight((int)((double)0.0 + (double)scale * 48.0D));
            views.get("title").vw.setHeight((int)((double)0.0 + (double)scale * 48.0D));
            views.get("btnback").vw.setHeight((int)((double)0.0 + (double)scale * 48.0D));
        }
        views.get("btnback").vw.setLeft(0);
        // The back button takes the left 14% of the width and the title the rest. With width 1000,
        // the button spans 0 to 140 and the title 140 to 1000.
        views.get("btnback").vw.setWidth((int)((double)0.14 * width - (double)0.0));
        views.get("title").vw.setLeft((int)((double)0.0 + (double)0.14 * width));
        views.get("title").vw.setWidth((int)((double)1.0 * width - ((double)0.14 * width + (double)0.0)));
        final ViewWrapper<?> vw = views.get("scrollview1").vw;
        final int n = views.get("toolbar").vw.getTop();
        // This must run after the toolbar height is set above, so the scroll view starts just
        // under the final toolbar.
        vw.setTop(n + (int)(double)(views.get("toolbar").vw.getHeight() + 0));
        final ViewWrapper<?> vw2 = views.get("scrollview1").vw;
        final int n2 = views.get("toolbar").vw.getTop();
        // The scroll view fills down to the bottom. With height 1920, toolbar top 0 and toolbar
        // height 112, its height is 1808.
        vw2.setHeight((int)((double)1.0 * height - (double)(n2 + (views.get("toolbar").vw.getHeight() + 0))));
    }
}
