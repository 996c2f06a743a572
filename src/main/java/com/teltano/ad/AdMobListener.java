/*
 * Listener for an AdMob interstitial: a(int) appends the next provider type after AdMob, and c()
 * starts a fresh load on its provider.
 */
package com.teltano.ad;

import com.teltano.ad.AdProvider.ProviderType;

class AdMobListener extends com.google.android.gms.ads.a_2 {
	final AdMobProvider provider;

	AdMobListener(AdMobProvider provider) {
		this.provider = provider;
	}

	@Override
	public void a(int i) {
		AdFactory.addProvider(ProviderType.AdMob);
	}

	@Override
	public void c() {
		provider.loadAd();
	}
}
