/*
 * Base ad source; by default isReady() reports false and show() does nothing.
 */
package com.teltano.ad;

public class AdProvider {
	
	public AdProvider() {}

	public enum ProviderType {
		AdMob,
		Gdt,
		Baidu
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}

}
