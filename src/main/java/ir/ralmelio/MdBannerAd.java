/*
 * Adds a banner ad to a B4A panel and passes the ad SDK's callbacks on to B4A event subs.
 * Initialize stores the BA and the event prefix and initializes the SDK. It must run before
 * AddBanner or any listener callback, because they read myBa and event. AddBanner centres a new
 * Banner inside a LinearLayout that fills the panel. The shared listener turns load, failure and
 * message callbacks into subs whose names start with the prefix. Debug logging stays off until
 * setDebug(true).
 */
package ir.ralmelio;

import android.view.Gravity;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.adad.client.AdListener;
import ir.adad.client.Adad;
import ir.adad.client.Banner;

import org.json.JSONObject;

@BA.Version(0.5f)
@BA.Author("Example Author")
@BA.ShortName("MdBannerAd")
public class MdBannerAd {
	private BA myBa;
	private String event;
	private boolean debug = false;

	public void Initialize(final BA ba, String EventName) {
		myBa = ba;
		event = EventName;
		Adad.initialize(BA.applicationContext);
	}

	public void AddBanner(PanelWrapper p) {
		Banner myBanner = new Banner(myBa.context);
		LinearLayout linear = new LinearLayout(myBa.context);
		linear.setGravity(Gravity.CENTER);
		linear.addView(myBanner);

		// An empty event name means no listener is set, so no subs are ever raised for this
		// banner.
		if(!"".equals(event)) myBanner.setAdListener(mAdListener);

		// The layout takes the panel's size at the time of the call; later resizing of the panel
		// is not followed.
		p.AddView(linear, 0, 0, p.getWidth(), p.getHeight());
	}

	public void DisableBannerAds() {
		mShowDebug("DisableBannerAds");
		Adad.disableBannerAds();
	}

	public void EnableBannerAds() {
		mShowDebug("EnableBannerAds");
		Adad.enableBannerAds();
	}

	private AdListener mAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			// called to indicate banner is loaded and ready to show.
			mShowDebug("onAdLoaded");
			// Checking subExists first means a missing handler only produces a debug log line and
			// no event is raised.
			if (myBa.subExists(getSubName("_onAdLoaded"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdLoaded"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdLoaded");
			}
		}

		@Override
		public void onAdFailedToLoad() {
			// called to indicate an error occurred while loading the ad.
			mShowDebug("onAdFailedToLoad");
			if (myBa.subExists(getSubName("_onAdFailedToLoad"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdFailedToLoad"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdFailedToLoad");
			}
		}

		@Override
		public void onRemoveAdsRequested() {
		}

		@Override
		public void onMessageReceive(JSONObject message) {
			mShowDebug("onMessageReceive: " + message.toString());
			if (myBa.subExists(getSubName("_onMessageReceive"))) {
				// The JSON payload reaches the B4A sub as its text form, one string argument.
				myBa.raiseEvent2(null, false, getSubName("_onMessageReceive"), true, message
						.toString());
			} else {
				mShowDebug("sub not found: " + event + "_onMessageReceive");
			}
		}
	};

	/**
	 * The names are lower-cased to match B4A sub lookup. For example, event "Ad1" with
	 * "_onAdLoaded" gives "ad1_onadloaded".
	 */
	private String getSubName(String name) {
		return new StringBuilder(event.toLowerCase(BA.cul)).append(name.toLowerCase(BA.cul))
				.toString();
	}


	public void setDebug(boolean ShowDebug) {
		this.debug = ShowDebug;
	}

	private void mShowDebug(String message) {
		if (debug) {
			BA.Log("- " + message);
		}
	}
}
