package kr.teltevex.unit;

import android.database.Cursor;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Custom currency list: ten slots, pref_currency0 to pref_currency9, each a currency code or
 * "tab_void". Filled slots are kept at the front, since the list stops at the first empty one.
 */
public class PrefCurrency extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    private final ListPreference[] slots = new ListPreference[PrefActivity.currencyKeys.length];

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The choices are every currency in the table, plus "-" for an empty slot.
        ArrayList<String> entries = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        entries.add("-");
        values.add("tab_void");
        Cursor cursor = CurrencyDatabase.queryAll();
        while (cursor != null && cursor.moveToNext()) {
            entries.add(cursor.getString(1) + " - " + cursor.getString(3));
            values.add(cursor.getString(1));
        }
        if (cursor != null) cursor.close();

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ListPreference(this);
            slots[i].setKey(PrefActivity.currencyKeys[i]);
            slots[i].setTitle(String.valueOf(i + 1));
            slots[i].setEntries(entries.toArray(new String[0]));
            slots[i].setEntryValues(values.toArray(new String[0]));
            slots[i].setDefaultValue("tab_void");
            slots[i].setOnPreferenceChangeListener(this);
            screen.addPreference(slots[i]);
        }
        setPreferenceScreen(screen);
        showSummaries();
    }

    /**
     * Stores the new choice and packs the filled slots to the front, e.g. USD, -, EUR becomes
     * USD, EUR, -.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ArrayList<String> codes = new ArrayList<>();
        for (ListPreference slot : slots) {
            String code = (slot == preference) ? newValue.toString() : slot.getValue();
            if (code != null && !code.equals("tab_void")) codes.add(code);
        }
        for (int i = 0; i < slots.length; i++) {
            slots[i].setValue(i < codes.size() ? codes.get(i) : "tab_void");
        }
        showSummaries();
        return false;
    }

    private void showSummaries() {
        for (ListPreference slot : slots) {
            slot.setSummary(slot.getEntry());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The settings toolbar goes on top of the list, as in the other settings screens.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar toolbar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        toolbar.setColor(0xFF303030);
        root.addView(toolbar, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
