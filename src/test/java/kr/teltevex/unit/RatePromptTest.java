/*
 * Tests the rate prompt that the back key can raise and the expiry notice shown at start. launch
 * sets the stored launch count so that the start under test is the given launch, then closes the
 * expiry notice. The dialog, click, back, preference and offline helpers come from AdFreeTest.
 * Whether back raises the prompt or finishes the activity depends on the launch number, the
 * earlier answers kept in preferences and the network.
 */
package kr.teltevex.unit;

import static kr.teltevex.unit.AdFreeTest.alert;
import static kr.teltevex.unit.AdFreeTest.click;
import static kr.teltevex.unit.AdFreeTest.offline;
import static kr.teltevex.unit.AdFreeTest.prefs;
import static kr.teltevex.unit.AdFreeTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate prompt on the back key, and the expiry notice; both lead to the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

	@Test
	public void backAtFifthLaunchAsksForRating() throws Exception {
		// At launch 5 the first back press raises the prompt instead of finishing. The positive
		// answer opens the store page and then finishes.
		SmartUnit main = launch(5);
		pressBack(main);
		AlertDialog rate = alert(main, R.string.rate_msg);
		assertNotNull(rate);
		assertFalse(main.isFinishing());
		click(rate, AlertDialog.BUTTON_POSITIVE);
		assertStorePage(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void expiryNoticeOpensStorePage() throws Exception {
		// Here the expiry notice is answered with its positive button; it opens the store but
		// leaves the activity running.
		SmartUnit main = AppHost.launchMain();
		AlertDialog notice = alert(main, R.string.expire_error);
		assertNotNull(notice);
		click(notice, AlertDialog.BUTTON_POSITIVE);
		assertStorePage(main);
		assertFalse(main.isFinishing());
	}

	/** "Later" exits and asks again at the next turn; "no thanks" exits and never asks again. */
	@Test
	public void ratePromptAnswers() throws Exception {
		SmartUnit main = launch(5);
		pressBack(main);
		// The neutral answer is stored in preferences, which persist across the launches of this
		// test, so launch 8 still asks.
		click(alert(main, R.string.rate_msg), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());

		main = launch(8);
		pressBack(main);
		// After the negative answer at 8, launch 11, although on the schedule, no longer asks.
		click(alert(main, R.string.rate_msg), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());

		main = launch(11);
		pressBack(main);
		assertNull(alert(main, R.string.rate_msg));
		assertTrue(main.isFinishing());
	}

	/** Asked at launches 5, 8, 11 and 14 only, and only online; the next back key exits. */
	@Test
	public void ratePromptSchedule() throws Exception {
		// 4, 6 and 17 are off the schedule, and 14 is on it; 17 shows the schedule stops after 14.
		for (int launch : new int[] {4, 6, 14, 17}) {
			SmartUnit main = launch(launch);
			pressBack(main);
			AlertDialog rate = alert(main, R.string.rate_msg);
			assertEquals("launch " + launch, launch == 14, rate != null);
			assertEquals("launch " + launch, launch != 14, main.isFinishing());
			if (rate != null) {
				// Cancelling without an answer leaves no second prompt, so the next back press
				// exits.
				rate.cancel();
				pressBack(main);
				assertTrue(main.isFinishing());
			}
		}
		SmartUnit main = launch(5);
		// The network goes offline after the start, so the check happens when back is pressed.
		offline();
		pressBack(main);
		assertNull(alert(main, R.string.rate_msg));
		assertTrue(main.isFinishing());
	}

	/** Launches the app so that this is its given launch, and closes the expiry notice ("later"). */
	private static SmartUnit launch(int count) throws Exception {
		// Stores count - 1 earlier launches; the start that follows is then the count-th.
		prefs().edit().putInt("smartcount", count - 1).apply();
		SmartUnit main = AppHost.launchMain();
		click(alert(main, R.string.expire_error), AlertDialog.BUTTON_NEGATIVE);
		return main;
	}

	private static void assertStorePage(SmartUnit main) {
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=kr.teltevex.unit", store.getDataString());
	}
}
