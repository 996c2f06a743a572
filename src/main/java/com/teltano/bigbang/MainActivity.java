/*
 * Ties the game's activity to the ad layer: on create it stores itself in STATIC_REF and starts
 * ads, and resume, pause and destroy are passed on to AdFactory, each after the engine's own
 * handling.
 */
package com.teltano.bigbang;

import android.os.Bundle;

import com.teltano.ad.AdFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	public static MainActivity STATIC_REF;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		STATIC_REF = this;
		AdFactory.startAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdFactory.resumeAds();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdFactory.pauseAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdFactory.destroyAds();
	}
}
