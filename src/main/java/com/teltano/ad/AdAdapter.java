/*
 * Lazily builds one shared ad adapter, picked by whether MainActivity.STATIC_REF is the Chinese
 * version and, if so, by the remote "AD" parameter. Subclasses fill in the empty lifecycle and
 * protected display hooks, while public show calls post tasks to the main thread.
 */
package com.teltano.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.teltano.bigbang.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class AdAdapter {

	protected Activity activity;
	protected FrameLayout rootView;

	private Handler handler;

	/**
	 * MainActivity.STATIC_REF must be set before the first call; the first adapter is cached, so
	 * later config changes never switch networks.
	 */
	public static AdAdapter getInstance() {
		if (instance == null) {
			MainActivity activity = MainActivity.STATIC_REF;
			if (!activity.isChineseVersion()) {
				instance = new AdMobAdapter(activity);
			} else {
				// Chinese version picks the ad network from the remote "AD" config parameter
				AdAdapter adapter = null;
				String type = MobclickAgent.getConfigParams(activity, "AD");
				// Calling equalsIgnoreCase on the literal makes a null parameter simply false, so
				// an unset "AD" falls through to DefaultAdAdapter.
				boolean isAdMob = "AdMob".equalsIgnoreCase(type);
				boolean isYoumi = "YOUMI".equalsIgnoreCase(type);
				if (isAdMob) {
					adapter = new AdMobAdapter(activity);
				} else if (isYoumi) {
					adapter = new YoumiAdapter(activity);
				} else {
					adapter = new DefaultAdAdapter(activity);
				}
				instance = adapter;
			}
		}

		return instance;
	}

	protected AdAdapter(Activity activity) {
		this.activity = activity;
		// Binding to the main looper runs posted tasks on the UI thread whatever thread calls
		// showBannerView or showGridWall.
		handler = new Handler(Looper.getMainLooper());
	}

	public void setRootView(FrameLayout rootView) {
		this.rootView = rootView;
	}

	public void onCreate() {
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestroy() {

	}

	public void showBannerView(boolean visible) {
		// Banner requests made before setRootView are dropped, whereas grid wall requests are
		// posted without this check.
		if (rootView != null) {
			Runnable task = new BannerShowTask(this, visible);
			handler.post(task);
		}
	}

	public void showGridWall(float x, float y) {
		Runnable task = new GridWallShowTask(this, x, y);
		handler.post(task);
	}

	/**
	 * Empty here, so ads show only in subclasses that override these hooks.
	 */
	protected void setBannerVisible(boolean visible) {
	}

	protected void setGridWallPosition(float x, float y) {
	}

	private static AdAdapter instance;

}
