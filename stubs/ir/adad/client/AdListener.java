// Stand-in for the ad SDK's banner listener (the ad SDK stand-in fetches no ads).
package ir.adad.client;

import org.json.JSONObject;

public interface AdListener {
	void onAdLoaded();

	void onAdFailedToLoad();

	void onRemoveAdsRequested();

	void onMessageReceive(JSONObject message);
}
