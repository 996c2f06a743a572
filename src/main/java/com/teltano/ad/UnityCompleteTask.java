/*
 * Runnable that reports a completed reward video through AdFactory.nativeRewardAdCompleted().
 */
package com.teltano.ad;

class UnityCompleteTask implements Runnable {
	final UnityAdsProvider provider;

	UnityCompleteTask(UnityAdsProvider provider) {
		this.provider = provider;
	}

	@Override
	public void run() {
		AdFactory.nativeRewardAdCompleted();
	}
}
