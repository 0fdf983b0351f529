/*
 * Lets the user choose up to four of the thirteen miscellaneous-unit tabs as ordered favorites,
 * using the checkboxes loaded from R.xml.favorite_misc. The slots array keeps checkbox indices in
 * favorite order, and favoriteCount keeps the number of checked boxes counted. onResume rebuilds
 * both from the stored slot keys, onPreferenceChange updates them on each toggle, refresh disables
 * unchosen boxes at four and updates the toolbar title, and onPause saves the slots as tab keys
 * through an editor created in onCreate. Unlike the living screen, no tab is held fixed, so the
 * clear menu empties every favorite.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

public class PrefMisc extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    /**
     * Checkbox keys, parallel by index to tabKeys, checkBoxes and tabItems; a checkbox's
     * preference order is stored in slots and used as this index, so the XML order has to follow
     * this array.
     */
    protected static final String[] prefKeys = { "pref_angle", "pref_data", "pref_fuel", "pref_cooking", "pref_illuminance", "pref_radiation", "pref_prefix", "pref_binary", "pref_timezone", "pref_bloodsugar", "pref_awg", "pref_hardness", "pref_number" };
    private final String[] tabKeys = { "tab_angle", "tab_data", "tab_fuel", "tab_cooking", "tab_illuminance", "tab_radiation", "tab_prefix", "tab_binary", "tab_timezone", "tab_bloodsugar", "tab_awg", "tab_hardness", "tab_number" };
    /**
     * Stored keys for the four favorite positions, each holding a tab key.
     */
    private final String[] slotKeys = { "pref_misc0", "pref_misc1", "pref_misc2", "pref_misc3" };

    private SharedPreferences prefs;
    /**
     * One editor is created in onCreate and used only in onPause.
     */
    private SharedPreferences.Editor editor;
    private CheckBoxPreference[] checkBoxes;
    private UnitTab[] tabItems;
    private CustomToolbar toolbar;

    /**
     * Index into prefKeys per favorite position, -1 when empty; e.g. data then fuel gives {1, 2,
     * -1, -1}.
     */
    private int[] slots = { -1, -1, -1, -1 };
    private int favoriteCount = 0;

    @Override
    public boolean onPreferenceChange(final Preference preference, Object newValue) {

        // when a favorite item is checked/unchecked
        if (!newValue.toString().equals("true")) {
            ((CheckBoxPreference)preference).setChecked(false);
            // Unchecking shifts later positions left over this index; only positions 0 to 2 are
            // searched, and position 3 is handled by clearing it below. Example: {1, 2, 6, 8} with
            // order 2 unchecked becomes {1, 6, 8, 8}, then {1, 6, 8, -1}.
            for (int i = 0; i < 3; i++) {
                if (slots[i] == preference.getOrder()) {
                    for (int j = i; j < 3; j++) {
                        slots[j] = slots[j + 1];
                    }
                    break;
                }
            }
            // Always cleared, since a shift leaves the last position as a copy of its left
            // neighbour.
            slots[3] = -1;
        }
        else {
            ((CheckBoxPreference)preference).setChecked(true);
            // Checking appends at slots[favoriteCount], the first free position by the previous
            // count; at four the slots stay unchanged.
            if (favoriteCount < 4) {
                slots[favoriteCount] = preference.getOrder();
            }
        }

        // Recounts checked boxes and rebuilds each summary; a checked box shows the circled digit
        // of the slot holding its index, e.g. slots[3] == i gives circled 4.
        favoriteCount = 0;
        for (int i = 0; i < prefKeys.length; i++) {
            if (checkBoxes[i].isChecked() && favoriteCount < 4) {
                for (int j = 0; j < slots.length; j++) {
                    if (slots[j] == i) {
                        checkBoxes[i].setSummary(getString(R.string.tab_misc) + " " + circledNumber(j + 1) + " : " + tabItems[i].unitHints);
                    }
                }
                favoriteCount++;
            }
            else {
                checkBoxes[i].setSummary("-");
            }
        }

        refresh();
        // False keeps the framework from storing newValue; setChecked above has already set the
        // state.
        return false;           // Don't do any more with what was pushed
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The 1-based stored position that matched, shown as a circled digit.
        int position = 0;
        favoriteCount = 0;

        for (int i = 0; i < prefKeys.length; i++) {
            // Each checked box is compared with the four stored slot keys in order, and the first
            // match wins; the defaults are used when a slot key is absent.
            if (checkBoxes[i].isChecked() && favoriteCount < 4) {
                boolean sameFound = false;
                if (tabKeys[i].equals(prefs.getString(slotKeys[0], "tab_angle"))) {
                    slots[0] = i;
                    sameFound = true;
                    position = 1;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[1], "tab_data"))) {
                    slots[1] = i;
                    sameFound = true;
                    position = 2;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[2], "tab_fuel"))) {
                    slots[2] = i;
                    sameFound = true;
                    position = 3;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[3], "tab_cooking"))) {
                    slots[3] = i;
                    sameFound = true;
                    position = 4;
                }
                else {
                    // A checked box that matches no stored slot is unchecked to keep the boxes in
                    // line with the saved favorites.
                    checkBoxes[i].setChecked(false);
                    checkBoxes[i].setSummary("-");
                }

                if (sameFound) {
                    checkBoxes[i].setSummary(getString(R.string.tab_misc) + " " + circledNumber(position) + " : " + tabItems[i].unitHints);
                    favoriteCount++;
                }
            }
            else {
                checkBoxes[i].setSummary("-");
            }
        }

        refresh();
    }

    /**
     * Positions 1 to 4 map to circled digits; anything else gives an empty string.
     */
    private String circledNumber(int position) {
        switch (position)
        {
            case 1: return "\u2460";
            case 2: return "\u2461";
            case 3: return "\u2462";
            case 4: return "\u2463";
            default: return "";
        }
    }

    private void refresh() {
        // At four favorites every unchecked box is disabled and given iconRes; below four, every
        // disabled box is enabled again with iconDarkRes.
        if (favoriteCount == 4) {
            for (int i = 0; i < prefKeys.length; i++) {
                if (!checkBoxes[i].isChecked()) {
                    checkBoxes[i].setEnabled(false);
                    checkBoxes[i].setIcon(tabItems[i].iconRes);
                }
            }
        }
        else {
            for (int i = 0; i < prefKeys.length; i++) {
                if (!checkBoxes[i].isEnabled()) {
                    checkBoxes[i].setEnabled(true);
                    checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                }
            }
        }

        // Title ends with the count out of four, e.g. "(2/4)".
        toolbar.setTitle(getString(R.string.tab_misc) + " " + getString(R.string.tab_favorites) + " (" + favoriteCount + "/4)");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Root insets exist only after the decor view is attached, hence this callback; they are
        // null-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();

            // An odd orientation value means portrait (Configuration.ORIENTATION_PORTRAIT is 1);
            // with a cutout there, the fullscreen flag is cleared.
            if (insets != null && insets.getDisplayCutout() != null && getResources().getConfiguration().orientation % 2 == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Links each checkbox to this listener and builds one UnitTab per tab for hints and
     * icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTheme(R.style.PrefTheme_COMMON);
        }
        else if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) {
            setTheme(R.style.PrefTheme_GREY);
        }

        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        addPreferencesFromResource(R.xml.favorite_misc);

        checkBoxes = new CheckBoxPreference[prefKeys.length];
        tabItems = new UnitTab[prefKeys.length];
        for (int i = 0; i < prefKeys.length; i++) {
            // A key missing from the XML gives null and fails on the listener call.
            checkBoxes[i] = (CheckBoxPreference) findPreference(prefKeys[i]);
            checkBoxes[i].setOnPreferenceChangeListener(this);
            tabItems[i] = new UnitTab(this, tabKeys[i]);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A framework-made view is returned unchanged; only below Lollipop are these five names
        // swapped for AppCompat widgets, and null lets normal inflation proceed.
        View view = super.onCreateView(name, context, attrs);
        if (view != null) {
            return view;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int widgetKind = -1;
            switch (name) {
                case "EditText":
                    widgetKind = 0;
                    break;
                case "Spinner":
                    widgetKind = 1;
                    break;
                case "CheckBox":
                    widgetKind = 2;
                    break;
                case "RadioButton":
                    widgetKind = 3;
                    break;
                case "CheckedTextView":
                    widgetKind = 4;
                    break;
            }

            if (widgetKind == 0) {
                return new AppCompatEditText(this, attrs);
            }
            else if (widgetKind == 1) {
                return new AppCompatSpinner(this, attrs);
            }
            else if (widgetKind == 2) {
                return new AppCompatCheckBox(this, attrs);
            }
            else if (widgetKind == 3) {
                return new AppCompatRadioButton(this, attrs);
            }
            else if (widgetKind == 4) {
                return new AppCompatCheckedTextView(this, attrs);
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Every empty position is stored as tab_void, with no fixed first tab; apply updates the
        // in-memory preferences at once, so reads right after it see these values.
        editor.putString(slotKeys[0], (slots[0] >= 0) ? tabKeys[slots[0]] : "tab_void");
        editor.putString(slotKeys[1], (slots[1] >= 0) ? tabKeys[slots[1]] : "tab_void");
        editor.putString(slotKeys[2], (slots[2] >= 0) ? tabKeys[slots[2]] : "tab_void");
        editor.putString(slotKeys[3], (slots[3] >= 0) ? tabKeys[slots[3]] : "tab_void");
        editor.apply();

        UnitFragment4.loadPreferences(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Toolbar
        LinearLayout root = (LinearLayout) this.findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar bar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);

        // White title colour only on Lollipop and later with the black theme, dark grey otherwise.
        bar.setColor((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) ? Color.WHITE : 0xFF303030);
        root.addView(bar, 0);

        LinearLayout border = new LinearLayout(this);
        border.setOrientation(LinearLayout.VERTICAL);
        border.setBackgroundColor(0xFFBDBDBD);
        // One dp of bottom padding, rounded to pixels, draws a thin grey line; density 3.0 gives
        // (int) 3.5 = 3 px.
        border.setPadding(0, 0, 0, (int)(getResources().getDisplayMetrics().density + 0.5f));
        root.addView(border, 1);

        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar = bar;

        toolbar.inflateMenu(R.menu.menu_favorites);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Clears every favorite: each disabled box is enabled again with its dark icon,
                // each checked box unchecked with a blank summary, and all four slots emptied.
                for (int i = 0; i < prefKeys.length; i++) {
                    if (!checkBoxes[i].isEnabled()) {
                        checkBoxes[i].setEnabled(true);
                        checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                    }

                    if (checkBoxes[i].isChecked()) {
                        checkBoxes[i].setChecked(false);
                        checkBoxes[i].setSummary("-");
                    }
                }

                for (int i = 0; i < 4; i++) {
                    slots[i] = -1;
                }
                // Nothing stays checked, so the count returns to zero and the title shows "(0/4)".
                favoriteCount = 0;
                toolbar.setTitle(getString(R.string.tab_misc) + " " + getString(R.string.tab_favorites) + " (" + favoriteCount + "/4)");
                return true;
            }
        });
    }
}
