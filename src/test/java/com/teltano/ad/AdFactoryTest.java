/*
 * Checks the ad layer against the SDK stubs under Robolectric: interstitial reloads, provider
 * rotation and failover, the reward callbacks reaching the game, and polling order. Stub
 * interstitial loads finish only when the main looper is idled, so the tests idle between steps
 * and read results back from ShadowLog by tag.
 */
package com.teltano.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltano.ad.AdProvider.ProviderType;
import com.teltano.bigbang.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {

	@Before
	public void launchGame() {
		// AdFactory's state outlives a test in Robolectric's shared sandbox.
		AdFactory.providers.clear();
		// Launching runs MainActivity.onCreate, which sets STATIC_REF and starts ads; the
		// providers built below take STATIC_REF.
		Robolectric.setupActivity(MainActivity.class);
	}

	private static int lines(String tag) {
		// Each stub show logs exactly one line under its tag, so this counts the ads shown so far.
		return ShadowLog.getLogsForTag(tag).size();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showAdShowsGdtInterstitialAndReloadsAfterClose() {
		AdFactory.showAd();
		idle();
		assertEquals(1, lines("GDT"));

		// A second line shows an interstitial was loaded again after the first one closed, since
		// the stub's show does nothing while unloaded.
		AdFactory.showAd();
		idle();
		assertEquals(2, lines("GDT"));
	}

	@Test
	public void addProviderTakesNextTypeAndWrapsToFirst() throws Exception {
		Field types = AdFactory.class.getDeclaredField("providerTypes");
		types.setAccessible(true);
		// The static array outlives this test, so it is saved here and put back in finally.
		Object saved = types.get(null);
		types.set(null, new ProviderType[] {ProviderType.Gdt, ProviderType.Baidu, ProviderType.AdMob});
		try {
			AdFactory.providers.clear();
			// With this order, Gdt yields a Baidu provider, Baidu an AdMob one, and AdMob, the
			// last entry, wraps to index 0 and yields a Gdt one.
			AdFactory.addProvider(ProviderType.Gdt);
			AdFactory.addProvider(ProviderType.Baidu);
			AdFactory.addProvider(ProviderType.AdMob);
		} finally {
			types.set(null, saved);
		}
		assertEquals(3, AdFactory.providers.size());
		assertTrue(AdFactory.providers.get(0) instanceof BaiduProvider);
		assertTrue(AdFactory.providers.get(1) instanceof AdMobProvider);
		assertTrue(AdFactory.providers.get(2) instanceof GdtProvider);
	}

	@Test
	public void adMobLoadFailureAppendsNextProvider() {
		AdMobListener listener = new AdMobListener(new AdMobProvider(MainActivity.STATIC_REF));
		// Cleared here so the size check below counts only what the failure callback adds.
		AdFactory.providers.clear();

		listener.a(3);

		assertEquals(1, AdFactory.providers.size());
		assertTrue(AdFactory.providers.get(0) instanceof GdtProvider);
	}

	private static void assertShowsOnceLoadedAndReloads(AdProvider provider, String tag) {
		// Counts rise only across isReady calls that return true, so a ready provider's isReady is
		// expected to show its ad and leave it unready until its next load runs on the following
		// idle.
		assertFalse(provider.isReady());
		idle();
		assertTrue(provider.isReady());
		assertEquals(1, lines(tag));
		assertFalse(provider.isReady());
		idle();
		assertTrue(provider.isReady());
		assertEquals(2, lines(tag));
	}

	@Test
	public void adMobProviderShowsOnceLoaded() {
		assertShowsOnceLoadedAndReloads(new AdMobProvider(MainActivity.STATIC_REF), "AdMob");
	}

	@Test
	public void baiduProviderShowsOnceLoaded() {
		assertShowsOnceLoadedAndReloads(new BaiduProvider(), "Baidu");
	}

	private static List<String> gameLog() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Game")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void rewardAdReachesGameInOrder() {
		AdFactory.showRewardAd();

		// No idle is needed because the Unity stub calls back at once and the stub activity runs
		// GL-thread tasks at once; its four callbacks must give exactly these three lines.
		assertEquals(Arrays.asList("reward ad shown", "reward ad completed", "reward ad dismissed"), gameLog());
	}

	@Test
	public void skippedRewardVideoGivesNoCompletion() {
		new UnityAdsProvider(MainActivity.STATIC_REF).onVideoCompleted("rewardVideo", true);

		// A skipped video must send nothing at all to the game.
		assertTrue(gameLog().isEmpty());
	}

	@Test
	public void pollStopsAtFirstReadyProvider() {
		List<String> asked = new ArrayList<>();
		AdFactory.providers.clear();
		AdFactory.providers.add(new AdProvider() {
			@Override
			public boolean isReady() {
				asked.add("not ready");
				return false;
			}
		});
		AdFactory.providers.add(new AdProvider() {
			@Override
			public boolean isReady() {
				asked.add("ready");
				return true;
			}
		});
		AdFactory.providers.add(new AdProvider() {
			@Override
			public boolean isReady() {
				asked.add("after ready");
				return true;
			}
		});

		// run asks providers in list order and must stop at the first ready one, never asking the
		// third.
		new PollAdsTask().run();

		assertEquals(Arrays.asList("not ready", "ready"), asked);
	}
}
