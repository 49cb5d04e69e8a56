/*
 * Exercises the ad and view libraries outside the app's screens. setUp resets module state and
 * puts an AbsoluteLayout in a plain activity. It then builds a BA whose event subs are Caller's
 * static methods, so each library event becomes a string in Caller.events. Tests add sized views
 * and drive them with clicks, touches or calls. They let posted work and animations run by
 * advancing the main looper clock, then compare the ordered event list.
 */
package ralmelio.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import ir.ralmelio.MdBannerAd;
import ir.ralmelio.MdFullScreenAd;
import ir.ralmelio.whatstatus.AppReset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import ralmelio.b4a.rmswitch.MD_RMSwitch;
import ralmelio.b4a.rmswitch.MD_RMTristateSwitch;
import ralmelio.b4a.tabstrip.MD_TabStrip;

/** The view and ad libraries, each driven by a B4A module (Caller) whose subs take the events. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LibrariesTest {
	/**
	 * Each sub's name is an underscore, the event prefix given to Initialize, an underscore and
	 * the event name, all lower case; loadHtSubs registers them so the BA can raise them, and
	 * LoadLayout assigns the two public fields, as the tab strip test relies on.
	 */
	public static class Caller {
		/**
		 * Static and shared by every test, so setUp clears it.
		 */
		static final ArrayList<String> events = new ArrayList<>();
		public static MD_TabStrip _tabstrip;
		public static EditTextWrapper _edittext1;
		public static String _ad_onadloaded() { events.add("ad loaded"); return ""; }
		public static String _ad_onadfailedtoload() { events.add("ad failed"); return ""; }
		public static String _fs_onadloaded() { events.add("fs loaded"); return ""; }
		public static String _fs_onaddisplayed() { events.add("fs displayed"); return ""; }
		public static String _fs_onadclosed() { events.add("fs closed"); return ""; }
		public static String _hidely_animationstart() { events.add("start"); return ""; }
		public static String _hidely_animationend() { events.add("end"); return ""; }
		public static String _prompt_promptstatechanged(int state) { events.add("prompt " + state); return ""; }
		public static String _photo_viewtap(float x, float y) { events.add("view " + x + " " + y); return ""; }
		public static String _photo_phototap(float x, float y) { events.add("photo " + x + " " + y); return ""; }
		public static String _photo_doubletap() { events.add("double tap"); return ""; }
		public static String _video_click() { events.add("video click"); return ""; }
		public static String _video_complete() { events.add("video complete"); return ""; }
		public static String _switch_checkedchange(boolean checked) { events.add("switch " + checked); return ""; }
		public static String _tristate_checkstatechange(int state) { events.add("tristate " + state); return ""; }
		public static String _tabstrip_pageselected(int page) { events.add("page " + page); return ""; }
	}

	private BA ba;
	private ActivityWrapper activity;

	@Before
	public void setUp() throws Exception {
		AppReset.newProcess();
		Caller.events.clear();
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		AbsoluteLayout layout = new AbsoluteLayout(a);
		a.setContentView(layout);
		// The last two arguments name the package and the class whose subs take the events.
		ba = new BA(a, layout, null, "ir.ralmelio.whatstatus", Caller.class.getName());
		ba.loadHtSubs(Caller.class);
		activity = new ActivityWrapper();
		activity.Initialize(ba, "activity");
	}

	private static void idle(long millis) {
		// Advances the paused main looper's clock by the given time and runs everything due by
		// then; idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void assertEvents(String... expected) {
		assertEquals(Arrays.asList(expected), Caller.events);
	}

	@Test
	public void bannerInAPanelReportsLoadedAndHidesWhileAdsAreDisabled() {
		MdBannerAd ad = new MdBannerAd();
		ad.Initialize(ba, "ad");
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		// The banner goes inside this 320 by 50 panel, and its view is the first child of the
		// panel's first child.
		activity.AddView(panel.getObject(), 0, 0, 320, 50);
		ad.AddBanner(panel);
		idle(0);
		View banner = ((ViewGroup) panel.getObject().getChildAt(0)).getChildAt(0);
		ad.DisableBannerAds();
		assertEquals(View.GONE, banner.getVisibility());
		// The second AddBanner raises the failed event rather than loaded, and enabling ads shows
		// the first banner again.
		ad.AddBanner(panel);
		idle(0);
		ad.EnableBannerAds();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEvents("ad loaded", "ad failed");
	}

	@Test
	public void fullScreenAdShowsOnlyOnceAfterAPrepare() {
		MdFullScreenAd ad = new MdFullScreenAd();
		ad.Initialize(ba, "fs");
		// Before PrepareInterstitialAd, Show displays nothing.
		ad.ShowFullScreenAd();
		assertNull(ShadowDialog.getLatestDialog());
		ad.PrepareInterstitialAd();
		idle(0);
		ad.ShowFullScreenAd();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// isSuccess reports true once and false afterwards, and the second Show opens no new
		// dialog.
		assertTrue(ad.isSuccess());
		assertFalse(ad.isSuccess());
		ad.ShowFullScreenAd();
		assertSame(shown, ShadowDialog.getLatestDialog());
		// Dismissing the dialog raises the closed event.
		shown.dismiss();
		idle(0);
		assertEvents("fs loaded", "fs displayed", "fs closed");
	}

	@Test
	public void hidelyHideThenShowRaisesAnimationEvents() {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		activity.AddView(label.getObject(), 0, 0, 100, 50);
		MD_Hidely hidely = new MD_Hidely();
		hidely.Initialize(ba, "hidely", label.getObject());
		hidely.Hide();
		// One second lets the hide animation run to its end, raising start then end.
		idle(1000);
		assertFalse(hidely.getShowing());
		assertEquals(View.GONE, label.getObject().getVisibility());
		hidely.Show();
		idle(1000);
		assertTrue(hidely.getShowing());
		assertEquals(View.VISIBLE, label.getObject().getVisibility());
		assertEvents("start", "end", "start", "end");
	}

	@Test
	public void tapTargetPromptShowsOverAViewAndReportsItsStates() {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		activity.AddView(label.getObject(), 100, 100, 60, 60);
		// Runs the layout pass so the label has its position before the prompt targets it.
		idle(0);
		new MD_MaterialTapTargetPrompt().Initialize(ba, "prompt").Target(label.getObject())
				.PrimaryText("Menu").SecondaryText("Tap here").Show();
		// Two seconds cover the reveal, reported as the revealing state and then the revealed
		// state.
		idle(2000);
		assertEvents("prompt " + MD_MaterialTapTargetPrompt.STATE_REVEALING, "prompt " + MD_MaterialTapTargetPrompt.STATE_REVEALED);
	}

	@Test
	public void photoViewTapRaisesViewAndPhotoTapsAndDoubleTapZooms() {
		MD_PhotoView photo = new MD_PhotoView();
		photo.Initialize(ba, "photo");
		activity.AddView(photo.getObject(), 0, 0, 200, 200);
		photo.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		idle(0);
		long t = SystemClock.uptimeMillis();
		// A tap at (50, 60) in the 200 by 200 view showing a 100 by 100 bitmap: the view event
		// gets those pixels, and the photo event gets fractions of the image, 50/200 and 60/200.
		photo.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 60, 0));
		photo.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 60, 0));
		// The one-second wait lets the single tap be reported, while the two taps 100 ms apart
		// below come out as one double tap.
		idle(1000);
		assertEvents("view 50.0 60.0", "photo 0.25 0.3");
		Caller.events.clear();
		for (long down : new long[] {t + 2000, t + 2100}) {
			photo.getObject().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 60, 0));
			photo.getObject().dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 50, 60, 0));
		}
		idle(1000);
		assertEvents("double tap");
		// A double tap zooms to the medium scale.
		assertEquals(photo.getMediumScale(), photo.getScale(), 0.01f);
	}

	@Test
	public void videoViewPlaysAFileAndRaisesClickAndComplete() {
		MD_VideoView video = new MD_VideoView();
		video.Initialize(ba, "video");
		new MD_VideoView().Initialize(ba, "other");
		activity.AddView(video.getObject(), 0, 0, 200, 200);
		// Loading from the assets folder throws.
		assertThrows(RuntimeException.class, () -> video.Load(File.getDirAssets(), "c.mp4"));
		video.Load("/sdcard/Statuses", "c.mp4");
		video.Play();
		VideoView player = (VideoView) video.getObject().getChildAt(0);
		// The player is the wrapper's first child, and its path joins folder and file name with a
		// slash.
		assertEquals("/sdcard/Statuses/c.mp4", shadowOf(player).getVideoPath());
		assertTrue(video.IsPlaying());
		player.performClick();
		// The shadow's completion listener is called by hand, as the end of playback would call
		// it.
		shadowOf(player).getOnCompletionListener().onCompletion(null);
		assertEvents("video click", "video complete");
	}

	@Test
	public void switchesRaiseTheirStateChanges() {
		MD_RMSwitch sw = new MD_RMSwitch();
		sw.Initialize(ba, "switch");
		activity.AddView(sw.getObject(), 0, 0, 60, 30);
		// The click turns the switch on and Toggle turns it off, and each change is raised.
		sw.getObject().performClick();
		sw.Toggle();
		MD_RMTristateSwitch tristate = new MD_RMTristateSwitch();
		tristate.Initialize(ba, "tristate");
		activity.AddView(tristate.getObject(), 0, 40, 90, 30);
		// A click moves the tristate switch to state 1, and setState back to STATE_LEFT is
		// reported as 0.
		tristate.getObject().performClick();
		tristate.setState(MD_RMTristateSwitch.STATE_LEFT);
		idle(0);
		assertEvents("switch true", "switch false", "tristate 1", "tristate 0");
	}

	@Test
	public void tabStripPagesFromAViewAndALayoutScrollAndRaisePageSelected() throws Exception {
		// Loading main_ltr fills Caller._tabstrip; Caller._edittext1 is filled when the dialpad
		// layout is loaded as a page below.
		activity.LoadLayout("main_ltr", ba);
		MD_TabStrip tabs = Caller._tabstrip;
		LabelWrapper one = new LabelWrapper();
		one.Initialize(ba, "");
		tabs.LoadView(one.getObject(), "One");
		tabs.LoadLayout("dialpad", "Two");
		idle(0);
		// Each page's view sits in a container whose parent is the ViewPager.
		assertTrue(one.getObject().getParent().getParent() instanceof ViewPager);
		assertTrue(Caller._edittext1.getObject().getParent().getParent() instanceof ViewPager);
		// Scrolling without animation selects page 1 and raises a single page event.
		tabs.ScrollTo(1, false);
		idle(0);
		assertEquals(1, tabs.getCurrentPage());
		assertEvents("page 1");
	}
}
