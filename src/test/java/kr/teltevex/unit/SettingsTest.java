/*
 * Drives the settings screen as a user would, through UserSteps and AppHost, then checks what the
 * main screen shows after returning, and tests the formatting and locale rules behind those
 * choices directly. Each screen test opens the main screen, opens settings from the drawer while
 * the main screen is paused and stopped behind it, and chooses list entries by index. It then goes
 * back, which restarts and resumes the main screen so it reads the new choices. Tests that change
 * static state (the default Locale, SmartUnit.digitKind, the NumericValue format mode) restore it
 * in finally blocks so later tests start from the defaults.
 */
package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import kr.teltevex.unit.convert.LocaleManager;

/** The settings screen, and the rules that its choices rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * cover() pauses the main screen, starts the activity it asked for and then stops it, so the
	 * returned controller is the settings screen.
	 */
	private static ActivityController<? extends Activity> openSettings(ActivityController<SmartUnit> main) throws Exception {
		UserSteps.drawer(main.get(), R.id.drawer_settings);
		return UserSteps.cover(main);
	}

	/** Presses menu item 5 and closes its style list; true if the click sound played. */
	private static boolean clickSounds(SmartUnit unit) throws Exception {
		// The sound pool is read through SmartUnit's private field effectPlayer, so renaming that
		// field breaks this test at run time, not at compile time.
		Field player = SmartUnit.class.getDeclaredField("effectPlayer");
		player.setAccessible(true);
		SoundPool pool = ((SoundPlayer) player.get(unit)).soundPool;
		// Clearing first means only a sound played by this click counts.
		shadowOf(pool).clearPlayed();
		shadowOf(unit).clickMenuItem(5);
		// Cancelling closes the style list without a pick, since picking another style would
		// restart the app.
		UserSteps.dialog().cancel();
		return shadowOf(pool).wasResourcePlayed(R.raw.tick3);
	}

	private static long buzz(SmartUnit unit, int... views) {
		// Resetting drops earlier vibrations, so the result is the length of the last buzz from
		// these clicks only; 0 means none.
		ShadowVibrator.reset();
		for (int view : views) unit.findViewById(view).performClick();
		return shadowOf((Vibrator) unit.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void choicesTakeEffectOnReturn() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		SmartUnit unit = main.get();
		// Waits until all 123 currencies are loaded, so the rate fetch is done before the screens
		// are driven.
		assertTrue(AppHost.await(() -> AppHost.currencyCount() == 123));
		assertEquals(18, buzz(unit, R.id.tab0_input));
		assertTrue(clickSounds(unit));

		ActivityController<? extends Activity> screen = openSettings(main);
		PreferenceActivity settings = (PreferenceActivity) screen.get();
		// Entries count from 0 in each preference's dialog; entry 0 of mycurrency is the euro, as
		// the summary check below confirms.
		UserSteps.choose(settings, "mycurrency", 0);
		UserSteps.choose(settings, "currencylist", 4);
		UserSteps.choose(settings, "mycountry", 1);
		UserSteps.choose(settings, "digitkind", 1);
		UserSteps.choose(settings, "unitaccuracy", 1);
		UserSteps.tap(settings, "unitvibrate");
		UserSteps.tap(settings, "iseffectunit");
		assertEquals("EUR - Euro", settings.findPreference("mycurrency").getSummary());
		// The choices take effect here, as the main screen restarts and resumes.
		UserSteps.back(screen, main);

		// Global units, "1 234 567,89" digits, 3 decimals; no buzz, no click sound
		assertEquals(0, buzz(unit, R.id.tab0_num1, R.id.tab0_num2, R.id.tab0_num3, R.id.tab0_num4,
				R.id.tab0_num5, R.id.tab0_num6, R.id.tab0_num7));
		List<String> rows = UserSteps.rows(unit, R.id.tab0_list);
		// The value 1,234,567 µm is 1.234567 m. With 3 decimals it rounds to "1,235" m and "0,001"
		// km, and the space groups digits while the comma marks decimals.
		assertEquals("1 234 567 | \u00b5m", rows.get(0));
		assertEquals("1,235 | m", rows.get(4));
		assertEquals("0,001 | km", rows.get(6));
		assertFalse(clickSounds(unit));

		// my currency first, then USD and the rest of Europe (name styles: CurrencyListTest)
		UserSteps.page(unit, 1);
		rows = UserSteps.rows(unit, R.id.tab1_list);
		// The chosen currency comes first at a rate of 1, written with the comma decimal chosen
		// above.
		assertEquals("EUR | 1,00", rows.get(0));
		assertTrue(rows.get(1).startsWith("USD | "));
		assertTrue(rows.get(2).startsWith("GBP | "));
		assertTrue(rows.get(rows.size() - 2).startsWith("MDL | "));
	}

	@Test
	public void chosenLanguageIsTheLocaleAfterRestart() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		ActivityController<? extends Activity> screen = openSettings(main);
		UserSteps.choose((PreferenceActivity) screen.get(), "language_unit", 5);
		UserSteps.back(screen, main);
		// restarted() destroys the finished main screen and starts the intent it launched;
		// language entry 5 must come back as German.
		SmartUnit again = UserSteps.restarted(main).get();
		assertEquals(new Locale("de"), again.getResources().getConfiguration().getLocales().get(0));
	}

	/** Units of the Basic page's list after the page starts again with the given country setting. */
	private static String units(ActivityController<SmartUnit> main, String country) {
		// Restarting the activity makes the page rebuild its list with the new country value.
		PreferenceManager.getDefaultSharedPreferences(main.get()).edit().putString("mycountry", country).apply();
		main.pause().stop().restart().resume();
		StringBuilder units = new StringBuilder();
		for (String row : UserSteps.rows(main.get(), R.id.tab0_list)) {
			// Strips everything up to " | ", keeping the unit name; empty rows are skipped and
			// every name ends with a comma.
			if (!row.isEmpty()) units.append(row.replaceAll(".* \\| ", "")).append(',');
		}
		return units.toString();
	}

	/** "Automatic" is the network's country, else the locale's (es_US counts as Mexico, zh_HK as Taiwan). */
	@Test
	public void countrySettingPicksTheUnitList() throws Exception {
		ActivityController<SmartUnit> main = UserSteps.openMain();
		TelephonyManager phone = (TelephonyManager) main.get().getSystemService(Context.TELEPHONY_SERVICE);
		String generic = "\u00b5m,mm,cm,dm,m,inch,inch (1/n),ft,ft in,yd,mile,km,NM,";
		Locale device = Locale.getDefault();
		try {
			// Country "0" (automatic), with no network country and the host's default locale,
			// gives the list that starts with inch.
			assertEquals("inch,inch (1/n),ft,ft in,yd,m,dm,cm,mm,\u00b5m,km,mile,chain,rod,link,fathom,NM,mil,U.S. Survey foot,",
					units(main, "0"));
			Locale.setDefault(new Locale("es", "US"));
			assertEquals(generic, units(main, "0"));
			Locale.setDefault(new Locale("zh", "HK"));
			assertTrue(units(main, "0").endsWith(",\u6d77\u91cc,\u5bf8,\u5c3a,"));
			Locale.setDefault(Locale.UK);
			assertEquals(generic + "chain,", units(main, "0"));
			// A network country takes precedence over the UK locale, so the list ends with Danish
			// units.
			shadowOf(phone).setNetworkCountryIso("dk");
			assertTrue(units(main, "0").endsWith(",tommer,fod,mil (DK),"));
		} finally {
			Locale.setDefault(device);
		}
	}

	@Test
	public void digitStyles() {
		double value = 12345678.9;
		// The second argument is the digit style: 1 is space and comma, 2 is space and dot, 3 is
		// dot and comma, 4 is comma and dot, and 5 is Indian grouping, with the last three digits
		// and then pairs.
		assertEquals("12 345 678,9", NumericValue.formatNumber(value, 1));
		assertEquals("12 345 678.9", NumericValue.formatNumber(value, 2));
		assertEquals("12.345.678,9", NumericValue.formatNumber(value, 3));
		assertEquals("12,345,678.9", NumericValue.formatNumber(value, 4));
		assertEquals("1,23,45,678.9", NumericValue.formatNumber(value, 5));
		assertEquals("1,23,456", NumericValue.formatNumber(123456, 5));
		assertEquals("99,999", NumericValue.formatNumber(99999, 5));
		Locale device = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			// Style 0 follows the default locale, here German; other styles ignore it.
			assertEquals("12.345.678,9", NumericValue.formatLocalized(value, 0));
			assertEquals("12 345 678.9", NumericValue.formatLocalized(value, 2));
			assertEquals("1,23,45,678.9", NumericValue.formatLocalized(value, 5));
			assertEquals(Locale.GERMANY, Locale.getDefault());
			for (int kind = 0; kind <= 3; kind++) {
				SmartUnit.digitKind = kind;
				// Under a German locale the comma is the decimal mark for every digit kind except
				// 2.
				assertEquals(kind != 2, NumericValue.usesCommaDecimal());
			}
		} finally {
			Locale.setDefault(device);
			SmartUnit.digitKind = 0;
		}
	}

	/** Scientific text (whose digits the host's DecimalFormat lays out) for about the value. */
	private static String scientific(double value) {
		String text = NumericValue.formatNumber(value, 0);
		// Only about the value is checked (within 5%), since the host's DecimalFormat decides the
		// exact digits.
		assertTrue(text, text.contains("E") && Math.abs(Double.parseDouble(text) / value - 1) < 0.05);
		return text;
	}

	/**
	 * 0 picks the decimals by size (scientific from 1e10 and below 1e-6); 3 to 9 cap them, going
	 * scientific for what would round to 0 or grow past 18 characters; 11 to 13 are scientific.
	 */
	@Test
	public void accuracyModes() {
		try {
			scientific(12345678901.0);
			// In mode 0 the decimals grow as the integer part shrinks: nine integer digits get
			// none, seven get two, four get five.
			assertEquals("123,456,789", NumericValue.formatNumber(123456789.4, 0));
			assertEquals("12,345,678.9", NumericValue.formatNumber(12345678.94, 0));
			assertEquals("1,234,567.89", NumericValue.formatNumber(1234567.894, 0));
			assertEquals("123,456.789", NumericValue.formatNumber(123456.7894, 0));
			assertEquals("12,345.6789", NumericValue.formatNumber(12345.67894, 0));
			assertEquals("1,234.56789", NumericValue.formatNumber(1234.567894, 0));
			assertEquals("0.123457", NumericValue.formatNumber(0.1234567, 0));
			scientific(0.0000001);
			NumericValue.setFormatMode(3);
			assertEquals("1,234.568", NumericValue.formatNumber(1234.5678, 0));
			// In mode 3, 0.0012 keeps "0.001", 0 stays "0", and 0.00009 would round to 0, so it
			// goes scientific.
			assertEquals("0.001", NumericValue.formatNumber(0.0012, 0));
			assertEquals("0", NumericValue.formatNumber(0, 0));
			scientific(0.00009);
			NumericValue.setFormatMode(9);
			assertEquals("0.000012346", NumericValue.formatNumber(0.0000123456789, 0));
			// With nine decimals this value passes 18 characters, so it goes scientific.
			scientific(12345678901234.5);
			int digits = 0;
			for (int mode = 11; mode <= 13; mode++) {
				NumericValue.setFormatMode(mode);
				String text = scientific(1234.5678);
				// Each higher mode puts the E later, so the mantissa has more digits.
				assertTrue(text, text.indexOf('E') > digits);
				digits = text.indexOf('E');
			}
		} finally {
			NumericValue.setFormatMode(0);
		}
	}

	/** 0 and 2 follow the system (English if it is not offered), Chinese carries its country, past the end is the system's. */
	@Test
	public void languageIndexPicksTheLocale() {
		Context context = AppHost.context();
		// Each case is {language index, system locale, expected locale}: Swahili is not offered,
		// so index 2 gives English, and index 27 is past the end, so Korean from the system stays.
		String[][] cases = {{"0", "fr_FR", "fr"}, {"2", "sw_KE", "en"}, {"24", "en_US", "zh_TW"}, {"25", "en_US", "zh_CN"},
				{"27", "ko_KR", "ko"}, {"25", "zh_TW", "zh_CN"}, {"0", "zh_TW", "zh_TW"}};
		Locale device = Locale.getDefault();
		try {
			for (String[] c : cases) {
				PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_unit", c[0]).apply();
				String[] system = c[1].split("_");
				Locale.setDefault(new Locale(system[0], system[1]));
				LocaleManager.applyLanguage(context);
				assertEquals(c[0], c[2], context.getResources().getConfiguration().getLocales().get(0).toString());
			}
		} finally {
			Locale.setDefault(device);
		}
	}
}
