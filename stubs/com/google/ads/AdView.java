// Stand-in for the ad service's banner view: the ad service is not rebuilt. It is an empty View
// that loads and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		// Size and ad unit id are ignored, unlike in the library's view.
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}
