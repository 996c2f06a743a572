/*
 * Runnable that reports a shown reward ad through AdFactory.nativeRewardAdShow().
 */
package com.teltano.ad;

class UnityShowTask implements Runnable {
	final UnityAdsProvider provider;

	UnityShowTask(UnityAdsProvider provider) {
		this.provider = provider;
	}

	@Override
	public void run() {
		AdFactory.nativeRewardAdShow();
	}
}
