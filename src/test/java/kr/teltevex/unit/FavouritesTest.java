package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 12: the favourite pickers of the Living, Science and Misc pages. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private static final int[][] LABELS = {
			{R.id.text_living0, R.id.text_living1, R.id.text_living2, R.id.text_living3},
			{R.id.text_sci0, R.id.text_sci1, R.id.text_sci2, R.id.text_sci3},
			{R.id.text_misc0, R.id.text_misc1, R.id.text_misc2, R.id.text_misc3}};

	/** Opens the picker of a page through an options item (Living offers it off its currency tab). */
	private static void openPicker(ActivityController<SmartUnit> main, int page, int item) {
		SmartUnit unit = main.get();
		UserSteps.page(unit, page);
		if (page == 1) unit.findViewById(R.id.tab1_layout1).performClick();
		assertTrue(shadowOf(unit).getOptionsMenu().findItem(item).isVisible());
		shadowOf(unit).clickMenuItem(item);
	}

	private static void assertLabels(SmartUnit unit, int page, int... titles) {
		for (int i = 0; i < 4; i++) {
			assertEquals(unit.getString(titles[i]), ((TextView) unit.findViewById(LABELS[page - 1][i])).getText().toString());
		}
	}

	@Test
	public void resetAndPickedTabsShowOnThePage() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		String[][] picks = {{"pref_hat", "pref_ring"}, {"pref_force", "pref_torque"}, {"pref_number", "pref_awg"}};
		int[][] shown = {{R.string.unit_currency, R.string.unit_hat, R.string.unit_ring, R.string.str_void},
				{R.string.unit_force, R.string.unit_torque, R.string.str_void, R.string.str_void},
				{R.string.unit_number, R.string.unit_awg, R.string.str_void, R.string.str_void}};
		for (int page = 1; page <= 3; page++) {
			openPicker(main, page, page == 3 ? 2 : 3);
			ActivityController<? extends Activity> screen = UserSteps.cover(main);
			PreferenceActivity picker = (PreferenceActivity) screen.get();
			UserSteps.view(picker.getWindow().getDecorView(), picker.getString(R.string.pref_reset)).performClick();
			for (String box : picks[page - 1]) UserSteps.tap(picker, box);
			UserSteps.back(screen, main);
			assertLabels(main.get(), page, shown[page - 1]);
		}
	}

	/** Four at most: the other boxes are off until one is unticked, whose slot the later ones close up. */
	@Test
	public void fourAtMostAndUntickingClosesTheGap() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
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
			assertFalse(picker.findPreference(box[1]).isEnabled());
			UserSteps.tap(picker, box[0]);
			assertTrue(picker.findPreference(box[1]).isEnabled());
			UserSteps.tap(picker, box[1]);
			assertTrue(picker.findPreference(box[2]).getSummary().toString().contains("\u2462"));
			assertTrue(picker.findPreference(box[1]).getSummary().toString().contains("\u2463"));
			UserSteps.back(screen, main);
			assertLabels(main.get(), page, shown[page - 1]);
		}
	}
}
