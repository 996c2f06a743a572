// Stand-in for AdMob's ad listener: a(int) the ad failed to load, c() the ad closed.
package com.google.android.gms.ads;

public abstract class a_2 {

	public void a(int errorCode) {
	}

	public void c() {
	}
}
