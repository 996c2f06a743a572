/*
 * Callback sink for a Baidu k interstitial. It logs readiness and failure under the tag "XXX" and
 * reloads the provider when c() fires; a(k) does nothing.
 */
package com.teltano.ad;

import android.util.Log;

import com.baidu.mobads.k;
import com.baidu.mobads.l;

class BaiduListener implements l {
	final BaiduProvider provider;

	BaiduListener(BaiduProvider provider) {
		this.provider = provider;
	}

	@Override
	public void a() {
		Log.d("XXX", "onAdReady");
	}

	@Override
	public void b() {
		Log.d("XXX", "onAdReady");
	}

	@Override
	public void a(String reason) {
		Log.d("XXX", "onAdFailed:" + reason);
	}

	@Override
	public void c() {
		provider.loadAd();
	}

	@Override
	public void a(k ad) {
	}
}
