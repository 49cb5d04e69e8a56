// Stand-in for the ad SDK's full-screen ad listener (the ad SDK stand-in fetches no ads).
package ir.adad.client;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialAdDisplayed();

	void onInterstitialClosed();
}
