/*
 * Runs checkversion, the service main starts, against a local HTTP server set as the JVM's HTTP
 * proxy, so the service's request reaches the test. setUp starts the server and saves the old
 * proxy properties, and tearDown stops it and restores them. check sets the reply, runs the
 * service and waits for it to stop itself. It then returns the notification with id 3, or null if
 * none was posted.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Job 4: main starts checkversion, whose download goes through a local server set as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
	private HttpServer server;
	private String proxyHost, proxyPort;
	/**
	 * Written by the test thread and read by the server's handler thread, hence volatile, like the
	 * two fields below.
	 */
	private volatile int code;
	private volatile String body;
	private volatile String requested;

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same reply, and the request URI is kept so check can assert which
		// address was asked for.
		server.createContext("/", exchange -> {
			requested = exchange.getRequestURI().toString();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(code, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		proxyHost = System.getProperty("http.proxyHost");
		proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void tearDown() {
		server.stop(0);
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	private static void restore(String key, String value) {
		// System.setProperty throws on a null value, so a property that was unset before is
		// cleared instead.
		if (value == null)
			System.clearProperty(key);
		else
			System.setProperty(key, value);
	}

	/** Runs the service that main's start asked for, until it stops itself. */
	private Notification check(Intent started, int code, String body) throws Exception {
		this.code = code;
		this.body = body;
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildService(checkversion.class, started).create().startCommand(0, 1);
		Intent stopped = null;
		// The download finishes off the main thread, so the main looper is idled every 20 ms to
		// run its callbacks, for at most 10 seconds; if no stop comes, stopped stays null and the
		// next line fails.
		for (long end = System.currentTimeMillis() + 10000; stopped == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			stopped = shadowOf(app).getNextStoppedService();
		}
		assertEquals(checkversion.class.getName(), stopped.getComponent().getClassName());
		while (shadowOf(app).getNextStoppedService() != null);
		// Through a proxy the request line carries the whole URL, so the full address is what the
		// server records.
		assertEquals("http://downloads.example/whatstatus.txt", requested);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
	}

	private static boolean logged(String text, boolean whole) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(item -> whole ? item.msg.equals(text) : item.msg.startsWith(text));
	}

	@Test
	public void newerVersionPostsStoreNotification() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// A reply of 2 posts no notification and is logged as is; a reply of 3 posts the
		// notification checked below.
		assertNull(check(started, 200, "2"));
		assertTrue(logged("2", true));
		Notification n = check(started, 200, "3");
		assertNotNull(n);
		assertEquals("NEW VERSION", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Tapping the notification opens the store page for this package.
		Intent store = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ir.ralmelio.whatstatus", store.getDataString());
	}

	@Test
	public void missingVersionFileIsLoggedAndServiceStops() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// A 404 posts nothing, and the logged line starts with the status code.
		assertNull(check(started, 404, "none"));
		assertTrue(logged("Check Version 2: 404", false));
	}
}
