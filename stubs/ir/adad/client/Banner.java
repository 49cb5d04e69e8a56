// Stand-in for the ad SDK's banner view: no ads are fetched, it is a plain coloured bar with
// the word "Ad", hidden while banner ads are disabled.
package ir.adad.client;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Banner extends TextView {
	private AdListener listener;

	public Banner(Context context) {
		super(context);
		paint(this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (50 * context.getResources().getDisplayMetrics().density)));
		Adad.banners.add(this);
		showIfEnabled();
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Once on screen, reports loaded, or failed while banner ads are disabled. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(() -> {
			if (listener == null)
				return;
			if (Adad.bannerAdsEnabled)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad();
		});
	}

	/** The placeholder look of every ad: the word "Ad" in white on blue. */
	static void paint(TextView view) {
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
		view.setGravity(Gravity.CENTER);
	}

	void showIfEnabled() {
		setVisibility(Adad.bannerAdsEnabled ? VISIBLE : GONE);
	}
}
