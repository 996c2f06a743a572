// Stand-in for AdMob's interstitial ad: a(b_2) loads, completing on the main thread's next turn
// as a network's answer would; d() tells whether one is loaded; f() shows it, logging one line
// (tag "AdMob"), unloads and reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class e_2 {
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public e_2(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(b_2 request) {
		// Always succeeds, silently; AdMob's interstitial tells its listener whether loading
		// worked.
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public boolean d() {
		return loaded;
	}

	public void f() {
		if (loaded) {
			Log.i("AdMob", "interstitial shown: " + adUnitId);
			loaded = false;
			listener.c();
		}
	}
}
