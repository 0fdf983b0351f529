/*
 * Tests the favourite pickers of the Living, Science and Misc pages. Each picker is a
 * PreferenceActivity opened from an options item over the main activity. Its checkboxes choose the
 * units that fill the page's four tab labels, and those labels are compared after going back. The
 * tests cover the picker's reset button, a tick that survives a pause, a reload with nothing
 * stored, and the four-at-most rule, under which later picks close up an unticked slot. Pages are
 * numbered 1 to 3 throughout and index LABELS as page - 1.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The favourite pickers of the Living, Science and Misc pages. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * One row per page and one id per tab slot, in slot order 0 to 3.
	 */
	private static final int[][] LABELS = {
			{R.id.text_living0, R.id.text_living1, R.id.text_living2, R.id.text_living3},
			{R.id.text_sci0, R.id.text_sci1, R.id.text_sci2, R.id.text_sci3},
			{R.id.text_misc0, R.id.text_misc1, R.id.text_misc2, R.id.text_misc3}};

	/** Opens the picker of a page through an options item (Living offers it off its currency tab). */
	private static void openPicker(ActivityController<SmartUnit> main, int page, int item) {
		// On page 1 the picker item is hidden while the currency tab shows, so the first tab is
		// clicked away from first. The visibility assert makes the test fail here if the item is
		// missing.
		SmartUnit unit = main.get();
		UserSteps.page(unit, page);
		if (page == 1) unit.findViewById(R.id.tab1_layout1).performClick();
		assertTrue(shadowOf(unit).getOptionsMenu().findItem(item).isVisible());
		shadowOf(unit).clickMenuItem(item);
	}

	/**
	 * Compares the four labels of a page, in slot order, with string resources; titles needs at
	 * least four entries.
	 */
	private static void assertLabels(SmartUnit unit, int page, int... titles) {
		for (int i = 0; i < 4; i++) {
			assertEquals(unit.getString(titles[i]), ((TextView) unit.findViewById(LABELS[page - 1][i])).getText().toString());
		}
	}

	@Test
	public void resetAndPickedTabsShowOnThePage() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		// On Living the currency stays in slot 0, so its two picks land in slots 1 and 2. The
		// other pages start filling at slot 0, and an empty slot shows str_void.
		String[][] picks = {{"pref_hat", "pref_ring"}, {"pref_force", "pref_torque"}, {"pref_number", "pref_awg"}};
		int[][] shown = {{R.string.unit_currency, R.string.unit_hat, R.string.unit_ring, R.string.str_void},
				{R.string.unit_force, R.string.unit_torque, R.string.str_void, R.string.str_void},
				{R.string.unit_number, R.string.unit_awg, R.string.str_void, R.string.str_void}};
		for (int page = 1; page <= 3; page++) {
			// Options item 3 opens the picker on pages 1 and 2, item 2 on page 3.
			openPicker(main, page, page == 3 ? 2 : 3);
			// The picker is the activity started over main; its controller is needed to drive its
			// lifecycle and to go back to main.
			ActivityController<? extends Activity> screen = UserSteps.cover(main);
			PreferenceActivity picker = (PreferenceActivity) screen.get();
			// The reset button is found by its label in the picker's view tree. Pressing it before
			// the picks makes the result independent of the default favourites.
			UserSteps.view(picker.getWindow().getDecorView(), picker.getString(R.string.pref_reset)).performClick();
			for (String box : picks[page - 1]) UserSteps.tap(picker, box);
			UserSteps.back(screen, main);
			assertLabels(main.get(), page, shown[page - 1]);
		}
	}

	/** A tick outlives a pause of the picker, as when it goes to the background and comes back. */
	@Test
	public void aTickOutlivesAPause() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		String[] boxes = {"pref_hat", "pref_torque", "pref_awg"};
		int[] shown = {R.string.unit_hat, R.string.unit_torque, R.string.unit_awg};
		for (int page = 1; page <= 3; page++) {
			openPicker(main, page, page == 3 ? 2 : 3);
			ActivityController<? extends Activity> screen = UserSteps.cover(main);
			PreferenceActivity picker = (PreferenceActivity) screen.get();
			UserSteps.view(picker.getWindow().getDecorView(), picker.getString(R.string.pref_reset)).performClick();
			UserSteps.tap(picker, boxes[page - 1]);
			// Pausing and resuming the same picker instance must leave the box ticked, and the
			// tick must still reach the page after going back.
			screen.pause().resume();
			assertTrue(((CheckBoxPreference) picker.findPreference(boxes[page - 1])).isChecked());
			UserSteps.back(screen, main);
			// Living's slot 0 stays on the currency, so the single pick lands in slot 1; on the
			// other pages it lands in slot 0.
			int slot = page == 1 ? 1 : 0;
			assertEquals(main.get().getString(shown[page - 1]),
					((TextView) main.get().findViewById(LABELS[page - 1][slot])).getText().toString());
		}
	}

	/** A page that reloads its favourites, none of them ever stored, keeps the tab it shows. */
	@Test
	public void reloadKeepsTheShownTab() throws Exception {
		// No picker is opened here, so nothing is stored. Each page's third tab is shown and its
		// rows recorded. The page's static reload is called, and the rows must come back the same.
		SmartUnit unit = UserSteps.openMain().get();
		int[][] ids = {{R.id.tab1_layout2, R.id.tab1_list}, {R.id.tab2_layout2, R.id.tab2_list}, {R.id.tab3_layout2, R.id.tab3_list}};
		for (int page = 1; page <= 3; page++) {
			UserSteps.page(unit, page);
			unit.findViewById(ids[page - 1][0]).performClick();
			List<String> rows = UserSteps.rows(unit, ids[page - 1][1]);
			// Each page fragment has its own reload entry point, with its own name and arguments.
			if (page == 1) UnitFragment2.loadPreferences();
			else if (page == 2) UnitFragment3.loadSettings(unit);
			else UnitFragment4.loadPreferences(unit);
			assertEquals(rows, UserSteps.rows(unit, ids[page - 1][1]));
		}
	}

	/** Four at most: the other boxes are off until one is unticked, whose slot the later ones close up. */
	@Test
	public void fourAtMostAndUntickingClosesTheGap() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		// box[0] is ticked by default, and box[1] and box[2] are the later boxes checked after it.
		// On Living, the defaults are currency, temperature, time and speed. Unticking temperature
		// moves time and speed up, and the newly ticked shoes go last, which gives the expected
		// labels.
		String[][] boxes = {{"pref_temperature", "pref_shoesmen", "pref_speed"}, {"pref_force", "pref_torque", "pref_power"},
				{"pref_data", "pref_illuminance", "pref_cooking"}};
		int[][] shown = {{R.string.unit_currency, R.string.unit_time, R.string.unit_speed, R.string.unit_shoes},
				{R.string.unit_pressure, R.string.unit_work, R.string.unit_power, R.string.unit_torque},
				{R.string.unit_angle, R.string.unit_fuel, R.string.unit_cooking, R.string.unit_illuminance}};
		for (int page = 1; page <= 3; page++) {
			String[] box = boxes[page - 1];
			openPicker(main, page, 3);
			ActivityController<? extends Activity> screen = UserSteps.cover(main);
			PreferenceActivity picker = (PreferenceActivity) screen.get();
			// With four boxes already ticked, every unticked box is disabled.
			assertFalse(picker.findPreference(box[1]).isEnabled());
			UserSteps.tap(picker, box[0]);
			// Unticking one box frees a slot, so the other boxes become enabled again.
			assertTrue(picker.findPreference(box[1]).isEnabled());
			UserSteps.tap(picker, box[1]);
			// The summaries carry the slot number as a circled digit: box[2] moved up to the third
			// slot, and the newly ticked box[1] took the fourth.
			assertTrue(picker.findPreference(box[2]).getSummary().toString().contains("\u2462"));
			assertTrue(picker.findPreference(box[1]).getSummary().toString().contains("\u2463"));
			UserSteps.back(screen, main);
			assertLabels(main.get(), page, shown[page - 1]);
		}
	}
}
