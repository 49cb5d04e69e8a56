package ir.ralmelio.whatstatus;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one class loader for all tests, so the modules' process state (each
 * module's processBA, main's process globals) would outlive a test's application. Each test
 * starts the process afresh with this.
 */
public final class AppReset {
	public static void newProcess() throws Exception {
		for (Class<?> module : new Class<?>[] {main.class, checkstatuses.class, checkversion.class, stopstatuses.class, settings.class, preview.class}) {
			for (String name : new String[] {"processBA", "mostCurrent"}) {
				try {
					Field f = module.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, null);
				} catch (NoSuchFieldException ignored) {
				}
			}
		}
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		main.isFirst = true;
	}
}
