package kr.teltevex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import ratefeed.RateFeedServer;

/** Currency rates: the seed on first start, the feed fetch, the refresh action and the fallback chain. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {

	private RateFeedServer feeds;

	@After
	public void stopFeeds() {
		if (feeds != null) feeds.stop();
	}

	private void startFeeds() throws Exception {
		feeds = new RateFeedServer();
		feeds.start(0);
		feeds.useAsProxy();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(AppHost.context());
	}

	private static void setCountry(String iso) {
		shadowOf((TelephonyManager) AppHost.context().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
	}

	/** The rates the stand-in serves, by code. */
	private static Map<String, Double> served() throws Exception {
		Map<String, Double> rates = new TreeMap<>();
		for (String line : Files.readAllLines(Paths.get(RateFeedServer.RATES_FILE))) {
			if (!line.startsWith("#")) rates.put(line.split("\t")[0], Double.valueOf(line.split("\t")[2]));
		}
		return rates;
	}

	/** The rates in the app's table, by code. */
	private static Map<String, Double> stored() {
		Map<String, Double> rates = new TreeMap<>();
		try (Cursor c = CurrencyDatabase.queryAll()) {
			while (c.moveToNext()) rates.put(c.getString(1), c.getDouble(2));
		}
		return rates;
	}

	@Test
	public void firstStartSeedsPicksMyCurrencyAndFetches() throws Exception {
		startFeeds();
		setCountry("kr");
		SmartUnit main = LivingPageTest.openLiving();
		LivingPageTest.click(main, R.id.tab1_input, R.id.tab1_num1, R.id.tab1_num00, R.id.tab1_num0);
		// 1000 KRW at the served rates (1255.6 KRW, 0.817099 EUR per USD); the seed's give 0.85.
		assertTrue(AppHost.await(() -> LivingPageTest.rows(main).get(1).equals("USD | 0.80")));
		List<String> rows = LivingPageTest.rows(main);
		assertEquals("KRW | 1,000.00", rows.get(0));
		assertEquals("EUR | 0.65", rows.get(2));
		assertEquals(123, AppHost.currencyCount());
		assertEquals(served(), stored());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refreshActionUpdatesRowsAndFooter() throws Exception {
		SmartUnit main = LivingPageTest.openLiving();
		// No feed is reachable on the first start: the chain ends in the toast, the seed stays.
		assertTrue(AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals(main.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
		List<String> before = LivingPageTest.rows(main);
		assertEquals("EUR | 0.85", before.get(1));

		startFeeds();
		ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
		Thread.sleep(1000);	// the footer's time is the real clock's, to the second
		assertTrue(shadowOf(main).getOptionsMenu().findItem(1).isVisible());
		shadowOf(main).clickMenuItem(1);
		assertTrue(AppHost.await(() -> LivingPageTest.rows(main).get(1).equals("EUR | 0.82")));
		List<String> after = LivingPageTest.rows(main);
		assertEquals("JPY | 117.21", after.get(2));
		String footer = after.get(after.size() - 1);
		assertTrue(footer, footer.startsWith("\u203b " + main.getString(R.string.msg_updated) + " : "));
		assertNotEquals(before.get(before.size() - 1), footer);
	}

	/** rss1 is tried first; each source left out hands on to the next (5, then 4, then 3). */
	@Test
	public void eachSourceOfTheChainStoresTheServedRates() throws Exception {
		startFeeds();
		SmartUnit main = LivingPageTest.openLiving();
		Map<String, Double> served = served();
		assertTrue(AppHost.await(() -> stored().equals(served)));
		for (String left : new String[] {"rss1.xml", "rss5.xml", "rss4.json"}) {
			feeds.omit(left);
			for (String code : served.keySet()) CurrencyDatabase.updateRate(code, 0);
			shadowOf(main).clickMenuItem(1);
			assertTrue(left, AppHost.await(() -> stored().equals(served)));
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		// Every fetch's worker ends once it has handed on its result.
		assertTrue(AppHost.await(() -> Thread.getAllStackTraces().values().stream()
				.noneMatch(stack -> Arrays.toString(stack).contains(CurrencyRateFetcher.class.getName()))));
	}

	/** The seed's country codes, as CurrencyUpdateHandler picks "my currency" from them. */
	@Test
	public void deviceCountryPicksItsCurrency() throws Exception {
		Context context = AppHost.context();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		CurrencyDatabase.open(context);
		assertTrue(AppHost.await(() -> AppHost.currencyCount() == 123));
		String[][] cases = {{"do", "DOP"}, {"dm", "XCD"}, {"rs", "RSD"}, {"gy", "GYD"}, {"mw", "MWK"}, {"gq", "XAF"}};
		for (String[] c : cases) {
			setCountry(c[0]);
			new CurrencyUpdateHandler(context).handleMessage(new Message());
			try (Cursor cursor = CurrencyDatabase.queryByNum(Integer.parseInt(prefs().getString("mycurrency", "")))) {
				cursor.moveToFirst();
				assertEquals(c[0], c[1], cursor.getString(1));
			}
		}
	}
}
