package anywheresoftware.b4a.objects;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's Activity object: the panel that fills an activity's window.
 * Before the first layout pass its size is the display's.
 */
public class ActivityWrapper extends PanelWrapper {
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	@Override
	public int getWidth() {
		ViewGroup vg = getObject();
		return vg.getWidth() > 0 ? vg.getWidth() : metrics().widthPixels;
	}

	@Override
	public int getHeight() {
		ViewGroup vg = getObject();
		return vg.getHeight() > 0 ? vg.getHeight() : metrics().heightPixels;
	}

	private DisplayMetrics metrics() {
		return ba.context.getResources().getDisplayMetrics();
	}

	public void Finish() {
		ba.activity.finish();
	}
}
