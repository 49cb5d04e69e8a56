/*
 * Loads and shows interstitial ads and passes their callbacks on to B4A subs named from an event
 * prefix. Initialize must run first. PrepareInterstitialAd clears the success flag and asks the
 * SDK to load, using the shared listener. onAdLoaded sets loadSuccess, and ShowFullScreenAd shows
 * an ad only while that flag is true. The display callback sets success, and isSuccess reads it
 * once and then resets it. Load failure and display clear loadSuccess, while closing leaves both
 * flags untouched.
 */
package ir.ralmelio;

import anywheresoftware.b4a.BA;

import ir.adad.client.Adad;
import ir.adad.client.InterstitialAdListener;

import org.json.JSONObject;

@BA.ShortName("MdFullScreenAd")
public class MdFullScreenAd {
	private BA myBa;
	private String event;
	private boolean debug = false;
	private boolean success = false;
	private boolean loadSuccess = false;

	public void Initialize(final BA ba, String EventName) {
		myBa = ba;
		event = EventName;
		Adad.initialize(BA.applicationContext);
	}

	public void PrepareInterstitialAd() {
		mShowDebug("PrepareFullScreenAd");
		setSuccess(false);
		Adad.prepareInterstitialAd(mAdListener);
	}

	public void ShowFullScreenAd() {
		mShowDebug("ShowFullScreenAd");

		if(isLoadSuccess()) {
			Adad.showInterstitialAd(myBa.context);
			// The flag is cleared right away, so a second call before the next load only logs "No
			// Ad to show!" instead of showing again.
			setLoadSuccess(false);
		} else {
			mShowDebug("No Ad to show!");
		}
	}

	private InterstitialAdListener mAdListener = new InterstitialAdListener() {

		@Override
		public void onAdLoaded() {
			mShowDebug("onAdLoaded");
			setLoadSuccess(true);
			if (myBa.subExists(getSubName("_onAdLoaded"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdLoaded"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdLoaded");
			}
		}

		@Override
		public void onInterstitialAdDisplayed() {
			mShowDebug("onFullScreenAdDisplayed");
			setSuccess(true);
			// Display clears loadSuccess too, so an ad counts as shown whichever path reached it.
			setLoadSuccess(false);
			if (myBa.subExists(getSubName("_onAdDisplayed"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdDisplayed"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdDisplayed");
			}
		}

		@Override
		public void onAdFailedToLoad() {
			mShowDebug("onAdFailedToLoad");
			// A failed load drops any earlier ready state, so a later ShowFullScreenAd call shows
			// nothing.
			setLoadSuccess(false);
			if (myBa.subExists(getSubName("_onAdFailedToLoad"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdFailedToLoad"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdFailedToLoad");
			}
		}

		@Override
		public void onInterstitialClosed() {
			mShowDebug("onFullScreenAdClosed");
			if (myBa.subExists(getSubName("_onAdClosed"))) {
				myBa.raiseEvent2(null, false, getSubName("_onAdClosed"), true);
			} else {
				mShowDebug("sub not found: " + event + "_onAdClosed");
			}
		}

		@Override
		public void onRemoveAdsRequested() {
		}

		@Override
		public void onMessageReceive(JSONObject message) {
			mShowDebug("onMessageReceive: " + message.toString());
			if (myBa.subExists(getSubName("_onMessageReceive"))) {
				myBa.raiseEvent2(null, false, getSubName("_onMessageReceive"), true, message
						.toString());
			} else {
				mShowDebug("sub not found: " + event + "_onMessageReceive");
			}
		}
	};

	public void setDebug(boolean ShowDebug) {
		this.debug = ShowDebug;
	}

	private void mShowDebug(String message) {
		if (debug) {
			BA.Log("-- " + message);
		}
	}

	/**
	 * Gives a one-shot read. After a display the first call returns true and later calls return
	 * false until the next display or prepare.
	 */
	public boolean isSuccess() {
		boolean tmp = success;
		setSuccess(false);
		return tmp;
	}

	private void setSuccess(boolean value) {
		this.success = value;
	}

	/**
	 * Unlike isSuccess, this read does not reset the flag.
	 */
	public boolean isLoadSuccess() {
		return loadSuccess;
	}

	private void setLoadSuccess(boolean value) {
		this.loadSuccess = value;
	}

	/**
	 * For example, event "Main" with "_onAdClosed" gives "main_onadclosed", matching B4A's
	 * lower-case sub names.
	 */
	private String getSubName(String name) {
		return new StringBuilder(event.toLowerCase(BA.cul)).append(name.toLowerCase(BA.cul)).toString();
	}
}
