/*
 * Checks the ads consent entry on the settings screen, opened from the main activity's drawer: its
 * summary starts as personalized, a click on it shows a consent dialog, and the negative button
 * stores non-personalized consent, finishes the settings screen and changes the summary shown when
 * settings reopen.
 */
package kr.teltevex.unit;

import static kr.teltevex.unit.AdFreeTest.click;
import static kr.teltevex.unit.AdFreeTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ads consent entry in the settings. */
@RunWith(RobolectricTestRunner.class)
public class AdConsentTest {

	@Test
	public void consentChoiceChangesSummary() throws Exception {
		SmartUnit main = AppHost.launchMain();
		PrefActivity settings = settings(main);
		assertEquals(main.getString(R.string.pref_personalized_summary), consentEntry(settings).getSummary());
		ListView list = settings.getListView();
		ListAdapter items = list.getAdapter();
		// The entry is matched by identity among the list's items, since the click must be made at
		// its list position.
		for (int i = 0; i < items.getCount(); i++) {
			if (items.getItem(i) == consentEntry(settings))
				list.performItemClick(null, i, items.getItemId(i));
		}
		// Idling the main looper lets the dialog show before it is read.
		ShadowLooper.idleMainLooper();
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(form.isShowing());
		click(form, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(settings.isFinishing());
		assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(main).getConsentStatus());
		// A fresh settings screen is opened, as the first one is finishing.
		assertEquals(main.getString(R.string.pref_nonpersonalized_summary), consentEntry(settings(main)).getSummary());
	}

	private static PrefActivity settings(SmartUnit main) throws Exception {
		drawer(main, R.id.drawer_settings);
		return (PrefActivity) AppHost.next(main).get();
	}

	@SuppressWarnings("deprecation")
	private static Preference consentEntry(PreferenceActivity settings) {
		return settings.findPreference("isadconsent");
	}
}
