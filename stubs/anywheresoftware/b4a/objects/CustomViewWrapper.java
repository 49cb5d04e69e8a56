package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the B4A runtime's custom view support: a designer custom view's own view takes
 * the place, size and position of the base panel that the layout made for it.
 */
public class CustomViewWrapper {
	public static void replaceBaseWithView(PanelWrapper base, View view) {
		ViewGroup base0 = base.getObject();
		ViewGroup parent = (ViewGroup) base0.getParent();
		int index = parent.indexOfChild(base0);
		ViewGroup.LayoutParams lp = base0.getLayoutParams();
		parent.removeView(base0);
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		parent.addView(view, index, lp);
	}

	/** As replaceBaseWithView, and the view keeps the base's visibility. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		view.setVisibility(base.getObject().getVisibility());
		replaceBaseWithView(base, view);
	}
}
