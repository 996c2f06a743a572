/*
 * GDT interstitial listener; only onADClosed acts, by loading a replacement ad.
 */
package com.teltano.ad;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

class GdtListener extends AbstractInterstitialADListener {
	final GdtProvider provider;

	GdtListener(GdtProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onADReceive() {
	}

	@Override
	public void onNoAD(int i) {
	}

	@Override
	public void onADClosed() {
		// Creates a new InterstitialAD, replacing the one that just closed.
		provider.loadAd();
	}
}
