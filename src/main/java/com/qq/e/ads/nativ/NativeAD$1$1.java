package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class NativeAD$1$1 implements Runnable {

	private NativeAD$1 b;
	
	private POFactory a;

	NativeAD$1$1(NativeAD$1 outer, POFactory factory) {
		this.b = outer;
		this.a = factory;
	}

	@Override
	public void run() {
		try {
			if (this.a != null) {
				this.b.d.a = this.a.getNativeADDelegate(this.b.a, this.b.b, this.b.c, this.b.d.new ADListenerAdapter());
				NativeAD.access$3200(this.b.d, true);
				// Browser type and download policy stored before the delegate existed are applied
				// now, ahead of the queued loads.
				if (this.b.d.g != null) {
					this.b.d.setBrowserType(this.b.d.g);
				}
				if (this.b.d.h != null) {
					this.b.d.setDownAPPConfirmPolicy(this.b.d.h);
				}
				// Each queued count is loaded once, in list order.
				for (Integer count : this.b.d.e) {
					this.b.d.loadAD(count);
				}
			}
		} catch (Throwable e) {
			GDTLogger.e("Exception while init Native Core", e);
			return;
		} finally {
			// Runs whether or not the delegate was created.
			NativeAD.access$3200(this.b.d, true);
		}
	}
}
