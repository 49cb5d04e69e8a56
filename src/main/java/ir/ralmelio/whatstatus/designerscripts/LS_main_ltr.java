/*
 * Sizes a top bar and the area below it. The bar's height is chosen by screen size and
 * orientation, the menu takes the right 14 percent of the width and the title takes the rest. The
 * tab strip then fills the space from the bar down to 48*scale above the bottom.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_ltr{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Toolbar height depends on screen size and orientation
if (LayoutBuilder.getScreenSize()>6.5) { 
views.get("toolbar").vw.setHeight((int)((64d * scale)));
views.get("title").vw.setHeight((int)((64d * scale)));
views.get("menu").vw.setHeight((int)((64d * scale)));
views.get("tabstrip").vw.setTop((int)((64d * scale)));
 }else 
{ if (BA.ObjectToBoolean(""+LayoutBuilder.isPortrait())) { 
views.get("toolbar").vw.setHeight((int)((56d * scale)));
views.get("title").vw.setHeight((int)((56d * scale)));
views.get("menu").vw.setHeight((int)((56d * scale)));
views.get("tabstrip").vw.setTop((int)((56d * scale)));
 }else {
views.get("toolbar").vw.setHeight((int)((48d * scale)));
views.get("title").vw.setHeight((int)((48d * scale)));
views.get("menu").vw.setHeight((int)((48d * scale)));
views.get("tabstrip").vw.setTop((int)((48d * scale)));
 }};
views.get("menu").vw.setLeft((int)((0.86d * width)-(0d * scale)));
views.get("menu").vw.setWidth((int)((1d * width)-(0d * scale) - ((0.86d * width)-(0d * scale))));

views.get("title").vw.setLeft((int)((0d * width)));
views.get("title").vw.setWidth((int)((0.86d * width)-(0d * scale) - ((0d * width))));

views.get("tabstrip").vw.setLeft((int)((0d * width)));
views.get("tabstrip").vw.setWidth((int)((1d * width)-(0d * scale) - ((0d * width))));

// This reads back the top that the branch above set, so that assignment must come first. With
// height 1000, scale 2 and a small portrait screen, the top is 112 and the height is
// 1000-96-112=792.
views.get("tabstrip").vw.setHeight((int)((1d * height)-(48d * scale)-views.get("tabstrip").vw.getTop()));
}
}
