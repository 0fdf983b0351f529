/*
 * Lets the user mark up to four unit tabs as favorites, with one checkbox each, and stores them in
 * order as tab keys under four slot preferences. onResume rebuilds the slot array from the saved
 * keys. The change listener edits that array as boxes toggle. onPause writes it back, with
 * "tab_void" for empty slots. Each path recounts the checked boxes, labels each one with its slot
 * and unit hints, and disables unchecked boxes once all four slots are taken.
 */
package kr.teltevex.unit;

import android.annotation.SuppressLint;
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

public class PrefScience extends PreferenceActivity
        implements Preference.OnPreferenceChangeListener {

    /**
     * Must stay parallel to tabKeys and match the keys in favorite_science.
     */
    protected static final String[] preferenceKeys = {"pref_pressure",
            "pref_force", "pref_work", "pref_power", "pref_torque", "pref_flow",
            "pref_current", "pref_voltage", "pref_density", "pref_viscosity",
            "pref_concentration", "pref_astronomy"};

    /**
     * Index i names the same tab as preferenceKeys[i] and tabItems[i]; these strings are what the
     * slot preferences store.
     */
    private final String[] tabKeys = {"tab_pressure", "tab_force", "tab_work",
            "tab_power", "tab_torque", "tab_flow", "tab_current", "tab_voltage",
            "tab_density", "tab_viscosity", "tab_concentration", "tab_astronomy"};

    /**
     * Preference keys holding the tab key of favorite slots one to four, in order.
     */
    private final String[] slotKeys = {"pref_sci0", "pref_sci1", "pref_sci2",
            "pref_sci3"};

    private final int FAVORITE_SLOTS = 4;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private UnitTab[] tabItems;
    private CheckBoxPreference[] checkBoxes;
    private CustomToolbar toolbar;

    /**
     * Each slot's index into preferenceKeys, or -1 when empty; removing a favorite shifts later
     * slots forward.
     */
    private int[] favoriteOrders = {-1, -1, -1, -1};
    /**
     * Checked boxes counted in the last pass, never above FAVORITE_SLOTS.
     */
    private int favoriteCount = 0;

    /**
     * Returns false because setChecked below already applies the new state. Slots are matched
     * against getOrder() here and against the array index in the recount, so each box's order in
     * favorite_science must equal its position in preferenceKeys.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (!newValue.toString().equals("true")) {
            ((CheckBoxPreference) preference).setChecked(false);
            // Shifts the slots after the removed one forward, e.g. {2,5,7,-1} with box 5 unchecked
            // becomes {2,7,-1,-1}; a match in the last slot is covered by the clear that follows.
            for (int i = 0; i < FAVORITE_SLOTS - 1; i++) {
                if (favoriteOrders[i] == preference.getOrder()) {
                    while (i < FAVORITE_SLOTS - 1) {
                        favoriteOrders[i] = favoriteOrders[i + 1];
                        i++;
                    }
                    break;
                }
            }
            favoriteOrders[FAVORITE_SLOTS - 1] = -1;
        } else {
            ((CheckBoxPreference) preference).setChecked(true);
            // The new favorite takes slot favoriteCount, the first free one, e.g. {2,7,-1,-1} with
            // count 2 puts box 9 in slot index 2.
            if (favoriteCount < FAVORITE_SLOTS)
                favoriteOrders[favoriteCount] = preference.getOrder();
        }
        // Recount: with slots {2,7,...}, box 7 is labelled with slot number 2 (j + 1), and each
        // unchecked box gets "-".
        favoriteCount = 0;
        for (int i = 0; i < preferenceKeys.length; i++) {
            if ((checkBoxes[i].isChecked()) && (favoriteCount < FAVORITE_SLOTS)) {
                for (int j = 0; j < FAVORITE_SLOTS; j++) {
                    if (favoriteOrders[j] == i) {
                        checkBoxes[i].setSummary(getString(R.string.tab_science)
                                + " " + circledDigit(j + 1) + " : " + tabItems[i].unitHints);
                    }
                }
                favoriteCount++;
            } else {
                checkBoxes[i].setSummary("-");
            }
        }

        updateFavoritesState();

        return false; // disable default action
    }

    /**
     * Restores slots from the saved keys, defaulting to the first four tabs when a key was never
     * saved.
     */
    @Override
    protected void onResume() {

        super.onResume();

        favoriteCount = 0;

        for (int i = 0; i < preferenceKeys.length; i++) {
            // Slots are tested in order, so a tab saved twice takes the first slot; once four are
            // counted, further checked boxes only get "-".
            if ((checkBoxes[i].isChecked()) && (favoriteCount < FAVORITE_SLOTS)) {
                boolean done = true;
                // Starts at 4 because the last branch does not set it.
                int slotNumber = 4;
                if (tabKeys[i].equals(prefs.getString(slotKeys[0], "tab_pressure"))) {
                    favoriteOrders[0] = i;
                    slotNumber = 1;
                } else if (tabKeys[i].equals(prefs.getString(slotKeys[1], "tab_force"))) {
                    favoriteOrders[1] = i;
                    slotNumber = 2;
                } else if (tabKeys[i].equals(prefs.getString(slotKeys[2], "tab_work"))) {
                    favoriteOrders[2] = i;
                    slotNumber = 3;
                } else if (tabKeys[i].equals(prefs.getString(slotKeys[3], "tab_power"))) {
                    favoriteOrders[3] = i;
                } else {
                    done = false;
                    slotNumber = 0;
                    // A checked box whose tab is in no saved slot is unchecked, so checkbox states
                    // follow the slot keys.
                    checkBoxes[i].setChecked(false);
                    checkBoxes[i].setSummary("-");
                }

                // summary 표시와 내부확인 2가지를 위해 done 변수 사용
                if (done) {
                    checkBoxes[i].setSummary(getString(R.string.tab_science)
                            + " " + circledDigit(slotNumber) + " : " + tabItems[i].unitHints);
                    favoriteCount++;
                }
            } else {
                checkBoxes[i].setSummary("-");
            }
        }

        // Needs toolbar, which onPostCreate sets before onResume runs.
        updateFavoritesState();
    }

    /**
     * One marker string for each slot number 1 to 4; any other value yields an empty string.
     */
    private String circledDigit(int i) {
        String str;
        switch (i) {
            case 1:
                str = "\u2460";
                break;
            case 2:
                str = "\u2461";
                break;
            case 3:
                str = "\u2462";
                break;
            case 4:
                str = "\u2463";
                break;
            default:
                str = "";
        }
        return str;
    }

    /**
     * At four favorites each unchecked box is disabled and shown with iconRes, so no fifth can be
     * picked; below four, disabled boxes return with iconDarkRes. The title then shows the count,
     * e.g. "(3/4)".
     */
    private void updateFavoritesState() {
        if (favoriteCount == FAVORITE_SLOTS) {
            for (int i = 0; i < preferenceKeys.length; i++) {
                if (!checkBoxes[i].isChecked()) {
                    checkBoxes[i].setEnabled(false);
                    checkBoxes[i].setIcon(tabItems[i].iconRes);
                }
            }
        } else {
            for (int i = 0; i < preferenceKeys.length; i++) {
                if (!checkBoxes[i].isEnabled()) {
                    checkBoxes[i].setEnabled(true);
                    checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                }
            }
        }
        toolbar.setTitle(getString(R.string.tab_science) + " " + getString(R.string.tab_favorites)
                + " (" + favoriteCount + "/" + FAVORITE_SLOTS + ")");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Android P and non-fullscreen mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            // Configuration.ORIENTATION_PORTRAIT is 1 and landscape 2, so the odd test means
            // portrait with a display cutout.
            if (windowInsets != null && windowInsets.getDisplayCutout() != null)
                if (getResources().getConfiguration().orientation % 2 == 1)
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {

        // SmartUnit의 MyTheme를 SettingsTheme로 적용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The theme is set before super.onCreate so it applies to the views built next; below
            // Lollipop PrefTheme_COMMON is always used.
            if (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d) {
                this.setTheme(R.style.PrefTheme_GREY);
            }
        } else {
            this.setTheme(R.style.PrefTheme_COMMON);
        }
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        addPreferencesFromResource(R.xml.favorite_science);

        checkBoxes = new CheckBoxPreference[tabKeys.length];
        tabItems = new UnitTab[preferenceKeys.length];
        for (int i = 0; i < preferenceKeys.length; i++) {
            // Each key must exist in favorite_science, because the result is used at once.
            checkBoxes[i] = (CheckBoxPreference) findPreference(preferenceKeys[i]);
            checkBoxes[i].setOnPreferenceChangeListener(this);
            tabItems[i] = new UnitTab(this, tabKeys[i]);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        View result = super.onCreateView(name, context, attrs);

        if (result != null) return result;

        // Below Lollipop, when the default factory made no view, five widget names get their
        // AppCompat versions; null for any other name lets the inflater build it.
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
            } else if (widgetKind == 1) {
                return new AppCompatSpinner(this, attrs);
            } else if (widgetKind == 2) {
                return new AppCompatCheckBox(this, attrs);
            } else if (widgetKind == 3) {
                return new AppCompatRadioButton(this, attrs);
            } else if (widgetKind == 4) {
                return new AppCompatCheckedTextView(this, attrs);
            }
        }

        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // apply() updates the in-memory preferences before returning, so reads that follow see the
        // new slots.
        editor.putString(slotKeys[0], favoriteOrders[0] >= 0 ?
                tabKeys[favoriteOrders[0]] : "tab_void");
        editor.putString(slotKeys[1], favoriteOrders[1] >= 0 ?
                tabKeys[favoriteOrders[1]] : "tab_void");
        editor.putString(slotKeys[2], favoriteOrders[2] >= 0 ?
                tabKeys[favoriteOrders[2]] : "tab_void");
        editor.putString(slotKeys[3], favoriteOrders[3] >= 0 ?
                tabKeys[favoriteOrders[3]] : "tab_void");
        editor.apply();
        UnitFragment3.loadSettings(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        // Climbs three parents from the list view to the LinearLayout root, then puts the toolbar
        // at index 0 and a grey divider at index 1.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar bar = (CustomToolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        // White for the dark theme on Lollipop and later, dark grey otherwise, matching the choice
        // in onCreate.
        bar.setColor((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (SmartUnit.themeStyle == R.style.MyTheme_UNIT_BLACK_d)) ? Color.WHITE : 0xFF303030);
        root.addView(bar, 0); // insert at top

        LinearLayout divider = new LinearLayout(this);
        divider.setOrientation(LinearLayout.VERTICAL);
        divider.setBackgroundColor(0xFFBDBDBD);
        // About one dp, rounded: density 1.5 gives 2 pixels, density 0.75 gives 1.
        divider.setPadding(0, 0, 0, (int) (getResources().getDisplayMetrics().density + 0.5f));
        root.addView(divider, 1);

        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing leads to onPause, which saves the slots.
                finish();
            }
        });

        toolbar = bar;
        // 메뉴 추가 : 즐겨찾기 초기화 버튼
        toolbar.inflateMenu(R.menu.menu_favorites);

        // The only menu item clears every favorite. setChecked does not call the change listener,
        // so slots, count and title are reset here directly. Nothing is saved until onPause.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Re-enables boxes disabled at the limit and unchecks each checked one.
                for (int i = 0; i < preferenceKeys.length; i++) {
                    if (!checkBoxes[i].isEnabled()) {
                        checkBoxes[i].setEnabled(true);
                        checkBoxes[i].setIcon(tabItems[i].iconDarkRes);
                    }
                    if (checkBoxes[i].isChecked()) {
                        checkBoxes[i].setChecked(false);
                        checkBoxes[i].setSummary("-");
                    }
                }

                for (int i = 0; i < FAVORITE_SLOTS; i++) {
                    favoriteOrders[i] = -1;
                }
                favoriteCount = 0;

                toolbar.setTitle(getString(R.string.tab_science) + " " + getString(R.string.tab_favorites)
                        + " (" + favoriteCount + "/" + FAVORITE_SLOTS + ")");

                return true;
            }
        });
    }
}
