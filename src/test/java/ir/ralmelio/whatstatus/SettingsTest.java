/*
 * Checks the settings screen. open, also used by AutoSaveTest, starts main, performs menu item 1
 * and builds settings from the intent that call recorded. Tests then read row texts, click rows
 * and answer dialogs with a task posted before the click that opens them.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
	}

	/** Starts the app and opens settings from main's menu. */
	static settings open() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		main.mostCurrent._menu.getObject().performClick();
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(settings.class, intent).setup().get();
	}

	@Test
	public void rowsShowTheirTextsAndButtonsWork() throws Exception {
		settings s = open();
		assertEquals("Settings", s._title.getText());
		assertTrue(s._labelautosave.getText().startsWith("Auto Save\n"));
		assertTrue(s._labeldirectory.getText().endsWith(Environment.getExternalStorageDirectory() + "/Statuses"));
		assertEquals("Version 1.1", s._labelversion.getText());
		// A file in the cache folder shows that confirming the cache dialog empties it.
		File cached = new File(s.getCacheDir(), "x.tmp");
		assertTrue(cached.createNewFile());
		CharSequence[] message = new CharSequence[1];
		// Saves the dialog's message and presses OK; the same task answers the cache dialog and
		// then the about dialog.
		Runnable pressOk = () -> {
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			message[0] = ((TextView) dialog.findViewById(android.R.id.message)).getText();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		};
		new Handler(Looper.getMainLooper()).post(pressOk);
		s._btncache.getObject().performClick();
		assertEquals("Are you sure you want to clear app cache?", message[0].toString());
		assertFalse(cached.exists());
		new Handler(Looper.getMainLooper()).post(pressOk);
		s._btnabout.getObject().performClick();
		// The about text is styled: a 0.8 relative size from its start, red on the author's name,
		// no colour span at the start, and no brace left in the plain text.
		Spanned about = (Spanned) message[0];
		assertTrue(about.toString().startsWith("Designed by Sample Author\n\n"));
		assertFalse(about.toString().contains("{"));
		assertEquals(0.8f, about.getSpans(0, 1, RelativeSizeSpan.class)[0].getSizeChange(), 0);
		int author = about.toString().indexOf("Sample");
		assertEquals(Color.RED, about.getSpans(author, author + 1, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(0, about.getSpans(0, 1, ForegroundColorSpan.class).length);
		s._btnback.getObject().performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void languageRowFlipsTheScreenToPersian() throws Exception {
		settings s = open();
		// One click stores fa_IR as the language and redraws the screen at once.
		s._btnlanguage.getObject().performClick();
		assertEquals("fa_IR", RuntimeEnvironment.getApplication().getSharedPreferences("RalmeLio", Context.MODE_PRIVATE).getString("Language", ""));
		assertEquals("تنظیمات", s._title.getText());
		// In Persian the title moves to the left edge, and the switch sits at 3 percent of the
		// scroll panel's width, truncated to int.
		assertEquals(0, s._title.getLeft());
		assertEquals((int) (0.03 * s._scrollview1.getPanel().getWidth()), s._switchautosave.getLeft());
		// The rebuilt screen leaves four views on the activity.
		assertEquals(4, s._activity.getNumberOfViews());
	}
}
