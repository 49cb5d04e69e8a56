package ir.ralmelio.whatstatus;

import android.app.Activity;

/** Placeholder until the preview screen is written. */
public class preview extends Activity {
	public static Class<?> getObject() {
		return preview.class;
	}
	public static String _filepath = "";
	public static String  _process_globals() throws Exception{
		return "";
	}
}
