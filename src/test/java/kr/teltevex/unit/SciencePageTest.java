package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/**
 * Science page (UnitFragment3): every category converts and shows its note; the rules under it.
 * The helpers here are shared with MiscPageTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SciencePageTest {

	@After
	public void tearDown() {
		RewardedVideoAd.setFillForTest(false);
		SmartUnit.adFree = false;
	}

	/** Launches the app, earns the ad-free reward (which shows the notes) and opens a page. */
	static SmartUnit openPage(int page) throws Exception {
		RewardedVideoAd.setFillForTest(true);
		SmartUnit main = AppHost.launchMain();
		((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
		ShadowLooper.idleMainLooper();
		((NavigationView) main.findViewById(R.id.drawer_view)).getMenu().performIdentifierAction(R.id.drawer_adfree, 0);
		AppHost.next(main).get().findViewById(R.id.ads_remove).performClick();
		ShadowLooper.idleMainLooper();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page, false);
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** Opens the page's favourites screen, resets it, ticks the given boxes and closes it. */
	static void favourites(SmartUnit main, int... boxes) throws Exception {
		shadowOf(main).clickMenuItem(2);
		ActivityController<? extends Activity> pref = AppHost.next(main);
		ListView list = pref.get().findViewById(android.R.id.list);
		Toolbar bar = (Toolbar) ((ViewGroup) list.getParent().getParent().getParent()).getChildAt(0);
		bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
		for (int box : boxes) list.performItemClick(null, box, 0);
		pref.pause().stop().destroy();
		ShadowLooper.idleMainLooper();
	}

	/** Picks a unit in the selector's dialog, by its label. */
	static void pick(SmartUnit main, int selector, String unit) {
		main.findViewById(selector).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(unit));
		ShadowLooper.idleMainLooper();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks what a tab of a page shows: ids are the page's selector, list and formula line; each
	 * case is {unit shown in the selector, a row of the list, the note}.
	 */
	static void expect(SmartUnit main, int[] ids, String[] shown) {
		List<String> rows = AppHost.rows((RecyclerView) main.findViewById(ids[1]));
		assertEquals(shown[0], text(main, ids[0]));
		assertTrue(shown[1] + " in " + rows, rows.contains(shown[1]));
		assertEquals(View.VISIBLE, main.findViewById(ids[2]).getVisibility());
		assertEquals(shown[2], text(main, ids[2]));
	}

	@Test
	public void everyCategoryConvertsAndShowsItsNote() throws Exception {
		SmartUnit main = openPage(2);
		int[] tabs = {R.id.tab2_layout0, R.id.tab2_layout1, R.id.tab2_layout2, R.id.tab2_layout3};
		int[] ids = {R.id.tab2_selector, R.id.tab2_list, R.id.tab2_formula};
		// Pressure, force, work and power are the default favourites; the others are picked.
		int[][] boxes = {{}, {4, 5, 6, 7}, {8, 9, 10, 11}};
		String[][][] shown = {{
				{"atm", "101,325 | Pa", "1 standard atmosphere(atm) = 101,325Pa"},
				{"N", "100,000 | dyn", "1 newton(N) = 1kg·m/s²"},
				{"J", "0.737562 | ft·lbf", "1 joule(J) = 1N x 1m = 1Ws"},
				{"HP", "745.7 | W", "1 horsepower(HP) ≈ 745.7W"}}, {
				{"N·m", "0.737562 | lbf·ft", "1N·m = 1N x 1m"},
				{"gal(US)/min", "3.785412 | l/min", "1gal(US) ≈ 3.785l"},
				{"A", "0.1 | EMU (abA)", "1 ampere(A) = 1,000mA"},
				{"V", "100,000,000 | EMU (abV)", "1 volt(V) = 1,000mV"}}, {
				{"lb/ft³", "16.018463 | kg/m³", "1lb/ft³ ≈ 16.018kg/m³"},
				{"cP", "1 | mPa·s", "1 poise = 100 centi poises(cP)"},
				{"％", "10,000 | ppm", "1％ = 1/100 = 10,000ppm"},
				{"km", "0.000003 | light-second", "1km = 1,000m"}}};
		for (int group = 0; group < 3; group++) {
			if (group > 0) favourites(main, boxes[group]);
			for (int tab = 0; tab < 4; tab++) {
				main.findViewById(tabs[tab]).performClick();
				if (group == 0 && tab == 3) pick(main, R.id.tab2_selector, "HP");
				expect(main, ids, shown[group][tab]);
			}
		}
	}

	/** Every unit that the global lists offer converts there and back and has a note. */
	@Test
	public void globalListsRoundTripAndHaveNotes() {
		Context context = AppHost.context();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("mycountry", "1").commit();
		String[] keys = {"tab_pressure", "tab_force", "tab_work", "tab_power", "tab_torque", "tab_flow",
				"tab_current", "tab_voltage", "tab_density", "tab_viscosity", "tab_concentration", "tab_astronomy",
				"tab_angle", "tab_data", "tab_fuel", "tab_cooking", "tab_illuminance", "tab_radiation", "tab_prefix",
				"tab_timezone", "tab_bloodsugar"};
		for (String key : keys) {
			UnitTab tab = new UnitTab(context, key);
			for (String unit : tab.units) {
				for (double value : new double[] {0.37, 12.5}) {
					assertEquals(key + " " + unit, value, tab.baseToUnit(unit, tab.unitToBase(unit, value)), value * 1e-12);
				}
				String note = tab.describe(unit, 0);
				assertFalse(key + " " + unit, note.isEmpty() || note.equals(unit));
			}
		}
		assertTrue(Arrays.asList(new UnitTab(context, "tab_angle").units).contains("mil (NATO)"));
		// The psf note and the psf factor agree: 1 psi is 144 psf.
		UnitTab pressure = new UnitTab(context, "tab_pressure");
		assertEquals("1 psi (lbf/in²) = 144 psf (lbf/ft²)", pressure.describe("psf (lbf/ft²)", 0));
		assertEquals(144, pressure.baseToUnit("psf (lbf/ft²)", pressure.unitToBase("psi (lbf/in²)", 1)), 1e-9);
	}
}
