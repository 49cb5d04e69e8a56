/*
 * Lays out a dialpad screen from fractions of the parent's width and height, plus offsets in
 * multiples of scale. It places a square button at the top left, and an input field and a remove
 * button that share one row. Below them come a three-by-three grid of digit buttons, one wide
 * button under the grid, and a button across the bottom. Every name looked up must exist in the
 * map, or get returns null and the next call throws a NullPointerException.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_dialpad{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first for every view. The setters below then overwrite only the left, top, width
// and height values they touch, and every other property keeps its scaled value.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("btnclose").vw.setLeft(0);
// Width and height both come from height, so the button stays square: with height 1000 it is 80 by
// 80.
views.get("btnclose").vw.setWidth((int)((0.08d * height)-(0d * scale)));
views.get("btnclose").vw.setTop(0);
views.get("btnclose").vw.setHeight((int)((0.08d * height)-(0d * scale)));

views.get("btndialremove").vw.setTop((int)((0.05d * height)-(8d * scale)));
views.get("btndialremove").vw.setHeight((int)((0.2d * height)-(8d * scale) - ((0.05d * height)-(8d * scale))));

// The right edge sits at 0.95*width - 8*scale and the left edge is 0.12*height further in, so the
// width works out to 0.12*height. With width 500, height 1000 and scale 2, the left is
// 475-120-16=339 and the width is 120, while the row's top is 34 and its height is 150.
views.get("btndialremove").vw.setLeft((int)((0.95d * width)-(0.12d * height)-(8d * scale)));
views.get("btndialremove").vw.setWidth((int)((0.95d * width)-(8d * scale) - ((0.95d * width)-(0.12d * height)-(8d * scale))));

views.get("edittext1").vw.setTop((int)((0.05d * height)-(8d * scale)));
views.get("edittext1").vw.setHeight((int)((0.2d * height)-(8d * scale) - ((0.05d * height)-(8d * scale))));

views.get("edittext1").vw.setLeft((int)((0.05d * width)-(8d * scale)));
// The field ends where btndialremove begins, so with the same numbers it runs from 9 to 339, a
// width of 330.
views.get("edittext1").vw.setWidth((int)((0.95d * width)-(0.12d * height)-(8d * scale) - ((0.05d * width)-(8d * scale))));

// In the digit grid, columns start at 0.05, 0.35 and 0.65 of width and each spans 0.3*width. Rows
// start at 0.22, 0.37 and 0.52 of height and each spans 0.15*height, because the shared 8*scale
// offset cancels out in every size.
views.get("button1").vw.setTop((int)((0.22d * height)-(8d * scale)));
views.get("button1").vw.setHeight((int)((0.37d * height)-(8d * scale) - ((0.22d * height)-(8d * scale))));

views.get("button1").vw.setLeft((int)((0.05d * width)-(8d * scale)));
views.get("button1").vw.setWidth((int)((0.35d * width)-(8d * scale) - ((0.05d * width)-(8d * scale))));

views.get("button2").vw.setTop((int)((0.22d * height)-(8d * scale)));
views.get("button2").vw.setHeight((int)((0.37d * height)-(8d * scale) - ((0.22d * height)-(8d * scale))));

views.get("button2").vw.setLeft((int)((0.35d * width)-(8d * scale)));
views.get("button2").vw.setWidth((int)((0.65d * width)-(8d * scale) - ((0.35d * width)-(8d * scale))));

views.get("button3").vw.setTop((int)((0.22d * height)-(8d * scale)));
views.get("button3").vw.setHeight((int)((0.37d * height)-(8d * scale) - ((0.22d * height)-(8d * scale))));

views.get("button3").vw.setLeft((int)((0.65d * width)-(8d * scale)));
views.get("button3").vw.setWidth((int)((0.95d * width)-(8d * scale) - ((0.65d * width)-(8d * scale))));

views.get("button4").vw.setTop((int)((0.37d * height)-(8d * scale)));
views.get("button4").vw.setHeight((int)((0.52d * height)-(8d * scale) - ((0.37d * height)-(8d * scale))));

views.get("button4").vw.setLeft((int)((0.05d * width)-(8d * scale)));
views.get("button4").vw.setWidth((int)((0.35d * width)-(8d * scale) - ((0.05d * width)-(8d * scale))));

views.get("button5").vw.setTop((int)((0.37d * height)-(8d * scale)));
views.get("button5").vw.setHeight((int)((0.52d * height)-(8d * scale) - ((0.37d * height)-(8d * scale))));

views.get("button5").vw.setLeft((int)((0.35d * width)-(8d * scale)));
views.get("button5").vw.setWidth((int)((0.65d * width)-(8d * scale) - ((0.35d * width)-(8d * scale))));

views.get("button6").vw.setTop((int)((0.37d * height)-(8d * scale)));
views.get("button6").vw.setHeight((int)((0.52d * height)-(8d * scale) - ((0.37d * height)-(8d * scale))));

views.get("button6").vw.setLeft((int)((0.65d * width)-(8d * scale)));
views.get("button6").vw.setWidth((int)((0.95d * width)-(8d * scale) - ((0.65d * width)-(8d * scale))));

views.get("button7").vw.setTop((int)((0.52d * height)-(8d * scale)));
views.get("button7").vw.setHeight((int)((0.67d * height)-(8d * scale) - ((0.52d * height)-(8d * scale))));

views.get("button7").vw.setLeft((int)((0.05d * width)-(8d * scale)));
views.get("button7").vw.setWidth((int)((0.35d * width)-(8d * scale) - ((0.05d * width)-(8d * scale))));

views.get("button8").vw.setTop((int)((0.52d * height)-(8d * scale)));
views.get("button8").vw.setHeight((int)((0.67d * height)-(8d * scale) - ((0.52d * height)-(8d * scale))));

views.get("button8").vw.setLeft((int)((0.35d * width)-(8d * scale)));
views.get("button8").vw.setWidth((int)((0.65d * width)-(8d * scale) - ((0.35d * width)-(8d * scale))));

views.get("button9").vw.setTop((int)((0.52d * height)-(8d * scale)));
views.get("button9").vw.setHeight((int)((0.67d * height)-(8d * scale) - ((0.52d * height)-(8d * scale))));

views.get("button9").vw.setLeft((int)((0.65d * width)-(8d * scale)));
views.get("button9").vw.setWidth((int)((0.95d * width)-(8d * scale) - ((0.65d * width)-(8d * scale))));

views.get("button0").vw.setTop((int)((0.67d * height)-(8d * scale)));
views.get("button0").vw.setHeight((int)((0.82d * height)-(8d * scale) - ((0.67d * height)-(8d * scale))));

views.get("button0").vw.setLeft((int)((0.05d * width)-(8d * scale)));
// This button spans all three columns, from 0.05 to 0.95 of width, so it is 450 wide for width
// 500.
views.get("button0").vw.setWidth((int)((0.95d * width)-(8d * scale) - ((0.05d * width)-(8d * scale))));

views.get("btnstartchat").vw.setTop((int)((0.84d * height)-(8d * scale)));
// The button runs from 0.84*height - 8*scale down to height - 8*scale, so with height 1000 and
// scale 2 its top is 824 and its height is 160.
views.get("btnstartchat").vw.setHeight((int)((1d * height)-(8d * scale) - ((0.84d * height)-(8d * scale))));

views.get("btnstartchat").vw.setLeft((int)((0d * width)));
// The width stops 16*scale short of the right edge: 468 for width 500 and scale 2.
views.get("btnstartchat").vw.setWidth((int)((1d * width)-(16d * scale) - ((0d * width))));
}
}
