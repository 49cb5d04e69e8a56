/*
 * Checks main's start-chat dial pad. Each test opens main's popup menu, picks item 2, then types
 * by clicking dial-pad buttons by their text through PreviewTest.press. It then reads the started
 * activity, the toast and Contacts.txt in the app's files folder.
 */
package ir.ralmelio.whatstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialPadTest {
	private main home;

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		home = Robolectric.buildActivity(main.class).setup().get();
	}

	/** Opens main's menu and picks its second item, start_chat. */
	private void openDialPad() {
		home._menu.getObject().performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("START CHAT", popup.getMenu().findItem(2).getTitle());
		// The listener is called directly with the item, as a tap on it would call it.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
	}

	private void press(String... keys) {
		for (String key : keys)
			PreviewTest.press(home._dialpad.getObject(), key);
	}

	private java.util.List<String> contacts() throws Exception {
		return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contacts.txt").toPath());
	}

	@Test
	public void typedNumberIsStoredOnceAndOpensTheChat() throws Exception {
		openDialPad();
		// DEL drops the last digit: 989 becomes 98, and 1 then makes 981.
		press("9", "8", "9", "DEL", "1");
		assertEquals("981", home._edittext1.getText());
		press("START CHAT");
		assertEquals("https://api.whatsapp.com/send?phone=981", shadowOf(home).getNextStartedActivity().getDataString());
		press("X");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		openDialPad();
		// Persian digits set straight into the field open the same number, and this second start
		// adds no second line to the contacts file.
		home._edittext1.setText("\u06f9\u06f8\u06f1");
		press("START CHAT");
		assertEquals("https://api.whatsapp.com/send?phone=981", shadowOf(home).getNextStartedActivity().getDataString());
		assertEquals(Arrays.asList("981"), contacts());
	}

	@Test
	public void startChatWithNothingTypedOnlyShowsTheHint() throws Exception {
		openDialPad();
		press("START CHAT");
		assertEquals("Enter phone number in 989123456789 format", PreviewTest.toastText());
		assertNull(shadowOf(home).getNextStartedActivity());
		// The file exists but stays empty when no chat was started.
		assertEquals(Arrays.asList(), contacts());
	}
}
