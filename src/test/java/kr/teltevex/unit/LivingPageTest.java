/*
 * Tests the Living page, the second tab of the main activity. launchLiving starts the app through
 * its intro activity, waits for the currency seed and then selects the page. Small static helpers
 * click views, read the page's recycler rows and drive preference screens; the favourites helper
 * opens the picker, toggles boxes and tears it down. Each test reads rows and labels after idling
 * the main looper, so queued UI updates have run.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Living page: temperature, time and speed, and the size tables picked as favourites. */
@RunWith(RobolectricTestRunner.class)
public class LivingPageTest {

	/** Launches the app, waits for the currency seed and opens the Living page. */
	static ActivityController<? extends Activity> launchLiving() throws Exception {
		// A real start is a new process; Robolectric keeps the statics of the tests before.
		ReflectionHelpers.setStaticField(UnitFragment2.class, "showingCurrency", false);
		// Clearing showingCurrency first is needed because Robolectric keeps static fields between
		// tests. The intro activity starts first, and idling four seconds of looper time lets it
		// hand over to the main activity, which next() returns.
		Activity intro = AppHost.launch().get();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		ActivityController<? extends Activity> main = AppHost.next(intro);
		// Waiting for all 123 currencies keeps the seed from changing the page while the test
		// reads it.
		AppHost.await(() -> AppHost.currencyCount() == 123);
		((TabWidget) main.get().findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
		ShadowLooper.idleMainLooper();
		return main;
	}

	static SmartUnit openLiving() throws Exception {
		return (SmartUnit) launchLiving().get();
	}

	static void click(Activity a, int... ids) {
		for (int id : ids) a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	static List<String> rows(Activity a) {
		return AppHost.rows((RecyclerView) a.findViewById(R.id.tab1_list));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps a preference of a settings screen; for a list, then taps the entry of the value. */
	static void choose(Activity screen, String key, String value) {
		// The preference's row is found by identity among the adapter's items and clicked. When
		// value is null, only that click happens, which toggles a checkbox.
		ListView list = screen.findViewById(android.R.id.list);
		Object pref = ((PreferenceActivity) screen).findPreference(key);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == pref) shadowOf(list).performItemClick(i);
		}
		ShadowLooper.idleMainLooper();
		// For a ListPreference the click opens a dialog. The value's index among the entry values
		// picks the row in the latest dialog.
		if (value != null) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(dialog.getListView()).performItemClick(((ListPreference) pref).findIndexOfValue(value));
			ShadowLooper.idleMainLooper();
		}
	}

	/** Opens the favourites screen from the action bar, toggles the boxes and leaves it. */
	private static void favourites(SmartUnit main, String... boxes) throws Exception {
		assertTrue(shadowOf(main).getOptionsMenu().findItem(3).isVisible());
		shadowOf(main).clickMenuItem(3);
		ActivityController<? extends Activity> pref = AppHost.next(main);
		for (String box : boxes) choose(pref.get(), box, null);
		// The picker is torn down through its lifecycle rather than with back. Idling afterwards
		// lets the main activity refresh its tabs.
		pref.pause().stop().destroy();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void temperatureTimeAndSpeedConvertTheInput() throws Exception {
		SmartUnit main = openLiving();
		click(main, R.id.tab1_layout1);
		List<String> rows = rows(main);
		// With the default 30 on °F: (30 - 32) × 5/9 = -1.111111 °C, and adding 273.15 gives
		// 272.038889 K.
		assertEquals("30 | °F", rows.get(0));
		assertEquals("-1.111111 | °C", rows.get(1));
		assertEquals("272.038889 | K", rows.get(2));

		// The input is typed as 5, 4, 00 = 5400 on the time tab, read in seconds by its row:
		// 5,400,000 ms, 1.5 hours, 1:30:00.
		click(main, R.id.tab1_layout2, R.id.tab1_input, R.id.tab1_num5, R.id.tab1_num4, R.id.tab1_num00);
		rows = rows(main);
		assertEquals("5,400,000 | ms", rows.get(0));
		assertEquals("5,400 | sec", rows.get(1));
		assertEquals("1.5 | hour", rows.get(3));
		assertEquals("1:30:00 | hh:mm:ss", rows.get(4));

		// numok ends the entry before switching to speed: 10 ft/s × 0.3048 = 3.048 m/s, × 3.6 =
		// 10.9728 km/h.
		click(main, R.id.tab1_numok, R.id.tab1_layout3, R.id.tab1_input, R.id.tab1_num1, R.id.tab1_num0);
		rows = rows(main);
		assertEquals("10 | ft/s", rows.get(0));
		assertEquals("3.048 | m/s", rows.get(1));
		assertEquals("10.9728 | km/h", rows.get(7));
	}

	@Test
	public void sizeTablesPickedAsFavouritesShowTheirGrids() throws Exception {
		SmartUnit main = openLiving();
		String[][] expected = {
			{"Shoes", "US UK EU inch mm", "3½ | 2 | 35 | 8½ | 215"},
			{"Shoes", "US UK EU inch cm", "5 | 2½ | 35 | 9 | 22.8"},
			{"Shoes", "US UK EU inch mm", "3 | 2½ | 19 | 4 | 100"},
			{"Clothing", "US UK FR IT S-M-L", "30 | 30 | 40 | 40 | XXS"},
			{"Clothing", "US UK FR DE S-M-L", "0 | 2 | 32 | 28 | XS"},
			{"Hat", "US UK FR inch cm", "6 | 5⅞ | ½ | 18¾ | 48"},
			{"Ring", "US UK IT·NL cir(㎜) dia(㎜)", "4½ | I½ | 8 | 48 | 15.27"}};
		// Round 1 unticks temperature, time and speed and ticks the three shoe tables. Round 2
		// swaps the shoes for men's and women's clothing and hat. Round 3 unticks men's clothing,
		// so women's clothing and hat move up and ring takes the last tab.
		String[][] picks = {
			{"pref_temperature", "pref_time", "pref_speed", "pref_shoesmen", "pref_shoeswomen", "pref_shoeskids"},
			{"pref_shoesmen", "pref_shoeswomen", "pref_shoeskids", "pref_clothingmen", "pref_clothingwomen", "pref_hat"},
			{"pref_clothingmen", "pref_ring"}};
		int[] tabs = {R.id.tab1_layout1, R.id.tab1_layout2, R.id.tab1_layout3};
		int[] labels = {R.id.text_living1, R.id.text_living2, R.id.text_living3};
		// Index into expected; it advances once per checked tab across all rounds.
		int shown = 0;
		click(main, R.id.tab1_layout1);
		for (String[] pick : picks) {
			favourites(main, pick);
			// A two-box round checks only the last tab, where the newly ticked table lands.
			for (int t = pick.length == 2 ? 2 : 0; t < 3; t++, shown++) {
				click(main, tabs[t]);
				String header = text(main, R.id.unit_value151) + " " + text(main, R.id.unit_value152) + " "
						+ text(main, R.id.unit_value153) + " " + text(main, R.id.unit_value154) + " " + text(main, R.id.unit_value155);
				String[] e = expected[shown];
				assertEquals(e[0], text(main, labels[t]));
				assertEquals(e[1], header);
				assertEquals(e[2], rows(main).get(0));
			}
		}
	}

	/** The time tab carries hours: one hour is 3,600,000 ms and 3.6e9 µs; hh:mm:ss rounds and signs. */
	@Test
	public void timeTabRules() throws Exception {
		// A UnitTab built straight from the context, with no activity, uses hours as its base: 1 h
		// = 3.6e6 ms = 3.6e9 µs.
		UnitTab time = new UnitTab(AppHost.context(), "tab_time");
		assertEquals(3.6e9, time.baseToUnit("\u03bcs", 1), 1e-3);
		assertEquals(1, time.unitToBase("ms", 3.6e6), 1e-12);
		assertEquals(1, time.unitToBase("\u03bcs", 3.6e9), 1e-12);

		SmartUnit main = openLiving();
		click(main, R.id.tab1_layout2, R.id.tab1_input, R.id.tab1_num7, R.id.tab1_num1, R.id.tab1_num9, R.id.tab1_num9, R.id.tab1_numpoint);
		// Seconds entered as 7199.999999 are 1:59:59.999999, so the hh:mm:ss row shows 2:00:00
		// because it rounds.
		for (int i = 0; i < 6; i++) click(main, R.id.tab1_num9);
		assertEquals("2:00:00 | hh:mm:ss", rows(main).get(4));
		// Clear, minus, 1, 8, 00 enters -1800 seconds. The row shows -0:30:00, with the sign kept
		// even though the hours are zero.
		click(main, R.id.tab1_numclear, R.id.tab1_4minus, R.id.tab1_num1, R.id.tab1_num8, R.id.tab1_num00);
		assertEquals("-1800", text(main, R.id.tab1_input));
		assertEquals("-0:30:00 | hh:mm:ss", rows(main).get(4));
	}
}
