package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_settings_rtl
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Same steps as the left-to-right layout: toolbar heights of 64, 56 or 48 times scale,
        // chosen by screen size and then orientation.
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
        // Mirrored: the back button takes the right 14%. With width 1000, it spans 860 to 1000 and
        // the title spans 0 to 860.
        views.get("btnback").vw.setLeft((int)((double)(0.0 + 0.86 * width)));
        views.get("btnback").vw.setWidth((int)((double)1.0 * width - ((double)0.86 * width + (double)0.0)));
        views.get("title").vw.setLeft(0);
        views.get("title").vw.setWidth((int)((double)0.0 + (double)0.86 * width - (double)0.0));
        final ViewWrapper<?> vw = views.get("scrollview1").vw;
        final int n = views.get("toolbar").vw.getTop();
        // This depends on the toolbar height already being set above. The scroll view starts under
        // the toolbar.
        vw.setTop(n + (int)(double)(views.get("toolbar").vw.getHeight() + 0));
        final ViewWrapper<?> vw2 = views.get("scrollview1").vw;
        final int n2 = views.get("toolbar").vw.getTop();
        // The scroll view reaches the bottom. For example, 1920 minus a toolbar at 0 with height
        // 112 gives 1808.
        vw2.setHeight((int)((double)1.0 * height - (double)(n2 + (views.get("toolbar").vw.getHeight() + 0))));
    }
}
