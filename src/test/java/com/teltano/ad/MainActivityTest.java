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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void resetAds() throws Exception {
		// AdFactory's state outlives a test in Robolectric's shared sandbox.
		AdFactory.providers.clear();
		Field unity = AdFactory.class.getDeclaredField("unityProvider");
		unity.setAccessible(true);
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
}
