package com.qq.e.ads.interstitial;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class InterstitialAD$1$1 implements Runnable {

	private /* synthetic */ InterstitialAD$1 b;
	private /* synthetic */ POFactory a;

	InterstitialAD$1$1(InterstitialAD$1 outer, POFactory factory) {
		this.b = outer;
		this.a = factory;
	}

	@Override
	public void run() {
		try {
			if (this.a != null) {
				this.b.d.a = this.a.getIADView(this.b.a, this.b.b, this.b.c);
				this.b.d.a.setAdListener(this.b.d.new ADListenerAdapter());
				InterstitialAD.access$3200(this.b.d, true);
				// Replays loads requested before the view existed. With f = 2, loadAD runs twice
				// and f ends at -1.
				while (this.b.d.f-- > 0) {
					this.b.d.loadAD();
				}
			}
		} catch (Throwable th) {
			GDTLogger.e("Exception while init IAD Core", th);
			return;
		} finally {
			// Runs on success, on a null factory and after a caught throwable alike.
			InterstitialAD.access$3200(this.b.d, true);
		}
	}
}
