/*
 * Drives auto save end to end under Robolectric. Each test resets module state and writes status
 * files into the statuses folder. It then either opens settings through SettingsTest.open and taps
 * the switch, or writes the RalmeLio preferences directly. Because the shadow only records service
 * starts, each test runs checkstatuses by hand with a ServiceController. Results are read back
 * from the save folder, the notification with id 1, the shadow alarm manager and the B4A log tag.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class AutoSaveTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Folder the service scans for statuses; the next field is the default save folder, which the
	 * SavePath preference can replace.
	 */
	private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
	private final File saved = new File(Environment.getExternalStorageDirectory(), "Statuses");

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
	}

	/**
	 * Writes a file whose content is its own relative name, so each copy can be told apart; a name
	 * such as sub/c.jpg lands in a subfolder, and the first test expects it saved flat as c.jpg.
	 */
	private void status(String name) throws Exception {
		File file = new File(statuses, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), name.getBytes());
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("RalmeLio", Context.MODE_PRIVATE);
	}

	private Notification notification() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** Taps the settings switch; returns the intent that started checkstatuses. */
	private Intent tapSwitch(settings screen) {
		// Clearing first means the next started service can only come from this tap, and after a
		// tap that turns auto save off it is null; idling lets work posted by the click run.
		shadowOf(app).clearStartedServices();
		screen._switchautosave.getObject().performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void switchOnSavesNewStatusesEvery30Seconds() throws Exception {
		status("a.jpg");
		status("b.mp4");
		status("sub/c.jpg");
		settings screen = SettingsTest.open();
		Intent start = tapSwitch(screen);
		assertTrue(prefs().getBoolean("AutoDownload", false));
		assertEquals(checkstatuses.class.getName(), start.getComponent().getClassName());
		// The service is built from the recorded intent because the shadow never runs it; the
		// second startCommand argument is the start id, 1 here and 2 for the rerun below.
		ServiceController<checkstatuses> service = Robolectric.buildService(checkstatuses.class, start).create().startCommand(0, 1);
		assertEquals(Set.of("a.jpg", "b.mp4", "c.jpg"), new TreeSet<>(Arrays.asList(saved.list())));
		Notification n = notification();
		assertEquals("AutoSave Statuses ON", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Num. of saved statuses:  3", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
		assertEquals("Stop", n.actions[0].title.toString());
		// The next alarm is expected 30000 ms after now, with 2000 ms of slack for the time the
		// run took.
		assertEquals(System.currentTimeMillis() + 30000, alarms().getNextScheduledAlarm().getTriggerAtMs(), 2000);

		// Overwriting the saved a.jpg shows that the rerun skips files already saved: 3 saved plus
		// the new d.jpg gives 4, and a.jpg still reads kept.
		Files.write(new File(saved, "a.jpg").toPath(), "kept".getBytes());
		status("d.jpg");
		service.startCommand(0, 2);
		assertEquals(4, saved.list().length);
		assertEquals("kept", new String(Files.readAllBytes(new File(saved, "a.jpg").toPath())));

		assertNull(tapSwitch(screen));
		assertFalse(prefs().getBoolean("AutoDownload", true));
		assertEquals(checkstatuses.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void stopActionEndsAutoSave() throws Exception {
		status("a.jpg");
		ServiceController<checkstatuses> service = Robolectric.buildService(checkstatuses.class, tapSwitch(SettingsTest.open())).create().startCommand(0, 1);
		// The notification's first action holds a pending intent, and its saved intent is what
		// starts stopstatuses.
		Intent stop = shadowOf(notification().actions[0].actionIntent).getSavedIntent();
		Robolectric.buildService(stopstatuses.class, stop).create().startCommand(0, 1);
		assertFalse(prefs().getBoolean("AutoDownload", true));
		assertEquals(checkstatuses.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertNull(notification());
		// The alarm already set still starts the service once; with auto save off it sets no other.
		((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarms().getNextScheduledAlarm().operation);
		Robolectric.buildService(checkstatuses.class).create().startCommand(0, 1);
		assertNull(alarms().getNextScheduledAlarm());
		assertNull(notification());
	}

	@Test
	public void serviceInAFreshProcessTranslatesAndCountsInPersian() throws Exception {
		// Preferences are written before anything runs, so the service alone, with no activity
		// started in this process, has to read the language and the flag.
		prefs().edit().putBoolean("AutoDownload", true).putString("Language", "fa_IR").commit();
		status("a.jpg");
		saved.mkdirs();
		Robolectric.buildService(checkstatuses.class).create().startCommand(0, 1);
		Notification n = notification();
		assertEquals("ذخیره خودکار وضعیت ها فعال", n.extras.getString(Notification.EXTRA_TITLE));
		// Only the end of the summary is checked: the count of the one copied file, shown as a
		// Persian digit.
		assertTrue(n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString().endsWith(" ۱"));
	}

	/** Taps the "Save Directory" row and picks the named folder, or presses Cancel for null. */
	private void pickFolder(settings screen, String folder) {
		// Posted before the click so it runs while the click is still showing the list, and the
		// asserts after each pickFolder rely on the click returning only after this task answered;
		// a null folder skips the loop and only presses the positive button.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			ListAdapter items = dialog.getListView().getAdapter();
			for (int i = 0; folder != null && i < items.getCount(); i++)
				if (items.getItem(i).toString().equals(folder))
					shadowOf(dialog).clickOnItem(i);
			// Picking an item may already close the dialog, so the positive button is pressed only
			// if it is still showing.
			if (dialog.isShowing())
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		screen._btndirectory.getObject().performClick();
	}

	@Test
	public void directoryRowMovesTheSaveFolder() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File videos = new File(root, "Videos");
		new File(root, "Pictures").mkdirs();
		videos.mkdirs();
		Files.write(new File(root, "notes.txt").toPath(), "x".getBytes());
		status("a.jpg");
		settings screen = SettingsTest.open();
		pickFolder(screen, null);
		assertFalse(prefs().contains("SavePath"));
		// A plain file is offered in the list, but picking it stores no path.
		pickFolder(screen, "notes.txt");
		assertFalse(prefs().contains("SavePath"));
		pickFolder(screen, "Videos");
		assertEquals(videos.toString(), prefs().getString("SavePath", ""));
		assertTrue(screen._labeldirectory.getText().endsWith("\n" + videos));
		prefs().edit().putBoolean("AutoDownload", true).commit();
		Robolectric.buildService(checkstatuses.class).create().startCommand(0, 1);
		assertEquals(Arrays.asList("a.jpg"), Arrays.asList(videos.list()));
		assertEquals(0, saved.list().length);
		// Cancelling keeps the earlier choice.
		pickFolder(screen, null);
		assertEquals(videos.toString(), prefs().getString("SavePath", ""));
	}

	@Test
	public void missingStatusesFolderCopiesNothingAndAnUnusableSaveFolderIsLogged() throws Exception {
		// No statuses folder exists yet, so the first run copies nothing.
		ServiceController<checkstatuses> service = Robolectric.buildService(checkstatuses.class, tapSwitch(SettingsTest.open())).create().startCommand(0, 1);
		assertEquals(0, saved.list().length);
		status("a.jpg");
		// A file sitting where the save folder should be makes the next run log that path as not a
		// folder and copy nothing, leaving plain as the only entry.
		File plain = new File(saved, "plain");
		Files.write(plain.toPath(), "x".getBytes());
		prefs().edit().putString("SavePath", plain.toString()).commit();
		service.startCommand(0, 2);
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
		assertEquals(plain + " is not a folder.", logs.get(logs.size() - 1).msg);
		assertEquals(Arrays.asList("plain"), Arrays.asList(saved.list()));
	}
}
