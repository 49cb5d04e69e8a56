package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA object: the context a module or library works in and the
 * dispatcher that raises events on a module's subs (methods named "_sub") by reflection.
 */
public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public Context context;
	public Activity activity;
	public Service service;
	public ViewGroup vg;
	public HashMap<String, Method> htSubs;
	public final String className;
	private final Object eventsTarget;
	private Exception lastException;

	/** A module's BA: activity or service context, sharing the process BA of its module. */
	public BA(Context context, ViewGroup vg, BA sharedProcessBA, String packageName, String className) {
		this.context = context;
		if (context instanceof Activity)
			activity = (Activity) context;
		this.vg = vg;
		this.className = className;
		this.eventsTarget = null;
		if (context != null) {
			applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			BA.packageName = packageName;
		}
		if (sharedProcessBA != null)
			htSubs = sharedProcessBA.htSubs;
	}

	/** A class instance's BA: events go to the instance's own subs. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub now on this thread; a missing sub gives null. Errors in the sub are thrown. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingParams, Object... params) {
		String sub = event.toLowerCase(cul);
		try {
			senderHolder.set(sender);
			if (eventsTarget instanceof SubDelegator) {
				Object o = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m == null)
				return null;
			if (params == null)
				params = new Object[0];
			if (m.getParameterTypes().length != params.length) {
				if (throwErrorIfMissingParams)
					throw new RuntimeException("Sub " + sub + " signature does not match expected signature.");
				Object[] fitted = new Object[m.getParameterTypes().length];
				System.arraycopy(params, 0, fitted, 0, Math.min(params.length, fitted.length));
				params = fitted;
			}
			return m.invoke(eventsTarget, params);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Raises the event later, on the main thread. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event,
			final boolean throwErrorIfMissingParams, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingParams, params);
			}
		});
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	/** Nothing in this app reads a module's paused state, so it is not kept. */
	public void setActivityPaused(boolean value) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	/** Whole numbers print without a fraction, as "3" not "3.0". */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value))
			return Long.toString((long) value);
		return Double.toString(value);
	}

	/** A class module that runs its own subs, and hands on those it does not know. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version { float value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface DesignerName { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface RaisesSynchronousEvents {}
}
