// Stand-in for the sharedpref library's Prefclass: values kept as they are in the
// SharedPreferences file of the given name.
package sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class Prefclass {
	private SharedPreferences prefs;

	public void initialize(BA ba, String name) {
		prefs = BA.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getsecurString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public boolean getsecurBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public void putsecurString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putsecurBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
