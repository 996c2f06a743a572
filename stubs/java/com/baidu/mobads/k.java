// Stand-in for Baidu's interstitial ad: c() loads, completing on the main thread's next turn as a
// network's answer would; a() tells whether one is loaded; a(Activity) shows it, logging one line
// (tag "Baidu"), unloads and reports the ad shown, then closed.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class k {
	private l listener;
	private boolean loaded;

	public k(Context context) {
	}

	public void a(l listener) {
		this.listener = listener;
	}

	public void c() {
		// Always succeeds; Baidu's interstitial can instead report a failure through its listener.
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.a();
		});
	}

	public boolean a() {
		return loaded;
	}

	public void a(Activity activity) {
		if (loaded) {
			Log.i("Baidu", "interstitial shown");
			loaded = false;
			listener.b();
			listener.c();
		}
	}
}
