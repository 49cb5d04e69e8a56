/*
 * Builds the same vertical rows as the left-to-right settings layout, but mirrors the first row
 * horizontally, so the label moves to the right and the switch to the left. The other rows get
 * only a top and a height here, and their horizontal placement comes from the scaling step.
 */
package ir.ralmelio.whatstatus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_isettings_rtl{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("btnautosave").vw.setTop((int)((0d * height)));
views.get("btnautosave").vw.setHeight((int)((0.24d * height)-(0d * scale) - ((0d * height))));

views.get("labelautosave").vw.setTop((int)((0d * height)));
views.get("labelautosave").vw.setHeight((int)((0.24d * height)-(0d * scale) - ((0d * height))));

// The label spans 0.2 to 1.0 of width, the mirror image of 0 to 0.8, so with width 500 it starts
// at 100 and is 400 wide.
views.get("labelautosave").vw.setLeft((int)((0.2d * width)-(0d * scale)));
views.get("labelautosave").vw.setWidth((int)((1d * width)-(0d * scale) - ((0.2d * width)-(0d * scale))));

// The switch spans 0.03 to 0.17 of width, which is 1 minus the 0.97 and 0.83 edges used in the
// other direction: left 15 and width 70 for width 500.
views.get("switchautosave").vw.setLeft((int)((0.03d * width)-(0d * scale)));
views.get("switchautosave").vw.setWidth((int)((0.17d * width)-(0d * scale) - ((0.03d * width)-(0d * scale))));

// Vertical placement is not mirrored, so the switch keeps its band from 0.09 to 0.15 of height
// inside the first row.
views.get("switchautosave").vw.setTop((int)((0.09d * height)-(0d * scale)));
views.get("switchautosave").vw.setHeight((int)((0.15d * height)-(0d * scale) - ((0.09d * height)-(0d * scale))));

// Every offset is 0*scale, so only height sets these edges: with height 1000 the directory row
// runs from 240 to 480 and the cache row from 480 to 600.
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
