/*
 * Checks the Living page's currency lists on the main screen. pick sets the toolbar spinner and
 * rereads the rows through LivingPageTest.rows, and settings opens the Settings activity from the
 * drawer. Changes made in another screen follow one lifecycle order: the main screen is paused and
 * stopped, the other activity sets preferences through LivingPageTest.choose and is destroyed, and
 * the main screen is restarted and resumed so it picks up the new values before the rows are read.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import kr.teltevex.unit.convert.CurrencyConverter;

/** The Living page's currency lists, their name styles and the custom list (PrefCurrency). */
@RunWith(RobolectricTestRunner.class)
public class CurrencyListTest {

	/** Picks a list in the toolbar's spinner and reads the rows. */
	private static List<String> pick(Activity main, int list) {
		Spinner spinner = main.findViewById(R.id.toolbar_spinner);
		// setSelection only records the choice; idling the looper lets the selection listener
		// rebuild the rows.
		spinner.setSelection(list);
		ShadowLooper.idleMainLooper();
		return LivingPageTest.rows(main);
	}

	/** Opens Settings from the drawer. */
	private static ActivityController<? extends Activity> settings(Activity main) throws Exception {
		((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
		((NavigationView) main.findViewById(R.id.drawer_view)).getMenu().performIdentifierAction(R.id.drawer_settings, 0);
		// Firing the drawer's settings item makes the main screen ask for an activity, which
		// AppHost.next then builds.
		return AppHost.next(main);
	}

	@Test
	public void listTypesAndNameStyles() throws Exception {
		ActivityController<? extends Activity> controller = LivingPageTest.launchLiving();
		Activity main = controller.get();
		List<String> rows = pick(main, 1);
		// List 1 has 124 rows with USD as the base; AED comes first at 3.67.
		assertEquals(124, rows.size());
		assertEquals("AED | 3.67", rows.get(0));
		rows = pick(main, 10);
		assertEquals("[USD | 1.00, AUD | 1.39, NZD | 1.52, FJD | 2.11, PGK | 3.47, XPF | 101.59]", rows.subList(0, 6).toString());
		rows = pick(main, 2);
		assertEquals(2, rows.size());
		// List 2, the custom list, starts at USD and holds two rows.
		assertEquals("USD | 1.00", rows.get(0));
		rows = pick(main, 0);
		assertEquals("[USD | 1.00, EUR | 0.85, JPY | 106.86, GBP | 0.77, CHF | 0.91, AUD | 1.39, CAD | 1.32]", rows.subList(0, 7).toString());

		// Each pair is a "currencylayout" value and the EUR row it should produce: value 1 adds
		// the symbol, value 2 adds the name.
		String[][] styles = {{"1", "EUR  € | 0.85"}, {"2", "EUR | Euro | 0.85"}};
		for (String[] style : styles) {
			ActivityController<? extends Activity> prefs = settings(main);
			// The main screen is stopped while the settings screen is in front, as Android does;
			// restart and resume are what make it apply the new style.
			controller.pause().stop();
			LivingPageTest.choose(prefs.get(), "currencylayout", style[0]);
			prefs.pause().stop().destroy();
			controller.restart().resume();
			ShadowLooper.idleMainLooper();
			assertEquals(style[1], LivingPageTest.rows(main).get(1));
		}
	}

	@Test
	public void customListFromTheFabAndFromSettings() throws Exception {
		ActivityController<? extends Activity> controller = LivingPageTest.launchLiving();
		Activity main = controller.get();
		View fab = main.findViewById(R.id.tab01_fab);
		// The button shows only while the custom list is picked.
		assertEquals(View.GONE, fab.getVisibility());
		pick(main, 2);
		assertEquals(View.VISIBLE, fab.getVisibility());
		fab.performClick();
		ActivityController<? extends Activity> custom = AppHost.next(main);
		controller.pause().stop();
		LivingPageTest.choose(custom.get(), "pref_currency0", "EUR");
		LivingPageTest.choose(custom.get(), "pref_currency1", "JPY");
		custom.pause().stop().destroy();
		controller.restart().resume();
		ShadowLooper.idleMainLooper();
		List<String> rows = LivingPageTest.rows(main);
		// The first custom slot is the base at 1.00, so JPY shows per EUR; the last row is dropped
		// before comparing.
		assertEquals("[EUR | 1.00, JPY | 126.09]", rows.subList(0, rows.size() - 1).toString());

		ActivityController<? extends Activity> settings = settings(main);
		controller.pause().stop();
		// The summary lists every slot, with "-" for an empty one.
		assertEquals("  EUR  JPY  -  -  -  -  -  -  -  -",
				((PreferenceActivity) settings.get()).findPreference("currencycustom").getSummary());
		// Choosing with no value opens the custom-list screen, which AppHost.next then starts.
		LivingPageTest.choose(settings.get(), "currencycustom", null);
		custom = AppHost.next(settings.get());
		LivingPageTest.choose(custom.get(), "pref_currency2", "GBP");
		custom.pause().stop().destroy();
		settings.pause().stop().destroy();
		controller.restart().resume();
		ShadowLooper.idleMainLooper();
		rows = LivingPageTest.rows(main);
		assertEquals("[EUR | 1.00, JPY | 126.09, GBP | 0.90]", rows.subList(0, rows.size() - 1).toString());
	}

	/** Choosing "-" moves the later codes up; the list ends at the first empty slot. */
	@Test
	public void customSlotsStayPacked() throws Exception {
		LivingPageTest.openLiving();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppHost.context());
		Activity custom = Robolectric.buildActivity(PrefCurrency.class).setup().get();
		// Clearing slot 1 with "tab_void" removes JPY and moves GBP up to slot 1; CHF, set on slot
		// 7, lands in the first empty slot, which is 2.
		for (String[] c : new String[][] {{"0", "EUR"}, {"1", "JPY"}, {"2", "GBP"}, {"1", "tab_void"}, {"7", "CHF"}}) {
			LivingPageTest.choose(custom, "pref_currency" + c[0], c[1]);
		}
		String[] slots = new String[5];
		for (int i = 0; i < 5; i++) slots[i] = prefs.getString("pref_currency" + i, "");
		assertArrayEquals(new String[] {"EUR", "GBP", "CHF", "tab_void", "tab_void"}, slots);

		prefs.edit().putString("pref_currency0", "USD").putString("pref_currency1", "tab_void").putString("pref_currency2", "EUR").commit();
		// Called with 2, loadCurrencies stops at the empty slot 1, so EUR in slot 2 is not
		// returned.
		assertArrayEquals(new String[] {"USD"}, CurrencyConverter.loadCurrencies(AppHost.context(), 2));
	}
}
