package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The style list and the landscape/portrait item of the main screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class StyleTest {

	private static int tabRowColour(SmartUnit unit) {
		return ((ColorDrawable) unit.findViewById(android.R.id.tabs).getBackground()).getColor();
	}

	/** Picking the style in use changes nothing; another one restarts the app in it (4: blue). */
	@Test
	public void styleListRestartsTheAppInTheChosenStyle() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		shadowOf(main.get()).clickMenuItem(5);
		UserSteps.pick(0);
		assertFalse(main.get().isFinishing());
		shadowOf(main.get()).clickMenuItem(5);
		UserSteps.pick(4);
		assertTrue(main.get().isFinishing());
		SmartUnit again = UserSteps.restarted(main).get();
		assertEquals(0xff0d47a1, tabRowColour(again));
	}

	/** A style chosen on the settings screen takes effect through a restart on return. */
	@Test
	public void styleChosenInSettingsRestartsTheApp() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		UserSteps.drawer(main.get(), R.id.drawer_settings);
		ActivityController<? extends Activity> screen = UserSteps.cover(main);
		UserSteps.choose((PreferenceActivity) screen.get(), "style_unit", 5);
		UserSteps.back(screen, main);
		assertEquals(0xff1b5e20, tabRowColour(UserSteps.restarted(main).get()));
	}

	/** The item asks for the other orientation; once the screen turns, the new main screen offers the way back. */
	@Test
	public void orientationItemTurnsTheScreen() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		String[] qualifiers = {"+land", "+port"};
		int[] requested = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT};
		int[] offered = {R.string.menu_portrait, R.string.menu_landscape};
		for (int i = 0; i < 2; i++) {
			shadowOf(main.get()).clickMenuItem(4);
			assertEquals(requested[i], main.get().getRequestedOrientation());
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			main.configurationChange().visible();
			ShadowLooper.idleMainLooper();
			SmartUnit turned = main.get();
			assertEquals(i == 0 ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT,
					turned.getResources().getConfiguration().orientation);
			assertEquals(turned.getString(offered[i]), shadowOf(turned).getOptionsMenu().findItem(4).getTitle().toString());
			assertEquals("1 | inch", UserSteps.rows(turned, R.id.tab0_list).get(0));
		}
	}
}
