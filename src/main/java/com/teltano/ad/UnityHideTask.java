/*
 * Runnable that reports a dismissed reward ad through AdFactory.nativeRewardAdDismiss().
 */
package com.teltano.ad;

class UnityHideTask implements Runnable {
	final UnityAdsProvider provider;

	UnityHideTask(UnityAdsProvider provider) {
		this.provider = provider;
	}

	@Override
	public void run() {
		AdFactory.nativeRewardAdDismiss();
	}
}
