// Stand-in for Unity Ads: init fetches at once; show logs one line (tag "UnityAds") and plays the
// video of the selected zone to its end, reporting it shown, started, completed and hidden.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean fetched;
	private static String zone;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.listener = listener;
		fetched = true;
		listener.onFetchCompleted();
	}

	/** Nothing is drawn here, so the activity is not kept. */
	public static void changeActivity(Activity activity) {
	}

	public static void setZone(String zone) {
		UnityAds.zone = zone;
	}

	public static boolean canShow() {
		return fetched;
	}

	public static boolean canShowAds() {
		return fetched;
	}

	public static void show() {
		Log.i("UnityAds", "video shown: " + zone);
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted(zone, false);
		listener.onHide();
	}
}
