package anywheresoftware.b4a.keywords;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stand-in for the B4A runtime's layout loader. A layout is a JSON file in the assets,
 * "name.json": {"views": [...]}, each view with name, type (Panel, Label, Button, EditText,
 * ScrollView or CustomView with "class"), optional parent (an earlier Panel), left, top, width
 * and height in dip of a 320 x 480 design or as "N%x" / "N%y" of the layout's width / height, and optional event, text, hint, textColor, textSize
 * (sp), gravity (center, center_vertical, left, right, top, bottom, joined with "|"), color (background), bold,
 * typeface (an asset font) and, for custom views, props. Loading creates the views, sets the
 * module's "_name" fields, wires "event_click", autoscales, runs the layout's designer script
 * (designerscripts.LS_name) and then hands custom views their base panel (DesignerCreateView).
 */
@SuppressWarnings("deprecation")
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static DisplayMetrics metrics;
	private static boolean portrait;
	/** "name.key" of the sizes given as a share of the layout, which autoscale leaves alone. */
	private static final HashSet<String> relative = new HashSet<String>();

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent, int width, int height) throws Exception {
		metrics = ba.context.getResources().getDisplayMetrics();
		portrait = ba.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
		JSONArray list;
		try (InputStream in = ba.context.getAssets().open(file.toLowerCase(BA.cul) + ".json")) {
			list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("views");
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		relative.clear();
		ArrayList<Object[]> customViews = new ArrayList<Object[]>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject v = list.getJSONObject(i);
			String name = v.getString("name").toLowerCase(BA.cul);
			String event = v.optString("event", "");
			String type = v.getString("type");
			ViewWrapper<?> vw;
			Object bound;
			if (type.equals("CustomView")) {
				Common.DesignerCustomView cv = (Common.DesignerCustomView) Class.forName(v.getString("class")).getDeclaredConstructor().newInstance();
				cv._initialize(ba, null, event);
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				LabelWrapper lw = new LabelWrapper();
				lw.Initialize(ba, "");
				setText(lw, v);
				customViews.add(new Object[] {cv, base, lw, props(v.optJSONObject("props"))});
				vw = base;
				bound = cv;
			} else {
				vw = type.equals("Panel") ? new PanelWrapper() : type.equals("Label") ? new LabelWrapper()
						: type.equals("Button") ? new ButtonWrapper() : type.equals("EditText") ? new EditTextWrapper()
						: type.equals("ScrollView") ? new ScrollViewWrapper() : null;
				if (vw == null)
					throw new RuntimeException("Unknown view type: " + type);
				vw.Initialize(ba, event);
				if (vw instanceof TextViewWrapper)
					setText((TextViewWrapper<?>) vw, v);
				bound = vw;
			}
			if (v.has("color"))
				vw.setColor(Color.parseColor(v.getString("color")));
			ViewGroup p = v.has("parent") ? (ViewGroup) views.get(v.getString("parent").toLowerCase(BA.cul)).vw.getObject() : parent;
			p.addView(vw.getObject(), new AbsoluteLayout.LayoutParams(dip(v, "width", width, height),
					dip(v, "height", width, height), dip(v, "left", width, height), dip(v, "top", width, height)));
			bind(ba, name, bound);
			views.put(name, new ViewWrapperAndAnchor(vw));
		}
		try {
			Class.forName(BA.packageName + ".designerscripts.LS_" + file.toLowerCase(BA.cul))
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, metrics.density);
		} catch (ClassNotFoundException e) {
			scaleAll(views);
		}
		for (Object[] cv : customViews)
			((Common.DesignerCustomView) cv[0]).DesignerCreateView((PanelWrapper) cv[1], (LabelWrapper) cv[2], (Map) cv[3]);
	}

	/** A number in dip, or "N%x" / "N%y" of the parent's width / height. */
	private static int dip(JSONObject v, String key, int width, int height) {
		String value = v.optString(key, "0");
		if (value.endsWith("%x") || value.endsWith("%y")) {
			relative.add(v.optString("name").toLowerCase(BA.cul) + "." + key);
			return (int) (Double.parseDouble(value.substring(0, value.length() - 2)) / 100 * (value.endsWith("x") ? width : height));
		}
		return (int) (Double.parseDouble(value) * metrics.density + 0.5);
	}

	private static void setText(TextViewWrapper<?> tv, JSONObject v) throws Exception {
		TextView t = tv.getObject();
		t.setText(v.optString("text", ""));
		t.setHint(v.optString("hint", ""));
		if (v.has("textColor"))
			t.setTextColor(Color.parseColor(v.getString("textColor")));
		if (v.has("textSize"))
			tv.setTextSize((float) v.getDouble("textSize"));
		Typeface tf = v.has("typeface") ? TypefaceWrapper.LoadFromAssets(v.getString("typeface")) : Typeface.DEFAULT;
		t.setTypeface(tf, v.optBoolean("bold") ? Typeface.BOLD : Typeface.NORMAL);
		int gravity = 0;
		for (String g : v.optString("gravity", "center").split("\\|"))
			gravity |= g.equals("left") ? Gravity.LEFT : g.equals("right") ? Gravity.RIGHT : g.equals("top") ? Gravity.TOP
					: g.equals("bottom") ? Gravity.BOTTOM : g.equals("center_vertical") ? Gravity.CENTER_VERTICAL : Gravity.CENTER;
		t.setGravity(gravity);
	}

	/** Numbers become Integer, "#AARRGGBB" colours Integer, the rest stays as it is. */
	private static Map props(JSONObject json) throws Exception {
		Map map = new Map();
		map.Initialize();
		if (json == null)
			return map;
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			Object value = json.get(key);
			if (value instanceof String && ((String) value).startsWith("#"))
				value = Color.parseColor((String) value);
			else if (value instanceof Number)
				value = ((Number) value).intValue();
			map.Put(key, value);
		}
		return map;
	}

	/** Sets the module's field "_name" (static, or of the activity or class instance). */
	private static void bind(BA ba, String name, Object view) throws Exception {
		Field f;
		try {
			f = Class.forName(ba.className).getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (!f.getType().isInstance(view))
			view = convert(f.getType(), (ViewWrapper<?>) view);
		f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, view);
	}

	@SuppressWarnings("unchecked")
	private static Object convert(Class<?> type, ViewWrapper<?> vw) throws Exception {
		ViewWrapper<View> w = (ViewWrapper<View>) type.getDeclaredConstructor().newInstance();
		w.setObject(vw.getObject());
		return w;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** 1 on a 320 x 480 dip screen, growing with the screen by the scale rate. */
	private static double autoScale() {
		double dips = (metrics.widthPixels + metrics.heightPixels) / metrics.density;
		return 1 + scaleRate * (dips / (320 + 480) - 1);
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = autoScale();
		for (java.util.Map.Entry<String, ViewWrapperAndAnchor> v : views.entrySet()) {
			ViewWrapper<?> vw = v.getValue().vw;
			String name = v.getKey() + ".";
			if (!relative.contains(name + "left"))
				vw.setLeft((int) (vw.getLeft() * s));
			if (!relative.contains(name + "top"))
				vw.setTop((int) (vw.getTop() * s));
			if (!relative.contains(name + "width"))
				vw.setWidth((int) (vw.getWidth() * s));
			if (!relative.contains(name + "height"))
				vw.setHeight((int) (vw.getHeight() * s));
			if (vw instanceof TextViewWrapper)
				((TextViewWrapper<?>) vw).setTextSize((float) (((TextViewWrapper<?>) vw).getTextSize() * s));
		}
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		double w = metrics.widthPixels / metrics.xdpi, h = metrics.heightPixels / metrics.ydpi;
		return Math.sqrt(w * w + h * h);
	}

	public static boolean isPortrait() {
		return portrait;
	}
}
