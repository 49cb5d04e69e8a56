/*
 * Scales all views, then sets only the left edges of two buttons: one at half the width minus
 * 28*scale, the other 56*scale in from the right edge.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_preview{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("buttondelete").vw.setLeft((int)((0.5d * width)-(28d * scale)));

views.get("buttonrepost").vw.setLeft((int)((1d * width)-(56d * scale)));
}
}
