// Stand-in for the ad SDK's entry point: no ads are fetched. Banner ads follow a flag, and a
// prepared full-screen "ad" is a plain full-screen dialog.
package ir.adad.client;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Adad {
	static final Set<Banner> banners = Collections.newSetFromMap(new WeakHashMap<Banner, Boolean>());
	static boolean bannerAdsEnabled = true;
	private static InterstitialAdListener interstitialListener;
	private static boolean interstitialReady;

	/** Nothing to set up: no ads are fetched. */
	public static void initialize(Context context) {
	}

	public static void enableBannerAds() {
		setBannerAdsEnabled(true);
	}

	public static void disableBannerAds() {
		setBannerAdsEnabled(false);
	}

	private static void setBannerAdsEnabled(boolean enabled) {
		bannerAdsEnabled = enabled;
		for (Banner banner : banners)
			banner.showIfEnabled();
	}

	/** Reports the ad as loaded on the main thread; it can then be shown once. */
	public static void prepareInterstitialAd(final InterstitialAdListener listener) {
		interstitialListener = listener;
		interstitialReady = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			interstitialReady = true;
			listener.onAdLoaded();
		});
	}

	/** Shows the prepared ad as a full-screen dialog that a tap closes; without one, nothing. */
	public static void showInterstitialAd(Context context) {
		if (!interstitialReady)
			return;
		interstitialReady = false;
		final InterstitialAdListener listener = interstitialListener;
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = new TextView(context);
		Banner.paint(ad);
		ad.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
		dialog.show();
		listener.onInterstitialAdDisplayed();
	}
}
