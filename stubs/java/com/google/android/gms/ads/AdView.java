// Stand-in for the Google Mobile Ads SDK (stubs/): a banner that shows as a plain bar reading
// "Ad"; nothing goes to a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFE082);
	}

	public void setAdUnitId(String adUnitId) {}

	public void setAdSize(AdSize adSize) {}

	/**
	 * loadAd does nothing here, whereas the SDK's AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {}
}
