/*
 * Tests the preview screen as reached from main. setUp writes a 4 by 4 JPEG and a four-byte b.mp4
 * into the Statuses folder. open starts main, clicks the file's row and builds preview from the
 * intent that click recorded. Dialogs are answered by tasks posted to the main looper before the
 * click that shows them. The static helpers press and toastText are shared with DialPadTest.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
	private final File statuses = new File(Environment.getExternalStorageDirectory(), "Statuses");
	private final File photo = new File(statuses, "a.jpg");
	private final File video = new File(statuses, "b.mp4");

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		statuses.mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A real encoded image, so the photo view ends up with a drawable.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		try (FileOutputStream out = new FileOutputStream(video)) {
			// These bytes are never played; the test checks only the path and state the shadow
			// records.
			out.write(new byte[] {0, 0, 0, 24});
		}
	}

	/** Starts the app, taps the file on main's page and builds the preview that the tap starts. */
	private preview open(File file, boolean deleteFirst) {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ListView list = home._listfiles.getObject();
		// Both files must be listed; with deleteFirst the file goes only after listing, so its row
		// remains and preview opens on a missing file.
		assertEquals(2, list.getCount());
		if (deleteFirst)
			file.delete();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i).toString().equals(file.getName()))
				list.performItemClick(null, i, i);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(preview.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(preview.class, started).setup().get();
	}

	/** Clicks the button with this text under the view. */
	static void press(View view, String text) {
		// Walks the whole tree depth first and clicks every button whose text matches, still
		// descending into a group after it was clicked.
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			view.performClick();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			press(((ViewGroup) view).getChildAt(i), text);
	}

	static String toastText() {
		// Reads the latest toast's text from the first child of its view's first child; it fails
		// if no toast was shown.
		ViewGroup frame = (ViewGroup) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
		return ((TextView) frame.getChildAt(0)).getText().toString();
	}

	@Test
	public void photoOpensFromMainAndDeleteYesRemovesIt() {
		preview screen = open(photo, false);
		assertNotNull(screen._photoview.getObject().getDrawable());
		assertFalse(screen._videoview.getVisible());
		// Checks the question's text and answers yes from inside the click below.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals("Do you want to delete this photo?", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		press(screen._activity.getObject(), "Delete");
		assertFalse(photo.exists());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void videoOpensInVideoViewAndRepostSharesItWithWhatsApp() {
		preview screen = open(video, false);
		assertFalse(screen._photoview.getVisible());
		// The video wrapper is a group whose first child is the platform VideoView.
		ShadowVideoView player = shadowOf((VideoView) ((ViewGroup) screen._videoview.getObject()).getChildAt(0));
		assertEquals(video.getPath(), player.getVideoPath());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		// Registers one activity that takes a video/mp4 send intent for that package so the share
		// resolves; the photo test registers none and gets the no-app toast.
		ResolveInfo whatsapp = new ResolveInfo();
		whatsapp.activityInfo = new ActivityInfo();
		whatsapp.activityInfo.packageName = "com.whatsapp";
		whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("video/mp4").setPackage("com.whatsapp"), whatsapp);
		press(screen._activity.getObject(), "Repost");
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void repostWithNoAppAndMissingFileShowTheirTexts() {
		preview screen = open(photo, false);
		press(screen._activity.getObject(), "Repost");
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("No app for photo sharing found", toastText());
		// The video is deleted after main lists it, so preview shows the not-found toast and
		// finishes itself.
		screen = open(video, true);
		assertEquals("Video not found", toastText());
		assertTrue(screen.isFinishing());
	}
}
