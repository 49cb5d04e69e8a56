package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's Intent wrapper.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty uri leaves the intent without data. */
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}

	public void SetType(String type) {
		getObject().setType(type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Uri)
			getObject().putExtra(name, (Uri) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}

	public void SetPackage(String packageName) {
		getObject().setPackage(packageName);
	}
}
