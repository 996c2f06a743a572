/*
 * Runnable that creates the NativeAD delegate from a POFactory with an ADListenerAdapter. It flags
 * the owner, then passes on any stored browser type and download-confirm policy. Finally it
 * replays each pending loadAD count in e, in iteration order.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class NativeAD$1$1 implements Runnable {

	private NativeAD$1 outer;
	
	private POFactory factory;

	NativeAD$1$1(NativeAD$1 outer, POFactory factory) {
		this.outer = outer;
		this.factory = factory;
	}

	@Override
	public void run() {
		try {
			if (this.factory != null) {
				this.outer.d.a = this.factory.getNativeADDelegate(this.outer.a, this.outer.b, this.outer.c, this.outer.d.new ADListenerAdapter());
				NativeAD.access$3200(this.outer.d, true);
				// g and h are applied only when non-null, so unset options leave the delegate's
				// own defaults in place.
				if (this.outer.d.g != null) {
					this.outer.d.setBrowserType(this.outer.d.g);
				}
				if (this.outer.d.h != null) {
					this.outer.d.setDownAPPConfirmPolicy(this.outer.d.h);
				}
				// Each entry in e gives one loadAD call with that count; an empty collection loads
				// nothing.
				for (Integer count : this.outer.d.e) {
					this.outer.d.loadAD(count);
				}
			}
		} catch (Throwable e) {
			GDTLogger.e("Exception while init Native Core", e);
			return;
		} finally {
			// Runs even after the catch returns, so the owner is flagged true on every path,
			// including a null factory.
			NativeAD.access$3200(this.outer.d, true);
		}
	}
}
