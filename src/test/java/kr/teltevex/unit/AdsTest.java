package kr.teltevex.unit;

import static kr.teltevex.unit.AdFreeTest.drawer;
import static kr.teltevex.unit.AdFreeTest.offline;
import static kr.teltevex.unit.AdFreeTest.prefs;
import static kr.teltevex.unit.AdFreeTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

/** Banners, the house strip, Intro's interstitial and its timing, and the ad-free window. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static final long HOURS_6 = 21600000L;

	@After
	public void tearDown() {
		SmartUnit.adFree = false;
	}

	@Test
	public void noFillShowsHouseStrip() throws Exception {
		SmartUnit main = AppHost.launchMain();
		LinearLayout strip = main.findViewById(R.id.st_bottom);
		assertEquals(R.drawable.st_port50_w, shadowOf(strip.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, main.findViewById(R.id.tab0_formula).getVisibility());
	}

	/** Dark styles get the dark house strip. */
	@Test
	public void houseStripFollowsStyle() throws Exception {
		prefs().edit().putString("style_unit", "2").apply();
		SmartUnit main = AppHost.launchMain();
		LinearLayout strip = main.findViewById(R.id.st_bottom);
		assertEquals(R.drawable.st_port50_b, shadowOf(strip.getBackground()).getCreatedFromResId());
	}

	@Test
	public void laterLaunchRequestsInterstitialAndHandsOn() throws Exception {
		prefs().edit().putInt("smartcount", 2).apply();
		Intro intro = (Intro) AppHost.launch().get();
		assertNotNull(intro.mInterstitialAd);
		// The "no fill" hands on at once, without waiting for the intro's timer.
		assertEquals(SmartUnit.class.getName(), started(intro));
		assertTrue(intro.isFinishing());
	}

	/** Ads only from smartcount 2 and online; 1.4 s within 6 h of a reward, else 2.2 s. */
	@Test
	public void introWaitsByLaunchNetworkAndReward() throws Exception {
		prefs().edit().putInt("smartcount", 1).apply();
		assertEquals(2200, handOnMillis(), 50);
		prefs().edit().putInt("smartcount", 5).putLong("rewarded_time", System.currentTimeMillis() - HOURS_6 + 60000).apply();
		assertEquals(1400, handOnMillis(), 50);
		prefs().edit().putLong("rewarded_time", System.currentTimeMillis() - HOURS_6 - 1000).apply();
		assertTrue(handOnMillis() < 1400);
		offline();
		assertEquals(2200, handOnMillis(), 50);
	}

	/** Within 6 h of a reward no banner loads and the formula lines show; after it, the banner is back. */
	@Test
	public void adFreeWindowLastsSixHours() throws Exception {
		prefs().edit().putLong("rewarded_time", System.currentTimeMillis() - HOURS_6 - 60000).apply();
		SmartUnit main = AppHost.launchMain();
		assertEquals(View.VISIBLE, main.findViewById(R.id.adview).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tab0_formula).getVisibility());

		prefs().edit().putLong("rewarded_time", System.currentTimeMillis() - HOURS_6 + 1830000).apply();
		main = AppHost.launchMain();
		LinearLayout strip = main.findViewById(R.id.st_bottom);
		assertEquals(View.GONE, main.findViewById(R.id.adview).getVisibility());
		assertNull(strip.getBackground());
		assertEquals(0, strip.getLayoutParams().height);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab0_formula).getVisibility());
		drawer(main, 0);
		String title = ((NavigationView) main.findViewById(R.id.drawer_view)).getMenu().findItem(R.id.drawer_adfree).getTitle().toString();
		assertTrue(title, title.matches("Remove ads  \\((29|30) min\\)"));
	}

	/** Back on the intro after its first second goes straight on; within it, it ends the process. */
	@Test
	public void introBackKeyByTime() throws Exception {
		ActivityController<? extends Activity> launched = AppHost.launch();
		Intro intro = (Intro) launched.get();
		Thread.sleep(Math.max(0, intro.startTime + 1001 - System.currentTimeMillis()));
		pressBack(intro);
		assertEquals(SmartUnit.class.getName(), started(intro));
		assertTrue(intro.isFinishing());
		launched.pause().stop().destroy();

		// Launched warm, the intro takes far less than a second to come up.
		intro = (Intro) AppHost.launch().get();
		SecurityManager keep = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			pressBack(intro);
			fail("back within the first second did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(keep);
		}
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(started(intro));
	}

	/** The class of the activity that this one asked for last, or null. */
	static String started(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Launches the intro and returns how long (ms of the main looper's clock) it takes to hand on to the main screen. */
	private static long handOnMillis() throws Exception {
		long begin = SystemClock.uptimeMillis();
		Intro intro = (Intro) AppHost.launch().get();
		while (SystemClock.uptimeMillis() - begin < 5000) {
			String next = started(intro);
			if (next != null) {
				assertEquals(SmartUnit.class.getName(), next);
				return SystemClock.uptimeMillis() - begin;
			}
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		return -1;
	}
}
