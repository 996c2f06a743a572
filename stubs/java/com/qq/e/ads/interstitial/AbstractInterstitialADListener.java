// Stand-in for GDT's interstitial listener: the callbacks that GdtListener implements.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {

	public abstract void onADReceive();

	public abstract void onNoAD(int errorCode);

	public abstract void onADClosed();
}
