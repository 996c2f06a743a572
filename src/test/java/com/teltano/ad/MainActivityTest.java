/*
 * Checks that MainActivity's lifecycle drives AdFactory: launching sets STATIC_REF, adds a
 * GdtProvider and makes a reward ad ready, and pausing, resuming and destroying reach the
 * providers. Before each test the static provider list and unityProvider are reset by reflection,
 * so neither carries over from another test.
 */
package com.teltano.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.teltano.bigbang.MainActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void resetAds() throws Exception {
		// AdFactory's state outlives a test in Robolectric's shared sandbox.
		AdFactory.providers.clear();
		Field unity = AdFactory.class.getDeclaredField("unityProvider");
		unity.setAccessible(true);
		// launchStartsAds relies on this null for its first assert, that no reward ad is ready
		// before launch.
		unity.set(null, null);
	}

	@Test
	public void launchStartsAds() {
		assertFalse(AdFactory.isRewardAdReady());

		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertSame(activity, MainActivity.STATIC_REF);
		assertEquals(1, AdFactory.providers.size());
		assertTrue(AdFactory.providers.get(0) instanceof GdtProvider);
		assertTrue(AdFactory.isRewardAdReady());
	}

	@Test
	public void lifecycleReachesAdFactory() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		boolean[] shown = new boolean[1];
		AdFactory.providers.add(new AdProvider() {
			@Override
			public void show() {
				shown[0] = true;
			}
		});

		// Some step of this sequence must call show on the provider added above, and destroy must
		// leave the list empty.
		controller.pause().resume().pause().stop().destroy();

		assertTrue(shown[0]);
		assertTrue(AdFactory.providers.isEmpty());
	}
}
