package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's service helper. There is no starter service in this app, so a
 * service's create and start run at once.
 */
public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		public static boolean startFromServiceCreate(BA ba, boolean restart) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			runnable.run();
		}

		public static void removeWaitForLayout() {
		}
	}
}
