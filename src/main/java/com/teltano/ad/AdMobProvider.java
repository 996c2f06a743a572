/*
 * Wraps an e_2 interstitial that is set up with an ad-unit string and this provider's listener,
 * then loaded at once. isReady calls f() only when d() reports true, and returns that result.
 */
package com.teltano.ad;

import android.app.Activity;

import com.google.android.gms.ads.e_2;

public class AdMobProvider extends AdProvider {
	/**
	 * Field initializers run before the constructor body, so listener exists when it is passed to
	 * interstitial.a.
	 */
	private com.google.android.gms.ads.a_2 listener = new AdMobListener(this);
	private e_2 interstitial;

	public AdMobProvider(Activity activity) {
		interstitial = new e_2(activity);
		interstitial.a("YOUR_ADMOB_AD_UNIT_ID");
		interstitial.a(listener);
		loadAd();
	}

	@Override
	public boolean isReady() {
		if (!interstitial.d()) {
			return false;
		}
		interstitial.f();
		return true;
	}

	void loadAd() {
		// A new builder is made for each load, so no request state carries over between loads.
		com.google.android.gms.ads.b_2.a_2 builder = new com.google.android.gms.ads.b_2.a_2();
		interstitial.a(builder.a());
	}
}
