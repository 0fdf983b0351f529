package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ad-free offer in the drawer: no network, no video, and a watched video. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeTest {

	@After
	public void tearDown() {
		RewardedVideoAd.setFillForTest(false);
		// The app keeps the ad-free flag in a static that only onDestroy clears.
		SmartUnit.adFree = false;
	}

	@Test
	public void adFreeWithoutNetworkShowsSnackbar() throws Exception {
		SmartUnit main = AppHost.launchMain();
		offline();
		drawer(main, R.id.drawer_adfree);
		assertEquals(main.getString(R.string.ads_nointernet), snackbar(main));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void adFreeWithoutVideoShowsNoAdAfterRetries() throws Exception {
		SmartUnit main = AppHost.launchMain();
		drawer(main, R.id.drawer_adfree);
		Activity dialog = focused(main);
		assertTrue(dialog instanceof DialogAdFree);
		ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
		assertNull(snackbar(dialog));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(main.getString(R.string.ads_empty), snackbar(dialog));
	}

	@Test
	public void watchedVideoStartsAdFreePeriod() throws Exception {
		RewardedVideoAd.setFillForTest(true);
		SmartUnit main = AppHost.launchMain();
		TextView formula = main.findViewById(R.id.tab0_formula);
		assertEquals(View.GONE, formula.getVisibility());
		drawer(main, R.id.drawer_adfree);
		Activity dialog = focused(main);
		long before = System.currentTimeMillis();
		dialog.findViewById(R.id.ads_remove).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(dialog.isFinishing());
		assertTrue(prefs().getLong("rewarded_time", 0) >= before);
		assertEquals(View.VISIBLE, formula.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab1_formula).getVisibility());
		assertEquals(0, main.findViewById(R.id.st_bottom).getLayoutParams().height);
		NavigationView nav = main.findViewById(R.id.drawer_view);
		DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START, false);
		drawer.openDrawer(GravityCompat.START, false);
		assertEquals("Remove ads  (6.0 hours)", nav.getMenu().findItem(R.id.drawer_adfree).getTitle().toString());
	}

	// ---- helpers, shared with AdsTest, RatePromptTest and AdConsentTest ----

	/** Starts the activity the given one asked for, and gives its window the focus as the system does. */
	static Activity focused(Activity from) throws ClassNotFoundException {
		return AppHost.next(from).windowFocusChanged(true).get();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(AppHost.context());
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) AppHost.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Opens the drawer and picks an item, as a user does. */
	static void drawer(SmartUnit main, int item) {
		DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START, false);
		ShadowLooper.idleMainLooper();
		((NavigationView) main.findViewById(R.id.drawer_view)).getMenu().performIdentifierAction(item, 0);
		ShadowLooper.idleMainLooper();
	}

	/** The text of the snackbar shown in an activity, or null. */
	static String snackbar(Activity activity) {
		TextView text = activity.findViewById(R.id.snackbar_text);
		return text == null ? null : text.getText().toString();
	}

	/** The shown alert dialog with this message, or null. */
	static AlertDialog alert(Context context, int message) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& context.getString(message).equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
				return (AlertDialog) dialog;
		}
		return null;
	}

	/** Clicks a dialog button; the dialog hands the click to its listener through the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}
}
