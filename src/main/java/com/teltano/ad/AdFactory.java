/*
 * Static entry point that manages a list of interstitial providers and a single Unity rewarded
 * provider. It is gated by the native nativeIsAdEnabled() check. showAd posts a PollAdsTask to the
 * UI thread, and that task walks providers. Listeners call addProvider to append the type that
 * follows theirs in providerTypes.
 */
package com.teltano.ad;

import com.teltano.ad.AdProvider.ProviderType;
import com.teltano.bigbang.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class AdFactory {
	/**
	 * Holds a single entry, so every rotation in addProvider lands on Gdt.
	 */
	private static ProviderType[] providerTypes = {ProviderType.Gdt};

	private static UnityAdsProvider unityProvider;
	static ArrayList<AdProvider> providers = new ArrayList<>();

	private static native boolean nativeIsAdEnabled();

	/**
	 * Invoked on the GL thread by the Unity show, hide and complete tasks.
	 */
	static native void nativeRewardAdCompleted();

	static native void nativeRewardAdDismiss();

	static native void nativeRewardAdShow();

	public static void startAds() {
		if (nativeIsAdEnabled()) {
			// Passing the last type makes addProvider wrap to index 0, so startAds always adds the
			// first listed type.
			addProvider(providerTypes[providerTypes.length - 1]);
			unityProvider = new UnityAdsProvider(MainActivity.STATIC_REF);
		}
	}

	public static void pauseAds() {
	}

	public static void resumeAds() {
		if (unityProvider != null) {
			unityProvider.resumeActivity();
		}
	}

	/**
	 * Calls show() on each provider before clearing the list, so later polls see no providers
	 * until addProvider runs again.
	 */
	public static void destroyAds() {
		Iterator<AdProvider> it = providers.iterator();
		while (it.hasNext()) {
			it.next().show();
		}
		providers.clear();
	}

	public static void showAd() {
		if (nativeIsAdEnabled()) {
			MainActivity.STATIC_REF.runOnUiThread(new PollAdsTask());
		}
	}

	public static boolean isRewardAdReady() {
		if (unityProvider == null) {
			return false;
		}
		return unityProvider.isRewardReady();
	}

	public static void showRewardAd() {
		if (unityProvider != null) {
			unityProvider.showReward();
		}
	}

	/**
	 * If the type is absent, the loop leaves num at length, the increment pushes it past the end,
	 * and it wraps to 0. For example, AdMob with {Gdt}: num 1, then 2, reset to 0, so Gdt is
	 * chosen.
	 */
	static void addProvider(ProviderType currentProviderType) {
		int num = 0;
		while (num < providerTypes.length && currentProviderType != providerTypes[num]) {
			num++;
		}
		// take the provider after the current one, wrapping around to the first
		num++;
		if (num >= providerTypes.length) {
			num = 0;
		}
		AdProvider provider = createProvider(providerTypes[num]);
		if (provider != null) {
			providers.add(provider);
		}
	}

	/**
	 * The default branch returns null, which addProvider skips; passing a null type throws
	 * NullPointerException at the switch.
	 */
	private static AdProvider createProvider(ProviderType type) {
		switch (type) {
			case Gdt:
				return new GdtProvider();
			case Baidu:
				return new BaiduProvider();
			case AdMob:
				return new AdMobProvider(MainActivity.STATIC_REF);
			default:
				return null;
		}
	}
}
