// Stand-in for Unity Ads' listener.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onHide();

	void onVideoStarted();

	void onVideoCompleted(String zone, boolean skipped);
}
