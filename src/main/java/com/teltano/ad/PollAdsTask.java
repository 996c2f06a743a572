/*
 * Walks AdFactory.providers in order and stops at the first provider whose isReady() returns true;
 * later providers are not queried.
 */
package com.teltano.ad;

import java.util.Iterator;

final class PollAdsTask implements Runnable {
	PollAdsTask() {
	}

	@Override
	public void run() {
		Iterator<AdProvider> it = AdFactory.providers.iterator();
		while (it.hasNext()) {
			if (it.next().isReady()) {
				return;
			}
		}
	}
}
