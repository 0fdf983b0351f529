/*
 * Drives the main activity's navigation drawer under Robolectric and checks what each item does.
 * The reset item acts only after its confirmation dialog. It empties the currency store and
 * removes the digit style, keeps the listed preferences, and a restart seeds the currencies again.
 * The share, e-mail, blog, more-apps and video items each start one activity, whose action, extras
 * or data are compared with string resources.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawer's reset, share, e-mail, blog, more apps and video items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * A user who said "no thanks" to the rate prompt, chose EUR and a digit style: the reset drops
	 * the digit style and keeps the rate flag, launch count, currency, region and start time.
	 */
	@Test
	public void resetClearsSettingsButTheKeptOnes() throws Exception {
		// The controller is kept, not just the activity, so the same activity can be restarted
		// after the reset.
		ActivityController<SmartUnit> main = UserSteps.openMain();
		SmartUnit unit = main.get();
		// The reset must act on a seeded store, so this waits for all 123 currencies; only then
		// does the later count of zero prove that the reset cleared it.
		assertTrue(AppHost.await(() -> AppHost.currencyCount() == 123));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(unit);
		prefs.edit().putBoolean("smartcomment", false).putString("mycurrency", "0").putString("myregion", "4")
				.putString("digitkind", "1").apply();
		// Read before the reset so the later comparison shows the start time was left as it was.
		long started = prefs.getLong("app_start_time", 0);

		UserSteps.drawer(unit, R.id.drawer_reset);
		UserSteps.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the main-thread work the button queued, such as the toast and the clearing,
		// before anything is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowToast.showedToast(unit.getString(R.string.reset_ok)));
		assertEquals(0, AppHost.currencyCount());
		assertFalse(prefs.contains("digitkind"));
		// The default is true, so this passes only if the stored false survived the reset.
		assertFalse(prefs.getBoolean("smartcomment", true));
		assertEquals(1, prefs.getInt("smartcount", 0));
		assertEquals("0", prefs.getString("mycurrency", ""));
		assertEquals("4", prefs.getString("myregion", ""));
		assertEquals(started, prefs.getLong("app_start_time", 0));

		// After the restart the currencies are seeded again. Row 9 of the first page's list shows
		// the display that applies once the digitkind preference has been removed.
		SmartUnit again = UserSteps.restarted(main).get();
		assertTrue(AppHost.await(() -> AppHost.currencyCount() == 123));
		assertEquals("25,400 | \u00b5m", UserSteps.rows(again, R.id.tab0_list).get(9));
	}

	@Test
	public void shareMailBlogMoreAppsAndVideoStartTheirIntents() throws Exception {
		SmartUnit unit = UserSteps.openMain().get();
		UserSteps.drawer(unit, R.id.drawer_share);
		// getNextStartedActivity takes the oldest started intent off the queue, so each drawer
		// click is checked right after it and the queue stays in step.
		Intent chooser = shadowOf(unit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(unit.getString(R.string.menu_sharevia), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// Share wraps its ACTION_SEND in a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(unit.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the share message, a blank line, the store link of this package and a
		// closing newline.
		assertEquals(unit.getString(R.string.share_msg) + "\n\nhttps://play.google.com/store/apps/details?id=kr.teltevex.unit\n",
				share.getStringExtra(Intent.EXTRA_TEXT));

		UserSteps.drawer(unit, R.id.drawer_email);
		Intent mail = shadowOf(unit).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(unit.getString(R.string.my_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The subject is the app version string in brackets, then the device model and a period.
		assertEquals("[" + unit.getString(R.string.app_unit_ver) + "] " + Build.MODEL + ".", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// views and items are parallel arrays: clicking the i-th drawer item must start an
		// ACTION_VIEW on the i-th URI.
		String[] views = {unit.getString(R.string.my_homepage_unit), "market://search?q=pub:\"Example Vendor Ltd.\"",
				"http://www.youtube.com/watch?v=" + unit.getString(R.string.my_youtube_unit)};
		int[] items = {R.id.drawer_blog, R.id.drawer_moreapps, R.id.drawer_youtube};
		for (int i = 0; i < items.length; i++) {
			UserSteps.drawer(unit, items[i]);
			Intent view = shadowOf(unit).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(views[i], view.getDataString());
		}
	}
}
