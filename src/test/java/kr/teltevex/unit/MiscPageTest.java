/*
 * Tests the Misc page, the fourth tab, through helpers of SciencePageTest. openPage opens the tab,
 * favourites ticks picker boxes by number, pick chooses a unit in the selector, and expect
 * compares the selector, a list row and the formula note. The converters are checked for unit, row
 * and note, and the tables for header, grid row and note with the number input hidden. The last
 * two tests trace degree-minute-second entry and time-zone offsets. tearDown resets two static
 * flags because Robolectric keeps statics between tests.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Misc page (UnitFragment4): the converters show their values and notes, the tables their grids;
 * then the angle and time zone rows. Uses the helpers of SciencePageTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscPageTest {

	/**
	 * The four tab ids in slot order. IDS lists selector, list and formula in the order of the
	 * three strings in each expected entry.
	 */
	private static final int[] TABS = {R.id.tab3_layout0, R.id.tab3_layout1, R.id.tab3_layout2, R.id.tab3_layout3};
	private static final int[] IDS = {R.id.tab3_selector, R.id.tab3_list, R.id.tab3_formula};
	private static final int[] DIGITS = {R.id.tab3_num0, R.id.tab3_num1, R.id.tab3_num2, R.id.tab3_num3,
			R.id.tab3_num4, R.id.tab3_num5, R.id.tab3_num6, R.id.tab3_num7, R.id.tab3_num8, R.id.tab3_num9};

	@After
	public void tearDown() {
		RewardedVideoAd.setFillForTest(false);
		SmartUnit.adFree = false;
	}

	/** Presses keypad keys: digits, '.' the point (degree) key, '-' minus, 'c' clear. */
	private static void type(SmartUnit main, String keys) {
		for (char key : keys.toCharArray()) {
			// Any other character indexes DIGITS by key - '0', so only digits and the three named
			// keys are valid; for example 'x' would fail with an index out of bounds.
			int id = key == '.' ? R.id.tab3_numpoint : key == '-' ? R.id.tab3_4minus : key == 'c' ? R.id.tab3_numclear
					: DIGITS[key - '0'];
			main.findViewById(id).performClick();
		}
	}

	private static List<String> rows(SmartUnit main) {
		return AppHost.rows((RecyclerView) main.findViewById(R.id.tab3_list));
	}

	@Test
	public void everyConverterConvertsAndShowsItsNote() throws Exception {
		SmartUnit main = SciencePageTest.openPage(3);
		// Angle, data, fuel and cooking are the default favourites; blood sugar goes alone.
		int[][] boxes = {{}, {4, 5, 6, 8}, {9}};
		String[][][] shown = {{
				{"deg", "10˚ 30' 00\" | deg min sec", "1 circle = 360˚\n1˚ = 60' = 3,600\""},
				{"bit", "0.125 | Byte", "1 Byte = 8 bit"},
				{"mi/gal (US)", "0.425144 | km/l", "1mi/gal(US) ≈ 0.42514km/l\n1gal(US) ≈ 3.785l"},
				{"teaspoon (US)", "4.928922 | ml", "1 teaspoon (US) ≈ 4.929ml\n3 teaspoons = 1 tablespoon"}}, {
				{"lux", "0.092903 | foot-candle", "1 lux(lx) = 1lm/m²"},
				{"μSv", "0.001 | mSv (mGy)", "1Sv = 1,000,000μSv"},
				{"(no prefix)", "1,000 | m(milli)", "1 = 10⁰"},
				{"GMT+1h (CET)", "20 : 00 | GMT+9h", "GMT+1h : W.Africa Time, Paris"}}, {
				{"mg/dL", "5.550745 | mmol/L", "1mmol/L = 18.0156mg/dL (glucose)"}}};
		for (int group = 0; group < 3; group++) {
			if (group > 0) SciencePageTest.favourites(main, boxes[group]);
			for (int tab = 0; tab < shown[group].length; tab++) {
				main.findViewById(TABS[tab]).performClick();
				if (group == 0 && tab == 0) {
					// 10.30 then the degree key: 10˚30', shown as d˚ m' s" and in radians.
					main.findViewById(R.id.tab3_input).performClick();
					type(main, "10.30.");
					assertEquals("10˚30'", SciencePageTest.text(main, R.id.tab3_input));
					// 10˚30' is 10.5˚, and 10.5 × π / 180 = 0.18326 rad.
					assertTrue(rows(main).contains("0.18326 | rad"));
				}
				SciencePageTest.expect(main, IDS, shown[group][tab]);
			}
		}
		// After the last group the blood sugar converter is still shown, so its list must also
		// hold this row.
		assertTrue(rows(main).contains("5.111498 | Hb-A1c"));
	}

	@Test
	public void tablesShowTheirGrids() throws Exception {
		SmartUnit main = SciencePageTest.openPage(3);
		// Ticking boxes 7, 10, 11 and 12 puts the four tables in tabs 0 to 3, in the order of
		// shown.
		SciencePageTest.favourites(main, 7, 10, 11, 12);
		int[] four = {R.id.unit_value341, R.id.unit_value342, R.id.unit_value343, R.id.unit_value344};
		int[] five = {R.id.unit_value351, R.id.unit_value352, R.id.unit_value353, R.id.unit_value354, R.id.unit_value355};
		String[][] shown = {
				{"Dec Hex Bin ASCII", "65 | 41 | 0100 0001 | A", "Dec[10]   Hex[16]   Bin[2]   ASCII"},
				{"AWG inch mm kcmil mm²", "10 | 0.102 | 2.59 | 10.4 | 5.26", "AWG  inch  mm  kcmil"},
				{"HRC HRA HRD HR30N HR45N", "60 | 81.2 | 70.7 | 77.5 | 66.6", "HRC  HRA  HRD  HR30N  HR45N"},
				{"# Roman Arabic 中文", "4 | IV | ٤ | 四", "#  Roman  Arabic  中文"}};
		for (int tab = 0; tab < 4; tab++) {
			main.findViewById(TABS[tab]).performClick();
			// Tabs 0 and 3 use the four-column header, the others the five-column one.
			int[] header = tab == 0 || tab == 3 ? four : five;
			StringBuilder heads = new StringBuilder();
			for (int id : header) heads.append(heads.length() > 0 ? " " : "").append(SciencePageTest.text(main, id));
			assertEquals(shown[tab][0], heads.toString());
			// A table shows its header row and hides the number input, since it takes no entry.
			assertEquals(View.VISIBLE, ((View) main.findViewById(header[0]).getParent()).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.tab3_input).getVisibility());
			// The expected row doubles as the failure message, so a failure names the row that is
			// missing.
			assertTrue(shown[tab][1], rows(main).contains(shown[tab][1]));
			// Each gauge's mm and kcmil agree with its inches.
			if (tab == 1) assertTrue(rows(main).containsAll(java.util.Arrays.asList(
					"6 | 0.162 | 4.11 | 26.2 | 13.3", "18 | 0.0403 | 1.02 | 1.62 | 0.823")));
			assertEquals(shown[tab][2], SciencePageTest.text(main, R.id.tab3_formula));
		}
	}

	/** The d˚ m' s" row: sign below one degree, whole turns folded, decimal seconds; slope ％. */
	@Test
	public void angleRows() throws Exception {
		SmartUnit main = SciencePageTest.openPage(3);
		main.findViewById(R.id.tab3_input).performClick();
		// -0.30 then the degree key is -0˚30', i.e. -0.5˚; the sign is shown even with zero whole
		// degrees.
		type(main, "-0.30.");
		assertTrue(rows(main).contains("-0˚ 30' 00\" | deg min sec"));
		assertTrue(rows(main).contains("-0.5 | deg"));
		// 'c' clears. 370 + 15/60 + 30.5/3600 = 370.258472˚, and the d˚ m' s" row drops the full
		// turn to show 10˚.
		type(main, "c370.15.30.5");
		assertEquals("370˚15'30.5", SciencePageTest.text(main, R.id.tab3_input));
		assertTrue(rows(main).toString(), rows(main).contains("10˚ 15' 30.5\" | deg min sec"));
		assertTrue(rows(main).contains("370.258472 | deg"));
		// Another unit takes the degree entry as a plain number; slope ％ is 100 × tan.
		SciencePageTest.pick(main, R.id.tab3_selector, "％");
		assertEquals("370.258472", SciencePageTest.text(main, R.id.tab3_input));
		// A 100 ％ slope gives tan⁻¹(1) = 45˚.
		type(main, "c100");
		assertTrue(rows(main).contains("45 | deg"));
		assertTrue(rows(main).contains("45˚ 00' 00\" | deg min sec"));
		assertEquals("slope ％ = 100 x tan(angle)\n45˚ = 100％", SciencePageTest.text(main, R.id.tab3_formula));
	}

	/** An hour in one zone shown in the others as hh : mm, marked - or + past the day's ends. */
	@Test
	public void timeZoneRows() throws Exception {
		SmartUnit main = SciencePageTest.openPage(3);
		// Box 8 is the time zone converter.
		SciencePageTest.favourites(main, 8);
		main.findViewById(R.id.tab3_input).performClick();
		SciencePageTest.pick(main, R.id.tab3_selector, "GMT+12h");
		// 12:00 at GMT+12 is 00:00 at GMT, 05:30 at GMT+5:30 and the previous day's 13:00 at
		// GMT-11, marked with -.
		type(main, "c12");
		List<String> rows = rows(main);
		assertTrue(rows.toString(), rows.contains("-13 : 00 | GMT-11h"));
		assertTrue(rows.contains("00 : 00 | GMT+0h"));
		assertTrue(rows.contains("05 : 30 | GMT+5:30h"));
		SciencePageTest.pick(main, R.id.tab3_selector, "GMT-11h");
		// 20:00 at GMT-11 is 07:00 GMT the next day, so the rows are +07:00, +12:30 at GMT+5:30
		// and +19:00 at GMT+12.
		type(main, "c20");
		rows = rows(main);
		assertTrue(rows.toString(), rows.contains("+19 : 00 | GMT+12h"));
		assertTrue(rows.contains("+12 : 30 | GMT+5:30h"));
		assertTrue(rows.contains("+07 : 00 | GMT+0h"));
		assertEquals("GMT-11h : Midway", SciencePageTest.text(main, R.id.tab3_formula));
	}
}
