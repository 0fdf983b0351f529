/*
 * Drives the basic page the way a user does, through AppHost: each test launches the main screen,
 * clicks keys by label through press, and reads the converted rows back as "value | unit" strings
 * through value and units. Settings the page reads, such as the country, are written with
 * chooseCountry before the launch, so the order is fixed: choose first, then launchMain. Row
 * gestures are sent as raw touch events, with the main looper's clock advanced between down and
 * up.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.teltevex.unit.convert.UnitConverter;

/**
 * The start and the basic page (UnitFragment), driven as a user does: keys, the unit selector and
 * touches on the rows. The country is the one Robolectric's device reports (United States) unless
 * a test picks one in the "mycountry" setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicPageTest {

	@Test
	public void startShowsIntroThenMainScreenWithFourPages() throws Exception {
		// Nothing has been started yet, so the intro is still in front with its icon shown.
		Activity intro = AppHost.launch().get();
		assertTrue(intro instanceof Intro);
		assertTrue(intro.findViewById(R.id.intro_icon).isShown());
		assertNull(shadowOf(intro).peekNextStartedActivity());
		// Advancing the main looper's clock by 4 s lets the intro's timer fire, and AppHost.next
		// then builds the activity it asked for.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		SmartUnit main = (SmartUnit) AppHost.next(intro).get();
		assertTrue(intro.isFinishing());

		// The expiry notice stays in force; the user goes on with "Later".
		AlertDialog expired = null;
		// Finds the expiry dialog among every shown dialog by its message text; expired stays null
		// when none matches, and the isShowing call below then throws.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
			if (main.getString(R.string.expire_error).equals(String.valueOf(message))) expired = (AlertDialog) dialog;
		}
		assertTrue(expired.isShowing());
		expired.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the button's click handler run, so the dialog has closed before the check.
		ShadowLooper.idleMainLooper();
		assertFalse(expired.isShowing());

		assertEquals(Arrays.asList("Basic", "Living", "Science", "Misc"), AppHost.tabTitles(main));
		// The Living page's first row is a currency, so the test waits until the background work
		// has filled the currency table.
		AppHost.await(() -> AppHost.currencyCount() > 0);
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		int[] lists = {R.id.tab0_list, R.id.tab1_list, R.id.tab2_list, R.id.tab3_list};
		String[] firstUnits = {"inch", "USD", "atm", "rad"};
		for (int page = 0; page < 4; page++) {
			tabHost.getTabWidget().getChildTabViewAt(page).performClick();
			// Each tab click is given 100 ms of looper time so the page switch has taken effect
			// before its list is read.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			assertEquals(page, tabHost.getCurrentTab());
			List<String> rows = AppHost.rows(main.findViewById(lists[page]));
			assertTrue(page + ": " + rows, rows.get(0).contains(firstUnits[page]));
		}
	}

	@Test
	public void typedLengthAreaWeightVolumeShowInOtherUnits() throws Exception {
		SmartUnit main = AppHost.launchMain();
		RecyclerView list = main.findViewById(R.id.tab0_list);

		// Length in inches, typed as 27 3/8 with the fraction key.
		press(main, "open 2 7 . 3 . 8");
		assertEquals("27 3/8", input(main));
		assertEquals("27 3/8\"", value(list, "inch (1/n)"));
		assertEquals("2.28125", value(list, "ft"));
		assertEquals("2' 3 3/8\"", value(list, "ft in"));
		assertEquals("0.760417", value(list, "yd"));
		assertEquals("69.5325", value(list, "cm"));

		// 144 of the page's area unit equals 1 ft², since 144 / 1296 = 0.111111 yd² and 144 ×
		// 6.4516 = 929.0304 cm².
		press(main, "area open 1 4 4");
		assertEquals("1", value(list, "ft\u00b2"));
		assertEquals("0.111111", value(list, "yd\u00b2"));
		assertEquals("929.0304", value(list, "cm\u00b2"));

		// 60 oz / 16 = 3.75 lb, or 3 lb 12 oz, and 60 × 0.0283495 gives about 1.700971 kg.
		press(main, "weight open 6 0");
		assertEquals("oz", selector(main));
		assertEquals("3.75", value(list, "lb (pound)"));
		assertEquals("3lbs 12.0oz", value(list, "lb oz"));
		assertEquals("1.700971", value(list, "kg"));

		// The typed 1000 of the page's volume unit equals 1 L.
		press(main, "volume open 1 0 0 0");
		assertEquals("1", value(list, "L (liter)"));
		assertEquals("0.264172", value(list, "gal (US)"));
		assertEquals("61.023744", value(list, "in\u00b3"));
	}

	@Test
	public void keypadEntersAndCalculates() throws Exception {
		SmartUnit main = AppHost.launchMain();
		RecyclerView list = main.findViewById(R.id.tab0_list);
		press(main, "area open");
		assertEquals("0", input(main));
		// "00" appends two zeros, so the keys give 1200.5; the row shows it grouped as 1,200.5 in
		// the in² row.
		press(main, "1 2 00 . 5");
		assertEquals("1200.5", input(main));
		assertEquals("1,200.5", value(list, "in\u00b2"));
		// Each back removes one character: first the 5, then the point.
		press(main, "back back");
		assertEquals("1200", input(main));
		press(main, "clear 7 \u00d7 6");
		// The equals key shows once an operator has been typed.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab0_4equal).getVisibility());
		assertEquals("7\u00d76", input(main));
		press(main, "=");
		assertEquals("42", input(main));
		// 42 ÷ 4 = 10.5, then typing "+" after "−.5" evaluates the pending 10.5 − 0.5 first, which
		// leaves "10+2" in the box.
		press(main, "\u00f7 4 = \u2212 . 5 + 2");
		assertEquals("10+2", input(main));
		press(main, "=");
		assertEquals("12", input(main));
		// 12 in² / 144 gives 0.083333 ft².
		assertEquals("0.083333", value(list, "ft\u00b2"));
	}

	@Test
	public void selectorAndLongPressChangeUnitAndTapMovesHighlight() throws Exception {
		SmartUnit main = AppHost.launchMain();
		RecyclerView list = main.findViewById(R.id.tab0_list);

		main.findViewById(R.id.tab0_selector).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
		// The items are looked up by label, so the test keeps working if the unit order changes; 1
		// m shows as 100 cm.
		shadowOf(dialog).clickOnItem(items.indexOf("m"));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals("m", selector(main));
		assertEquals("100", value(list, "cm"));

		// Scrolling to the top makes sure rows 1 and 2 are laid out, because touch and highlighted
		// need their view holders.
		list.scrollToPosition(0);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		// A held press on a row makes that row's unit the selected one: 1 ft shows as 12 inch, and
		// the row is highlighted.
		touch(list, 2, true); // ft
		assertEquals("ft", selector(main));
		assertEquals("12", value(list, "inch"));
		assertTrue(highlighted(list, 2));

		// A short tap only moves the highlight; the selected unit stays ft.
		touch(list, 1, false); // inch (1/n)
		assertEquals("ft", selector(main));
		assertTrue(highlighted(list, 1));
		assertFalse(highlighted(list, 2));
	}

	@Test
	public void fractionalInchesBinTo32ndsAndKeepTheSign() {
		// Values are rounded to the nearest 1/32: 0.01 × 32 = 0.32 rounds to 0; 0.03 × 32 = 0.96
		// rounds to 1/32, with the whole part left out; 2.3 × 32 = 73.6 rounds to 74/32, which
		// reduces to 2 5/16; and 2.99 rounds up to 3. The sign is kept.
		assertEquals("0\"", UnitConverter.toFractionalInches(0.01));
		assertEquals("2\"", UnitConverter.toFractionalInches(2.01));
		assertEquals(" 1/32\"", UnitConverter.toFractionalInches(0.03));
		assertEquals("2 5/16\"", UnitConverter.toFractionalInches(2.3));
		assertEquals("3\"", UnitConverter.toFractionalInches(2.99));
		assertEquals("-2 1/2\"", UnitConverter.toFractionalInches(-2.5));
		assertEquals("-3\"", UnitConverter.toFractionalInches(-2.99));
	}

	@Test
	public void areaNoteAndEveryAreaUnitRoundTripsThroughThePage() throws Exception {
		// The country is stored before the launch so the launched page reads it; this country's
		// list holds the Gunta.
		chooseCountry("India");
		SmartUnit main = AppHost.launchMain();
		RecyclerView list = main.findViewById(R.id.tab0_list);
		press(main, "area");
		main.findViewById(R.id.tab0_selector).performClick();
		CharSequence[] units = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		for (int i = 0; i < units.length; i++) {
			// Each item click closes the dialog, so it is opened again on every pass after the
			// first.
			if (i > 0) main.findViewById(R.id.tab0_selector).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			// The typed 1 comes back unchanged in its own row: CategoryConverter.areaToSquareMeters undoes the row's factor.
			assertEquals(units[i].toString(), "1", value(list, units[i].toString()));
		}
		assertEquals("Gunta", units[11]);
		main.findViewById(R.id.tab0_selector).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
		String note = ((TextView) main.findViewById(R.id.tab0_formula)).getText().toString();
		// With Gunta selected and 1 typed, the note starts with its yd² equivalent, and the yd²
		// row shows the same 121.
		assertTrue(note, note.startsWith("1 Gunta = 121yd\u00b2"));
		assertEquals("121", value(list, "yd\u00b2"));
	}

	@Test
	public void countrySettingPicksTheLengthList() throws Exception {
		chooseCountry("Denmark");
		List<String> danish = units(AppHost.launchMain());
		// The last four rows of the Danish length list are checked, in order.
		assertEquals(Arrays.asList("NM", "tommer", "fod", "mil (DK)"), danish.subList(danish.size() - 4, danish.size()));

		chooseCountry("Global");
		List<String> global = units(AppHost.launchMain());
		assertTrue(global.toString(), global.containsAll(Arrays.asList("hm", "chain", "link", "fathom", "mil")));
	}

	/** Sets "mycountry" as the settings screen stores it: the entry's index as text. */
	private static void chooseCountry(String name) {
		// The names and values arrays line up by index, so a name's index picks its stored value;
		// a name missing from the list gives index −1, which throws.
		String[] names = AppHost.context().getResources().getStringArray(R.array.entries_country);
		String[] values = AppHost.context().getResources().getStringArray(R.array.values_country);
		// commit writes the setting synchronously, so it is stored before the next launch reads
		// it.
		PreferenceManager.getDefaultSharedPreferences(AppHost.context()).edit()
				.putString("mycountry", values[Arrays.asList(names).indexOf(name)]).commit();
	}

	/** Presses keys by label; "open" taps the input box, "area" etc. pick the page's unit kind. */
	private static void press(Activity activity, String keys) {
		// labels and ids line up by position; a label missing from the list gives −1, which
		// throws. Keys in the string are separated by single spaces.
		List<String> labels = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "00", ".", "back", "clear",
				"+", "\u2212", "\u00d7", "\u00f7", "=", "open", "length", "area", "weight", "volume");
		int[] ids = {R.id.tab0_num0, R.id.tab0_num1, R.id.tab0_num2, R.id.tab0_num3, R.id.tab0_num4, R.id.tab0_num5,
				R.id.tab0_num6, R.id.tab0_num7, R.id.tab0_num8, R.id.tab0_num9, R.id.tab0_num00, R.id.tab0_numpoint,
				R.id.tab0_numback, R.id.tab0_numclear, R.id.tab0_4plus, R.id.tab0_4minus, R.id.tab0_4multiply,
				R.id.tab0_4divide, R.id.tab0_4equal, R.id.tab0_input, R.id.tab0_layout0, R.id.tab0_layout1,
				R.id.tab0_layout2, R.id.tab0_layout3};
		for (String key : keys.split(" ")) {
			activity.findViewById(ids[labels.indexOf(key)]).performClick();
		}
		// One idle after all the clicks lets every posted update settle before the tests read the
		// page.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	private static String input(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tab0_input)).getText().toString();
	}

	private static String selector(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tab0_selector)).getText().toString();
	}

	/** The value shown in the row of the given unit. */
	private static String value(RecyclerView list, String unit) {
		for (String row : AppHost.rows(list)) {
			// The row is matched on " | " followed by the unit, so "inch" does not match "inch
			// (1/n)"; the unit and its three-character separator are cut off, so "12 | inch"
			// yields "12". The first matching row wins.
			if (row.endsWith(" | " + unit)) return row.substring(0, row.length() - unit.length() - 3);
		}
		throw new AssertionError("no row " + unit + " in " + AppHost.rows(list));
	}

	private static List<String> units(Activity activity) {
		List<String> units = new ArrayList<>();
		for (String row : AppHost.rows(activity.findViewById(R.id.tab0_list))) {
			// Rows with no visible text come back empty and are skipped; the unit is the text
			// after the last separator.
			if (!row.isEmpty()) units.add(row.substring(row.lastIndexOf(" | ") + 3));
		}
		return units;
	}

	/** A tap, or a press held past the long-press time, on the row at the position. */
	private static void touch(RecyclerView list, int position, boolean hold) {
		View row = list.findViewHolderForLayoutPosition(position).itemView;
		float x = row.getWidth() / 2f;
		// y is taken in the list's own coordinates from the row's top; x is the middle of the row.
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Both events share one down time; holding for 1000 ms is meant to pass the long-press
		// time, while 50 ms stays under it.
		ShadowLooper.idleMainLooper(hold ? 1000 : 50, TimeUnit.MILLISECONDS);
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	private static boolean highlighted(RecyclerView list, int position) {
		View row = list.findViewHolderForLayoutPosition(position).itemView;
		// A row counts as highlighted only when its background is a ColorDrawable that is not
		// transparent.
		return row.getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) row.getBackground()).getColor() != Color.TRANSPARENT;
	}
}
