/*
 * Settings screen built from the settings_unit preference XML. onCreate looks up the list
 * preferences, rewrites the first entries of the country, language and digit lists as "automatic"
 * labels, shows each current choice as its summary, and keeps the ad-consent item only when the
 * consent SDK places the user in the EEA or reports the location as unknown. onResume installs
 * change listeners that refresh those summaries and rebuilds the custom-currency summary from the
 * ten slot preferences. onPostCreate inserts a dark CustomToolbar and a thin divider above the
 * list; the toolbar's navigation button finishes the activity.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import kr.teltevex.unit.convert.LocaleManager;

public class PrefActivity extends PreferenceActivity {
    /**
     * Kept as fields so the listeners set in onResume can update their summaries.
     */
    private ListPreference currencyPref, currencyListPref, digitPref, stylePref, countryPref, languagePref;
    private PreferenceScreen customCurrencyScreen;
    /**
     * Ten custom-currency slots; an unset slot reads as "tab_void".
     */
    static final String[] currencyKeys = {"pref_currency0", "pref_currency1", "pref_currency2", "pref_currency3",
            "pref_currency4", "pref_currency5", "pref_currency6", "pref_currency7", "pref_currency8", "pref_currency9"};

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_unit);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTheme(R.style.PrefTheme_COMMON);
        }
        currencyPref = (ListPreference) findPreference("mycurrency");
        // The stored 'mycurrency' value must be an integer string; it is the currency number
        // looked up in CurrencyDatabase.
        int currencynum = Integer.valueOf(currencyPref.getValue());
        currencyPref.setSummary(findCurrencyLabel(currencynum));

        currencyListPref = (ListPreference) findPreference("currencylist");
        currencyListPref.setSummary(currencyListPref.getEntry());

        customCurrencyScreen = (PreferenceScreen) findPreference("currencycustom");
        // Opens PrefCurrency to edit the slots; onResume rebuilds the slot summary on return.
        customCurrencyScreen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {
                Intent intentCurrency = new Intent(PrefActivity.this, PrefCurrency.class);
                startActivity(intentCurrency);
                return true;
            }
        });

        countryPref = (ListPreference) findPreference("mycountry");
        CharSequence[] countryChar = countryPref.getEntries();
        // Entries 0 and 1 are replaced in place, so the country list needs at least two entries;
        // only the labels change, not the stored values.
        countryChar[0] = getString(R.string.pref_automatic) + " (" + AppUtils.getCountryCode(this) + ")";
        countryChar[1] = getString(R.string.pref_global);
        countryPref.setEntries(countryChar);
        countryPref.setSummary(countryPref.getEntry());

        languagePref = (ListPreference) findPreference("language_unit");
        CharSequence[] languageChar = languagePref.getEntries();
        languageChar[0] = getString(R.string.pref_automatic) + " (" + LocaleManager.detectSystemLanguage() + ")";
        languagePref.setEntries(languageChar);
        languagePref.setSummary(languagePref.getEntry());

        digitPref = (ListPreference) findPreference("digitkind");
        CharSequence[] digitChar = digitPref.getEntries();
        digitChar[0] = getString(R.string.pref_automatic);
        digitPref.setEntries(digitChar);
        digitPref.setSummary(digitPref.getEntry());

        stylePref = (ListPreference) findPreference("style_unit");
        stylePref.setSummary(stylePref.getEntry());

        PreferenceCategory prefAds = (PreferenceCategory) findPreference("ads");
        final PreferenceScreen prefAdConsent = (PreferenceScreen) findPreference("isadconsent");
        // The consent item is removed outside the EEA. Inside it, the summary changes to the
        // personalised text unless consent is non-personalised, and a tap starts a new consent
        // request.
        if (!ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            prefAds.removePreference(prefAdConsent);
        } else {
            prefAds.setTitle("Ads");
            prefAdConsent.setEnabled(true);
            if (!ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                prefAdConsent.setSummary(R.string.pref_personalized_summary);
            }
            prefAdConsent.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference arg0) {
                    ConsentManager.requestConsent(PrefActivity.this);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These are set on every resume, and each call replaces the earlier listener; returning
        // true lets the new value be saved.
        currencyPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                int currencynum = Integer.valueOf(newValue.toString());
                currencyPref.setSummary(findCurrencyLabel(currencynum));
                return true;
            }
        });

        currencyListPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                // The new value is used as an index, so these lists need entry values equal to
                // their own positions; setValueIndex runs first so getEntry already returns the
                // new choice for the summary.
                int number = Integer.valueOf(newValue.toString());
                currencyListPref.setValueIndex(number);
                currencyListPref.setSummary(currencyListPref.getEntry());
                return true;
            }
        });

        ///// Custom Currency Preference Screen /////
        SharedPreferences defPref = PreferenceManager.getDefaultSharedPreferences(this);
        String summary = "", slotCode = "";
        // Builds one line from the ten slots: for example, slot 0 "EUR", slot 1 "JPY" and the rest
        // unset give "  EUR  JPY  -  -  -  -  -  -  -  -".
        for (int i = 0; i < 10; i++) {
            slotCode = defPref.getString(currencyKeys[i], "tab_void");
            if (slotCode.equals("tab_void")) {
                summary = summary + "  -";
            } else {
                summary = summary + "  " + slotCode;
            }
        }
        customCurrencyScreen.setSummary(summary);

        countryPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                int number = Integer.valueOf(newValue.toString());
                countryPref.setValueIndex(number);
                countryPref.setSummary(countryPref.getEntry());
                return true;
            }
        });

        languagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                int number = Integer.parseInt(newValue.toString());
                languagePref.setValueIndex(number);
                languagePref.setSummary(languagePref.getEntry());
                return true;
            }
        });

        digitPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                int number = Integer.valueOf(newValue.toString());
                digitPref.setValueIndex(number);
                digitPref.setSummary(digitPref.getEntry());
                return true;
            }
        });

        stylePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference arg0, Object newValue) {
                int number = Integer.valueOf(newValue.toString());
                stylePref.setValueIndex(number);
                stylePref.setSummary(stylePref.getEntry());
                return true;
            }
        });
    }

    /**
     * Returns "code - name" from columns 1 and 2 of the first matching row and also saves column 4
     * as 'myregion'. With no cursor or no row, it returns the US-dollar label and leaves
     * 'myregion' unchanged.
     */
    private String findCurrencyLabel(int currencynum) {
        Cursor cursor = CurrencyDatabase.queryByNum(currencynum);
        if (cursor != null && cursor.moveToFirst()) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("myregion", cursor.getString(4));
            editor.apply();
            String label = cursor.getString(1) + " - " + cursor.getString(2);
            cursor.close();
            return label;
        }
        if (cursor != null) cursor.close();
        return "USD - United States Dollar";
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On Android P and later with a display cutout, fullscreen is cleared in portrait
        // (orientation 1) so the status bar shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
                if (getResources().getConfiguration().orientation % 2 == 1) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        final View view = super.onCreateView(name, context, attrs);
        // Only when the framework creates no view does this step in: below Lollipop the listed
        // widget names get AppCompat versions, and anything else returns null.
        if (view != null) return view;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            switch (name) {
                case "EditText":
                    return new AppCompatEditText(this, attrs);
                case "Spinner":
                    return new AppCompatSpinner(this, attrs);
                case "CheckBox":
                    return new AppCompatCheckBox(this, attrs);
                case "RadioButton":
                    return new AppCompatRadioButton(this, attrs);
                case "CheckedTextView":
                    return new AppCompatCheckedTextView(this, attrs);
            }
        }
        return null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Climbs three parents from the list to the root LinearLayout, so it depends on
        // PreferenceActivity's layout keeping that nesting.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list)
                .getParent().getParent().getParent();
        CustomToolbar toolbar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        // 0xFF303030 is an opaque dark grey applied to the toolbar's icons and text.
        toolbar.setColor(0xFF303030);
        root.addView(toolbar, 0);

        LinearLayout vertTopLine = new LinearLayout(this);
        vertTopLine.setOrientation(LinearLayout.VERTICAL);
        vertTopLine.setBackgroundColor(0xFFBDBDBD);
        // About 1 dp rounded to pixels: density 1.5 gives 2 px and density 3.0 gives 3 px. This
        // bottom padding shows the grey background as a line under the toolbar, which sits at
        // index 0 above the divider.
        int vertPad = (int) (getResources().getDisplayMetrics().density + 0.5F);
        vertTopLine.setPadding(0, 0, 0, vertPad);
        root.addView(vertTopLine, 1);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefActivity.this.finish();
            }
        });
    }
}
