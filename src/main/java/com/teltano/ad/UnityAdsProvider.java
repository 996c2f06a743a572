/*
 * Drives Unity rewarded video. The constructor initialises the SDK with this object as listener.
 * rewardReady becomes true once a fetch completes. Show, hide and unskipped completion callbacks
 * are forwarded to the GL thread as tasks, which call the AdFactory native hooks. showReward
 * selects the "rewardVideo" zone and shows only when both canShow checks pass.
 */
package com.teltano.ad;

import android.util.Log;

import com.teltano.bigbang.MainActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityAdsProvider implements IUnityAdsListener {
	private MainActivity activity;
	/**
	 * Nothing shown resets this after a fetch, so it stays true for the object's lifetime.
	 */
	private boolean rewardReady;

	UnityAdsProvider(MainActivity activity) {
		this.rewardReady = false;
		this.activity = activity;
		UnityAds.init(activity, "YOUR_UNITY_GAME_ID", this);
		UnityAds.changeActivity(activity);
	}

	public void resumeActivity() {
		// Re-registers the stored activity with UnityAds on resume.
		UnityAds.changeActivity(this.activity);
	}

	public boolean isRewardReady() {
		return this.rewardReady;
	}

	public void showReward() {
		// The zone is set before the checks, so canShow() is evaluated for that zone.
		UnityAds.setZone("rewardVideo");
		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			UnityAds.show();
		}
	}

	@Override
	public void onFetchCompleted() {
		Log.d("XXX", "onFetchCompleted");
		this.rewardReady = true;
	}

	@Override
	public void onFetchFailed() {
		Log.d("XXX", "onFetchFailed");
	}

	@Override
	public void onShow() {
		this.activity.runOnGLThread(new UnityShowTask(this));
	}

	@Override
	public void onHide() {
		this.activity.runOnGLThread(new UnityHideTask(this));
	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onVideoCompleted(String zone, boolean skip) {
		// Skipped videos send no completion event, so the native reward hook fires only for
		// watched videos.
		if (!skip) {
			this.activity.runOnGLThread(new UnityCompleteTask(this));
		}
	}
}
