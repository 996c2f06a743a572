/*
 * Baidu interstitial source; loadAd builds a new k, registers a fresh listener and starts it.
 * isReady calls a(activity) only after a() returns true.
 */
package com.teltano.ad;

import com.baidu.mobads.k;
import com.teltano.bigbang.MainActivity;

public class BaiduProvider extends AdProvider {
	private k interstitial;

	BaiduProvider() {
		// Loading in the constructor ensures interstitial is non-null before isReady can be
		// called.
		loadAd();
	}

	@Override
	public boolean isReady() {
		if (!interstitial.a()) {
			return false;
		}
		interstitial.a(MainActivity.STATIC_REF);
		return true;
	}

	final void loadAd() {
		interstitial = new k(MainActivity.STATIC_REF);
		interstitial.a(new BaiduListener(this));
		interstitial.c();
	}
}
