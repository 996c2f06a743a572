/*
 * GDT interstitial source that creates and loads an InterstitialAD on construction and again after
 * each close.
 */
package com.teltano.ad;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.teltano.bigbang.MainActivity;

public class GdtProvider extends AdProvider {
	private static final String APP_ID = "YOUR_GDT_APP_ID";
	private static final String POS_ID = "YOUR_GDT_POS_ID";
	private InterstitialAD interstitial;

	public GdtProvider() {
		loadAd();
	}

	/**
	 * Always returns true, after calling show() when an ad object exists, so a PollAdsTask stops
	 * at the first Gdt provider.
	 */
	@Override
	public boolean isReady() {
		if (interstitial != null) {
			interstitial.show();
		}
		return true;
	}

	final void loadAd() {
		// Each load builds a new InterstitialAD with its own GdtListener, discarding the previous
		// object.
		interstitial = new InterstitialAD(MainActivity.STATIC_REF, APP_ID,
				POS_ID);
		interstitial.setADListener(new GdtListener(this));
		interstitial.loadAD();
	}
}
