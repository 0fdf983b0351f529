/*
 * Lets the user choose up to four of the eleven living-unit tabs as ordered favorites, using the
 * checkboxes loaded from R.xml.favorite_living. The slots array holds checkbox indices in favorite
 * order, and favoriteCount holds how many checked boxes were counted. onResume rebuilds both from
 * the stored slot keys, onPreferenceChange updates them as boxes are toggled, and refresh locks
 * the remaining boxes at four and writes the count into the toolbar title. onPause writes the
 * slots back as tab keys. onPostCreate runs before onResume and creates the toolbar that refresh
 * uses, and the first tab, currency, is never re-enabled or unchecked by refresh or the clear
 * menu.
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

public class PrefLiving extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    /**
     * Checkbox keys, parallel to tabKeys, checkBoxes and tabItems by index; onPreferenceChange
     * uses a checkbox's preference order as this index, so the order in the XML has to follow this
     * array.
     */
    protected static final String[] prefKeys = { "pref_currency", "pref_temperature", "pref_time", "pref_speed", "pref_shoesmen", "pref_shoeswomen", "pref_shoeskids", "pref_clothingmen", "pref_clothingwomen", "pref_hat", "pref_ring" };
    /**
     * Tab keys written into the slot preferences, one per entry of prefKeys.
     */
    private final String[] tabKeys = { "tab_currency", "tab_temperature", "tab_time", "tab_speed", "tab_shoesmen", "tab_shoeswomen", "tab_shoeskids", "tab_clothingmen", "tab_clothingwomen", "tab_hat", "tab_ring" };
    /**
     * Stored keys for the four favorite positions; slotKeys[k] holds the tab key of favorite k+1.
     */
    private final String[] slotKeys = { "pref_living0", "pref_living1", "pref_living2", "pref_living3" };

    private SharedPreferences prefs;
    private CheckBoxPreference[] checkBoxes;
    private UnitTab[] tabItems;
    private CustomToolbar toolbar;

    /**
     * Index into prefKeys for each favorite position, with -1 for an empty position; e.g. currency
     * then speed as favorites gives {0, 3, -1, -1}.
     */
    private int[] slots = { -1, -1, -1, -1 };
    /**
     * Count of checked boxes from the last pass, never above 4; refresh and the toolbar title read
     * it.
     */
    private int favoriteCount = 0;

    @Override
    public boolean onPreferenceChange(final Preference preference, Object newValue) {

        // when a favorite item is checked/unchecked
        if (!newValue.toString().equals("true")) {
            ((CheckBoxPreference)preference).setChecked(false);
            // Unchecking removes this index by shifting later positions left; only positions 0 to
            // 2 are searched, and one sitting in position 3 is removed by clearing the last
            // position below. Example: {0, 3, 5, 7} with order 3 unchecked becomes {0, 5, 7, 7},
            // then {0, 5, 7, -1}.
            for (int i = 0; i < 3; i++) {
                if (slots[i] == preference.getOrder()) {
                    for (int j = i; j < 3; j++) {
                        slots[j] = slots[j + 1];
                    }
                    break;
                }
            }
            // Cleared in every case, because after a shift the last position still holds a copy of
            // its left neighbour.
            slots[3] = -1;
        }
        else {
            ((CheckBoxPreference)preference).setChecked(true);
            // Checking appends at the first free position, using the count from the previous pass;
            // with two favorites the new index goes into slots[2].
            if (favoriteCount < 4) {
                slots[favoriteCount] = preference.getOrder();
            }
        }

        // Recounts checked boxes from scratch and rebuilds every summary; a checked box shows its
        // position as the circled digit j+1 of the slot that holds its index, so slots[1] == i
        // gives circled 2.
        favoriteCount = 0;
        for (int i = 0; i < prefKeys.length; i++) {
            if (checkBoxes[i].isChecked() && favoriteCount < 4) {
                for (int j = 0; j < slots.length; j++) {
                    if (slots[j] == i) {
                        checkBoxes[i].setSummary(getString(R.string.tab_living) + " " + circledNumber(j + 1) + " : " + tabItems[i].unitHints);
                    }
                }
                favoriteCount++;
            }
            else {
                checkBoxes[i].setSummary("-");
            }
        }

        refresh();
        // Returning false stops the framework from storing newValue itself; the setChecked calls
        // above have already set the state.
        return false;           // Don't do any more with what was pushed
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The 1-based stored position that matched, used for the circled digit in the summary.
        int position = 0;
        favoriteCount = 0;

        for (int i = 0; i < prefKeys.length; i++) {
            // Each checked box is compared with the four stored slot keys in order, and the first
            // match wins; the getString defaults apply when a slot key has never been written.
            if (checkBoxes[i].isChecked() && favoriteCount < 4) {
                boolean sameFound = false;
                if (tabKeys[i].equals(prefs.getString(slotKeys[0], "tab_currency"))) {
                    slots[0] = i;
                    sameFound = true;
                    position = 1;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[1], "tab_temperature"))) {
                    slots[1] = i;
                    sameFound = true;
                    position = 2;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[2], "tab_time"))) {
                    slots[2] = i;
                    sameFound = true;
                    position = 3;
                }
                else if (tabKeys[i].equals(prefs.getString(slotKeys[3], "tab_speed"))) {
                    slots[3] = i;
                    sameFound = true;
                    position = 4;
                }
                else {
                    // A checked box whose tab is in no stored slot is unchecked, so the boxes
                    // agree with the saved favorites.
                    checkBoxes[i].setChecked(false);
                    checkBoxes[i].setSummary("-");
                }

                if (sameFound) {
                    checkBoxes[i].setSummary(getString(R.string.tab_living) + " " + circledNumber(position) + " : " + tabItems[i].unitHints);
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
     * Maps positions 1 to 4 to circled digits; any other value gives an empty string.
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
        // At four favorites every unchecked box is disabled so a fifth cannot be picked, and it
        // gets iconRes; below four, disabled boxes get enabled again with iconDarkRes, except
        // index 0, which is left as it is.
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
                if (!checkBoxes[i].isEnabled() && i != 0) {
                    checkBoxes[i].setEnabled(true);
                    checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                }
            }
        }

        // Shows the count out of four, e.g. "(3/4)".
        toolbar.setTitle(getString(R.string.tab_living) + " " + getString(R.string.tab_favorites) + " (" + favoriteCount + "/4)");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Root insets are only available once the decor view is attached, which is why they are
        // read here; they are still null-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();

            // Configuration.ORIENTATION_PORTRAIT is 1, so an odd value means portrait; with a
            // cutout there, the fullscreen flag is cleared.
            if (insets != null && insets.getDisplayCutout() != null && getResources().getConfiguration().orientation % 2 == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Binds every checkbox to this listener and creates one UnitTab per tab for its hints and
     * icons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to apply to the views it inflates.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTheme(R.style.PrefTheme_COMMON);
        }
        else if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) {
            setTheme(R.style.PrefTheme_GREY);
        }

        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        addPreferencesFromResource(R.xml.favorite_living);

        checkBoxes = new CheckBoxPreference[prefKeys.length];
        tabItems = new UnitTab[prefKeys.length];
        for (int i = 0; i < prefKeys.length; i++) {
            // Every key must exist in the XML; a missing one gives null and fails on the listener
            // call.
            checkBoxes[i] = (CheckBoxPreference) findPreference(prefKeys[i]);
            checkBoxes[i].setOnPreferenceChangeListener(this);
            tabItems[i] = new UnitTab(this, tabKeys[i]);
        }

        // Currency uses its normal icon as the dark one too, so its icon stays the same whether
        // refresh enables or disables it.
        if (tabKeys[0].equals("tab_currency")) {
            tabItems[0].iconDarkRes = tabItems[0].iconRes;
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A view made by the framework is returned as is; only below Lollipop are these five
        // widget names replaced by AppCompat versions, and null lets normal inflation go on.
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

        SharedPreferences.Editor editor = prefs.edit();

        // Empty positions get a fallback, currency for position 0 and tab_void for the rest; apply
        // updates the in-memory preferences at once, so reads right after it already see these
        // values.
        editor.putString(slotKeys[0], (slots[0] >= 0) ? tabKeys[slots[0]] : "tab_currency");
        editor.putString(slotKeys[1], (slots[1] >= 0) ? tabKeys[slots[1]] : "tab_void");
        editor.putString(slotKeys[2], (slots[2] >= 0) ? tabKeys[slots[2]] : "tab_void");
        editor.putString(slotKeys[3], (slots[3] >= 0) ? tabKeys[slots[3]] : "tab_void");
        editor.apply();

        UnitFragment2.loadPreferences();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Toolbar
        LinearLayout root = (LinearLayout) this.findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar bar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);

        // Title colour is white only on Lollipop and later with the black theme, dark grey
        // otherwise.
        bar.setColor((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) ? Color.WHITE : 0xFF303030);
        root.addView(bar, 0);

        LinearLayout border = new LinearLayout(this);
        border.setOrientation(LinearLayout.VERTICAL);
        border.setBackgroundColor(0xFFBDBDBD);
        // Bottom padding of one dp, rounded to pixels, draws a thin grey line under the toolbar;
        // density 2.625 gives (int) 3.125 = 3 px.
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
                // Clears favorites but keeps index 0: other disabled boxes are enabled again,
                // other checked boxes unchecked, and every slot emptied.
                for (int i = 0; i < prefKeys.length; i++) {
                    if (!checkBoxes[i].isEnabled() && i != 0) {
                        checkBoxes[i].setEnabled(true);
                        checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                    }

                    if (checkBoxes[i].isChecked() && i != 0) {
                        checkBoxes[i].setChecked(false);
                        checkBoxes[i].setSummary("-");
                    }
                }

                for (int i = 0; i < 4; i++) {
                    slots[i] = -1;
                }
                // The count is reset to 1 to account for the currency box, which is left checked;
                // onPause then stores currency in position 0 through its fallback.
                favoriteCount = 1;
                toolbar.setTitle(getString(R.string.tab_living) + " " + getString(R.string.tab_favorites) + " (" + favoriteCount + "/4)");
                return true;
            }
        });
    }
}
