package ir.ralmelio.whatstatus;

import android.app.Activity;

/** Placeholder until the settings screen is written. */
public class settings extends Activity {
	public static Class<?> getObject() {
		return settings.class;
	}
	public static String  _process_globals() throws Exception{
		return "";
	}
}
