// Stand-in for GDT's interstitial ad: a load completes on the main thread's next turn, as a
// network's answer would; show logs one line (tag "GDT"), unloads and reports the ad closed.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAD {
	private final String posId;
	private AbstractInterstitialADListener listener;
	private boolean loaded;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		// Always succeeds; GDT's can call onNoAD when no ad is served.
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.onADReceive();
		});
	}

	public void show() {
		if (loaded) {
			Log.i("GDT", "interstitial shown: " + posId);
			loaded = false;
			listener.onADClosed();
		}
	}
}
