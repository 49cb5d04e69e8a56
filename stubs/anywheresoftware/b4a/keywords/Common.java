package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Stand-in for the B4A runtime's Common keywords: logging, services and activities by module,
 * dip units, and the Application and File objects.
 */
public class Common {
	public static final File File = new File();
	public static final ApplicationWrapper Application = new ApplicationWrapper();
	public static float Density = 1;

	/** A designer custom view: made with _initialize, then handed its base panel and properties. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static void Log(String message) {
		BA.Log(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** The object whose event is running. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A module given as its class, its name, or "" for the calling module. */
	private static Class<?> componentClass(BA ba, Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		String name = String.valueOf(component);
		if (name.length() == 0)
			return Class.forName(ba.className);
		return Class.forName(BA.packageName + "." + name.toLowerCase(BA.cul));
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.startService(new Intent(BA.applicationContext, componentClass(ba, service)));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, componentClass(ba, service)));
	}

	/** Starts the service at the given time through its broadcast receiver (class$class_BR). */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = componentClass(ba, service);
		Intent intent = new Intent();
		intent.setClassName(BA.applicationContext, cls.getName() + "$" + cls.getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(BA.applicationContext, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	/** Opens an activity module, or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof IntentWrapper)
			intent = ((IntentWrapper) activity).getObject();
		else if (activity instanceof Intent)
			intent = (Intent) activity;
		else
			intent = new Intent(ba.context, componentClass(ba, activity));
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	/** Later, on the main thread, runs the sub of a module (whose static processBA holds its subs). */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					BA target = (BA) componentClass(ba, component).getField("processBA").get(null);
					if (target != null)
						target.raiseEvent(null, sub, arg);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** The app's package, name and version, from the package manager. */
	public static class ApplicationWrapper {
		private PackageInfo info() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
		}

		public int getVersionCode() throws PackageManager.NameNotFoundException {
			return info().versionCode;
		}

		public String getVersionName() throws PackageManager.NameNotFoundException {
			return info().versionName;
		}

		public String getPackageName() {
			return BA.packageName;
		}
	}
}
