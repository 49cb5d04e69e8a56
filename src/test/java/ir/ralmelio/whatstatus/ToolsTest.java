/*
 * Calls the tools module's subs directly with main's process BA, which setUp gets by starting
 * main. One test adds and removes numbers in Contacts.txt. Another fits label text to a height
 * using real font metrics. A third splits colours and converts digits.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Job 9: the tools code module, after main's start (which makes Contacts.txt). Text is measured with real fonts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
	private BA ba;

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		Robolectric.buildActivity(main.class).setup();
		ba = main.processBA;
	}

	@Test
	public void contactsAreAddedOnceRemovedAndCleared() throws Exception {
		File contacts = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contacts.txt");
		// Adding the same number twice stores one line, and removing a number not in the file
		// changes nothing.
		tools._addcontact(ba, "989121234567");
		tools._addcontact(ba, "989121234567");
		tools._addcontact(ba, "989350000000");
		tools._removecontact(ba, "111");
		assertEquals(Arrays.asList("989121234567", "989350000000"), Files.readAllLines(contacts.toPath()));
		tools._removecontact(ba, "989121234567");
		assertEquals(Arrays.asList("989350000000"), Files.readAllLines(contacts.toPath()));
		// Clearing keeps the file but empties it.
		tools._clearcontacts(ba);
		assertTrue(contacts.exists());
		assertEquals(0, contacts.length());
	}

	private static int height(TextView view, int size) {
		// Measures the text's height at the given size with the view's current width and font.
		view.setTextSize(size);
		return new StringUtils().MeasureMultilineTextHeight(view, view.getText());
	}

	@Test
	public void textFitsLabelHeightInAppFont() throws Exception {
		Typeface font = tools._loadiransanstypeface(ba).getObject();
		assertNotSame(Typeface.DEFAULT, font);
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		label.setTypeface(font);
		label.setWidth(300);
		label.setHeight(100);
		label.setText("Save every status");
		tools._fittexttoheight(ba, label);
		int size = Math.round(label.getTextSize());
		TextView view = label.getObject();
		// The fitted size is the largest whole size whose text fits the 100-pixel height, since
		// one size more does not fit.
		assertTrue(height(view, size) <= 100);
		assertTrue(height(view, size + 1) > 100);
		// With a limit of 10, the size stays at 10 even though larger text would fit.
		tools._fittexttoheightwithlimit(ba, label, 10);
		assertEquals(10, label.getTextSize(), 0.01);
		assertTrue(height(view, 10) < 100);
	}

	@Test
	public void coloursAndDigitsConvert() throws Exception {
		// An ARGB int splits into alpha, red, green and blue: 0x80 is 128, 0xFF is 255, 0x40 is 64
		// and 0x20 is 32.
		assertArrayEquals(new int[] {128, 255, 64, 32}, tools._splitcolorchannels(ba, 0x80FF4020));
		// Only digits change: the plus sign and space pass through, and converting back restores
		// the original string.
		String persian = tools._latindigitstopersian(ba, "+98 0123456789");
		assertEquals("+\u06f9\u06f8 \u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9", persian);
		assertEquals("+98 0123456789", tools._persiandigitstolatin(ba, persian));
	}
}
