/*
 * Robolectric tests drive CustomTools and the popup menu wrappers through a BA built on a fresh
 * Activity, with Caller's public subs as the event targets. setUp gives each test a new activity,
 * layout and BA, and empties Caller.events. Some calls wait for their dialog to close and only
 * then return. For those, the user's action is posted to the main looper before the call, so it
 * runs while the call is dispatching messages. Each sub adds a line to Caller.events, and the
 * tests check that list in order.
 */
package ralmelio.b4a.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import ir.ralmelio.whatstatus.AppReset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import ralmelio.b4a.tools.popup.MenuItemWrapper;
import ralmelio.b4a.tools.popup.MenuWrapper;
import ralmelio.b4a.tools.popup.PopupMenuWrapper;
import ralmelio.b4a.tools.popup.SubMenuItemWrapper;

/** CustomTools and the popup menu wrappers, driven by a B4A module (Caller) whose subs take the events. */
@RunWith(RobolectricTestRunner.class)
public class CustomToolsTest {
	/**
	 * loadHtSubs keys each public method starting with "_" by the rest of its name in lower case,
	 * so "_pick_popupitemclick" is found as "pick_popupitemclick". That is how the prefixes "msg",
	 * "pick" and "menu" passed to the tools reach these methods.
	 */
	public static class Caller {
		/**
		 * Static and shared by all tests, so setUp clears it. Assertions compare the whole list,
		 * so an extra or reordered event fails a test.
		 */
		static final ArrayList<String> events = new ArrayList<>();
		public static String _msg_positive() { events.add("positive"); return ""; }
		public static String _msg_tagclick(String tag) { events.add("tag " + tag); return ""; }
		public static String _pick_popupitemclick(int index, Object value) { events.add("item " + index + " " + value); return ""; }
		/**
		 * Returns true, and popupMenuRaisesMenuItemClickAndDismiss checks that this value comes
		 * back from the PopupMenu click listener.
		 */
		public static boolean _menu_menuitemclick(MenuItemWrapper item) { events.add("click " + item.getTitle() + " " + item.getGroupId() + "/" + item.getItemId()); return true; }
		public static String _menu_dismiss(PopupMenuWrapper menu) {
			// Sender reads the thread-local that raiseEvent2 sets before invoking the sub. The
			// test expects "showing true" here but getShowing() false afterwards, so the flag is
			// read before the wrapper clears it.
			events.add("dismiss, showing " + ((PopupMenuWrapper) Common.Sender(null)).getShowing());
			return "";
		}
	}

	private static final Typeface tf = Typeface.DEFAULT;
	private Activity activity;
	private BA ba;
	private final CustomTools tools = new CustomTools();

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		Caller.events.clear();
		// setup() takes the activity through its start-up lifecycle so it can host the dialogs and
		// the layout below.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AbsoluteLayout layout = new AbsoluteLayout(activity);
		activity.setContentView(layout);
		// With a null shared process BA the constructor leaves htSubs empty, but it does set the
		// static application context and package name.
		ba = new BA(activity, layout, null, "ir.ralmelio.whatstatus", Caller.class.getName());
		// Without this, raiseEvent finds no sub and returns null, and no event would be recorded.
		ba.loadHtSubs(Caller.class);
	}

	/** What the user does once the waiting dialog is up: posted before the call that waits. */
	private static void onDialog(Consumer<AlertDialog> user) {
		// Runs only when a message loop dispatches it, and looks up the latest dialog at that
		// moment, so it acts on the dialog shown by the call that follows.
		new Handler(Looper.getMainLooper()).post(() -> user.accept(ShadowAlertDialog.getLatestAlertDialog()));
	}

	/**
	 * A B4A List must be initialized before Add.
	 */
	private static List items(String... texts) {
		List list = new List();
		list.Initialize();
		for (String t : texts)
			list.Add(t);
		return list;
	}

	@Test
	public void messageBoxesReturnTheButtonPressed() {
		onDialog(d -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		// Posting first and then calling is required: the call does not return until a button
		// closes the dialog, and it returns that button's DialogInterface constant.
		assertEquals(DialogInterface.BUTTON_POSITIVE, CustomTools.ShowMessageBox(ba, "Delete it?", "Delete", "Yes", "", "No", null, tf, 16, true));
		onDialog(d -> d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		assertEquals(DialogInterface.BUTTON_NEGATIVE, CustomTools.ShowMessageBox3(ba, "Delete it?", "Delete", "Yes", "", "No", null, tf, 16, true));
		onDialog(d -> d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		assertEquals(DialogInterface.BUTTON_NEGATIVE, CustomTools.ShowMessageBox2(ba, "msg", "Delete it?", "Delete", "Yes", "", "No", null, tf, 16, true, false));
	}

	@Test
	public void messageBoxEventFormRaisesPositiveAndTagClick() {
		// No onDialog here: the call returns with the dialog still showing, so the test works it
		// directly. "#news_2" must become a clickable span that raises tagclick with "news_2".
		CustomTools.ShowMessageBox2(ba, "msg", "See #news_2", "News", "OK", "", "", null, tf, 16, false, true);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		TextView message = d.findViewById(android.R.id.message);
		Spanned text = (Spanned) message.getText();
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delivers anything the clicks queued on the main looper before the events are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("tag news_2", "positive"), Caller.events);
	}

	@Test
	public void multiListDialogReturnsTheCheckedIndicesInOrder() {
		onDialog(d -> {
			ListView list = d.getListView();
			// Taps 0, 3, 1, 0: item 0 is checked and then unchecked, leaving 1 and 3. The result
			// [1, 3] is in index order, although 3 was tapped before 1.
			for (int i : new int[] {0, 3, 1, 0})
				list.performItemClick(null, i, i);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		List checked = CustomTools.InputMultiListDialog(ba, items("a", "b", "c", "d"), "Pick", "OK", tf, 16, false);
		assertEquals(Arrays.asList(1, 3), checked.getObject());
		onDialog(d -> {
			d.getListView().performItemClick(null, 2, 2);
			// Dismissing without OK must give an empty list, even though item 2 was checked.
			d.dismiss();
		});
		assertEquals(0, CustomTools.InputMultiListDialog(ba, items("a", "b", "c"), "Pick", "OK", tf, 16, false).getSize());
	}

	@Test
	public void popupListRaisesItemClick() {
		onDialog(d -> d.getListView().performItemClick(null, 2, 2));
		CustomTools.ShowPopupMenu(ba, "pick", items("a", "b", "c"), "Pick", "Close", "tag", tf, 16, false);
		// Index 2 is passed with the tag "tag", giving "item 2 tag".
		assertEquals(Arrays.asList("item 2 tag"), Caller.events);
	}

	@Test
	public void toastsProgressDialogLocaleAndDialogs() {
		tools.ShowToastMessage(ba, "Saved", Color.BLACK, Gravity.TOP, 8, CustomTools.LONG, 0, 40, Color.WHITE, 14, tf, true);
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
		// Checks the y offset of 40 passed in.
		assertEquals(40, ShadowToast.getLatestToast().getYOffset());
		tools.ShowCustomToast(ba, "Hello", tf);
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

		tools.ShowProgressDialog(ba, "Wait", "Loading", tf, 14, false, true, false);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		tools.HideProgressDialog();
		assertFalse(progress.isShowing());
		// Empties the weak reference and calls HideProgressDialog again; the test passes only if
		// that call does not throw.
		Msgbox.pd.clear();
		tools.HideProgressDialog();

		tools.SetLocale(ba, "FA");
		// Set as "FA", read back as "fa".
		assertEquals("fa", tools.GetLocale(ba));

		tools.ShowDialog(ba, new TextView(activity), true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		tools.DismissDialog(ba);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void buttonColoursMarqueeLabelAndSeekBarThumb() {
		Button button = new Button(activity);
		button.setTextColor(Color.BLACK);
		tools.ButtonTextColor(button, Color.GRAY, Color.BLUE, Color.RED);
		// After the call the expected colours are red when pressed, black when enabled and not
		// pressed, and gray when disabled.
		assertEquals(Color.RED, button.getTextColors().getColorForState(new int[] {android.R.attr.state_pressed}, 0));
		assertEquals(Color.BLACK, button.getCurrentTextColor());
		button.setEnabled(false);
		assertEquals(Color.GRAY, button.getCurrentTextColor());

		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		// The label is placed in the layout at 200 by 30 before LabelCustom, which must leave it
		// marquee-ellipsized and selected.
		ba.vg.addView(label.getObject(), 200, 30);
		tools.LabelCustom(label, true, -1);
		assertEquals(TextUtils.TruncateAt.MARQUEE, label.getObject().getEllipsize());
		assertTrue(label.getObject().isSelected());

		SeekBar seekBar = new SeekBar(activity);
		tools.SeekbarThumb(seekBar, false);
		// With false the thumb drawable's alpha is 0.
		assertEquals(0, seekBar.getThumb().getAlpha());
	}

	private PopupMenuWrapper popup(String... titles) {
		LabelWrapper anchor = new LabelWrapper();
		anchor.Initialize(ba, "");
		PopupMenuWrapper popup = new PopupMenuWrapper();
		// ConvertToWrapper puts the anchor label's view into a new ConcreteViewWrapper.
		popup.Initialize(ba, "menu", (ConcreteViewWrapper) ConcreteViewWrapper.ConvertToWrapper(new ConcreteViewWrapper(), anchor.getObject()));
		for (String t : titles)
			popup.getMenu().AddItem(t);
		return popup;
	}

	@Test
	public void popupMenuRaisesMenuItemClickAndDismiss() {
		PopupMenuWrapper menu = popup("Settings");
		menu.getMenu().AddItem2(3, 11, "Chat");
		menu.getMenu().AddSubMenuItem2(4, 12, "More");
		menu.Show();
		PopupMenu shown = ShadowPopupMenu.getLatestPopupMenu();
		// Item 1 is "Chat" because "Settings" was added first, so the event reads group 3, id 11.
		assertTrue(shadowOf(shown).getOnMenuItemClickListener().onMenuItemClick(shown.getMenu().getItem(1)));
		// The dismiss listener is read from PopupMenu's field by reflection and called, standing
		// in for a real dismiss.
		ReflectionHelpers.<PopupMenu.OnDismissListener>getField(shown, "mOnDismissListener").onDismiss(shown);
		assertFalse(menu.getShowing());
		assertEquals(Arrays.asList("click Chat 3/11", "dismiss, showing true"), Caller.events);
		MenuItem more = shown.getMenu().getItem(2);
		assertEquals(4, more.getGroupId());
		assertEquals(12, more.getItemId());
		// An item with no icon set reports null.
		assertNull(menu.getMenu().GetItem(0).getIcon());
	}

	/**
	 * The title must carry exactly one span of any kind, and that span must be of the given class.
	 */
	private static void assertSpan(Class<?> span, MenuItem item) {
		Spanned title = (Spanned) item.getTitle();
		assertEquals(1, title.getSpans(0, title.length(), Object.class).length);
		assertEquals(1, title.getSpans(0, title.length(), span).length);
	}

	@Test
	public void menuTypefacesPutTheirSpansOnTheTitles() {
		PopupMenuWrapper popup = popup("Settings", "More");
		MenuWrapper menu = popup.getMenu();
		// The menu now holds Settings, More and the submenu item, so index 2 below is the submenu.
		menu.AddSubMenuItem("More");
		SubMenuItemWrapper sub = menu.GetItem(2).getSubMenu();
		sub.AddItem("About");
		popup.SetMenuTypeface(ba, menu, Typeface.MONOSPACE, true);
		assertSpan(TypefaceSpan2.class, menu.getMenu().getItem(0));
		popup.SetMenuTypeface2(ba, menu, tf, 20, false);
		assertSpan(TypefaceSpan.class, menu.getMenu().getItem(1));
		// Sub-menu items get TypefaceSpan2 as well, checked on "About".
		popup.SetSubMenuTypeface(ba, sub, tf, true);
		assertSpan(TypefaceSpan2.class, sub.getSubMenu().getItem(0));
	}
}
