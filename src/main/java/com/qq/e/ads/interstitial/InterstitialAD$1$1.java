/*
 * Runnable that finishes setting up an InterstitialAD once a POFactory is available. It builds the
 * view, attaches an ADListenerAdapter, flags the owner through access$3200, and then replays the
 * loadAD calls counted in f.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class InterstitialAD$1$1 implements Runnable {

	private InterstitialAD$1 outer;
	private POFactory factory;

	InterstitialAD$1$1(InterstitialAD$1 outer, POFactory factory) {
		this.outer = outer;
		this.factory = factory;
	}

	@Override
	public void run() {
		try {
			if (this.factory != null) {
				this.outer.d.a = this.factory.getIADView(this.outer.a, this.outer.b, this.outer.c);
				this.outer.d.a.setAdListener(this.outer.d.new ADListenerAdapter());
				InterstitialAD.access$3200(this.outer.d, true);
				// The post-decrement runs loadAD exactly f times: with f = 2 it loads twice and
				// leaves f at -1.
				while (this.outer.d.f-- > 0) {
					this.outer.d.loadAD();
				}
			}
		} catch (Throwable th) {
			GDTLogger.e("Exception while init IAD Core", th);
			return;
		} finally {
			// finally runs after the catch's return too, so the flag is set to true on success, on
			// failure, and when factory is null.
			InterstitialAD.access$3200(this.outer.d, true);
		}
	}
}
