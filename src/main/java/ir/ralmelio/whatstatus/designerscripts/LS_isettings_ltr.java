/*
 * Stacks the rows of a settings screen by fractions of height: 0 to 0.24, 0.24 to 0.48, 0.48 to
 * 0.6, 0.6 to 0.68 and 0.68 to 0.76, then a separate line at 0.77 to 0.84. Each row pairs a button
 * and a label that share the same top and height. Only the first row's label and switch get
 * horizontal positions here, and the other views keep the left and width from the scaling step.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_isettings_ltr{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

// Every offset here is 0*scale, so scale moves none of these edges and only width and height
// matter: with height 1000 the first row is 240 tall.
views.get("btnautosave").vw.setTop((int)((0d * height)));
views.get("btnautosave").vw.setHeight((int)((0.24d * height)-(0d * scale) - ((0d * height))));

views.get("labelautosave").vw.setTop((int)((0d * height)));
views.get("labelautosave").vw.setHeight((int)((0.24d * height)-(0d * scale) - ((0d * height))));

views.get("labelautosave").vw.setLeft((int)((0d * width)));
// The label fills the left 80 percent of the width, leaving room for the switch on the right, so
// it is 400 wide for width 500.
views.get("labelautosave").vw.setWidth((int)((0.8d * width)-(0d * scale) - ((0d * width))));

views.get("switchautosave").vw.setLeft((int)((0.83d * width)-(0d * scale)));
// The switch spans 0.83 to 0.97 of width, giving a left of 415 and a width of 70 for width 500.
views.get("switchautosave").vw.setWidth((int)((0.97d * width)-(0d * scale) - ((0.83d * width)-(0d * scale))));

// Vertically the switch sits inside the first row, from 0.09 to 0.15 of height: top 90 and height
// 60 when height is 1000.
views.get("switchautosave").vw.setTop((int)((0.09d * height)-(0d * scale)));
views.get("switchautosave").vw.setHeight((int)((0.15d * height)-(0d * scale) - ((0.09d * height)-(0d * scale))));

views.get("btndirectory").vw.setTop((int)((0.24d * height)-(0d * scale)));
views.get("btndirectory").vw.setHeight((int)((0.48d * height)-(0d * scale) - ((0.24d * height)-(0d * scale))));

views.get("labeldirectory").vw.setTop((int)((0.24d * height)-(0d * scale)));
views.get("labeldirectory").vw.setHeight((int)((0.48d * height)-(0d * scale) - ((0.24d * height)-(0d * scale))));

views.get("btncache").vw.setTop((int)((0.48d * height)-(0d * scale)));
views.get("btncache").vw.setHeight((int)((0.6d * height)-(0d * scale) - ((0.48d * height)-(0d * scale))));

views.get("labelcache").vw.setTop((int)((0.48d * height)-(0d * scale)));
views.get("labelcache").vw.setHeight((int)((0.6d * height)-(0d * scale) - ((0.48d * height)-(0d * scale))));

views.get("btnlanguage").vw.setTop((int)((0.6d * height)-(0d * scale)));
views.get("btnlanguage").vw.setHeight((int)((0.68d * height)-(0d * scale) - ((0.6d * height)-(0d * scale))));

views.get("labellanguage").vw.setTop((int)((0.6d * height)-(0d * scale)));
views.get("labellanguage").vw.setHeight((int)((0.68d * height)-(0d * scale) - ((0.6d * height)-(0d * scale))));

views.get("btnabout").vw.setTop((int)((0.68d * height)-(0d * scale)));
views.get("btnabout").vw.setHeight((int)((0.76d * height)-(0d * scale) - ((0.68d * height)-(0d * scale))));

views.get("labelabout").vw.setTop((int)((0.68d * height)-(0d * scale)));
views.get("labelabout").vw.setHeight((int)((0.76d * height)-(0d * scale) - ((0.68d * height)-(0d * scale))));

views.get("labelversion").vw.setTop((int)((0.77d * height)-(0d * scale)));
views.get("labelversion").vw.setHeight((int)((0.84d * height)-(0d * scale) - ((0.77d * height)-(0d * scale))));
}
}
