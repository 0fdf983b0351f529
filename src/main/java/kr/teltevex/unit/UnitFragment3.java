/*
 * Runs a four-tab unit converter. Each tab holds one value, typed on an on-screen keypad, which is
 * converted from the selected unit to a base value and then into every unit of that tab, shown as
 * rows of a RecyclerView. onCreate builds the four UnitTab from the per-position preference keys
 * and restores the saved tab and unit choices, onStart copies their unit arrays, and
 * onActivityCreated finds the activity's views, fills icons and labels and wires every listener.
 * onResume redraws and onStop saves the choices. Views and tab state sit in static fields shared
 * with the static helpers loadSettings, refreshSelection, showSelection and rebuildItems, so those
 * helpers need onActivityCreated to have filled the view arrays first. Keypad taps pass through
 * KeyInput.applyKey and then refreshSelection redraws the list.
 */
package kr.teltevex.unit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import kr.teltevex.unit.list.ListItem;
import kr.teltevex.unit.list.RowTouchListener;
import kr.teltevex.unit.list.UnitRowAdapter;

/**
 * Four tabs, each backed by one UnitTab. The list shows the current tab's value in every unit
 * of that tab. State lives in static fields so the static helpers can reach it without an
 * instance.
 */
public class UnitFragment3 extends Fragment
        implements View.OnClickListener {  //Scientific computation

    /**
     * Preference keys, one per tab position. The string stored under each key picks which UnitTab
     * kind fills that position, and the value "tab_void" marks the position as hidden so tab taps
     * refuse to select it.
     */
    private static final String[] prefKeys =
            {"pref_sci0", "pref_sci1", "pref_sci2", "pref_sci3"};

    //Variables for Scientific computation
    private SharedPreferences prefs;
    /**
     * Created once in onCreate and used only in onStop to save the selected tab and each tab's
     * unit index.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set in onCreate and used by every view lookup, resource read and vibration call, including
     * those in the static helpers.
     */
    private static FragmentActivity activity;
    private static RecyclerView recyclerView;
    /**
     * Built over the items list in onActivityCreated. rebuildItems calls notifyDataSetChanged on
     * it, so a redraw before onActivityCreated throws inside showSelection's catch.
     */
    private static RecyclerView.Adapter adapter;
    /**
     * The adapter holds this same list, so rebuildItems clears and refills it in place rather than
     * assigning a new list.
     */
    private static ArrayList<ListItem> items = new ArrayList<>();
    private static TextView inputView; //Input value on value area
    private static TextView selectorView; //Selected unit on resolution area
    private static TextView formulaView;
    private static LinearLayout keypadLayout;
    /**
     * Mirrors the keypad's visibility; onResume resyncs it with the real view, and hideKeypad
     * clears it when it hides the keypad.
     */
    private static boolean keypadVisible = false; //Keypad visibility flag
    /**
     * Per-tab flag that is only ever set to true, so only the first keypad opening of each tab in
     * this fragment instance resets that tab's value to zero.
     */
    private boolean[] inputCleared = {false, false, false, false};
    private TextView equalButton; //Equal button, shown while an operator is pending
    /**
     * One UnitTab per tab position, indexed 0 to 3 like selectedTab. The names follow the default
     * kinds, but the preference under prefKeys can put any kind at a position.
     */
    private static UnitTab pressureSettings, forceSettings, workSettings, powerSettings;

    /**
     * Placeholder rows of blanks, replaced by each tab's own unit array in onStart and
     * loadSettings. Both selections and the list rows index into the row for the selected tab.
     */
    private static String[][] units = {{" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
            {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
            {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
            {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "}};
    /**
     * One row per tab. The five columns are icon styles: SmartUnit.unselectedIconStyle picks the icon for
     * unselected tabs and SmartUnit.selectedIconStyle for the selected one.
     */
    private static int[][] icons = {{R.drawable.unit_void, R.drawable.unit_void, R.drawable.unit_void_dark,
            R.drawable.unit_void_dark, R.drawable.unit_void},
            {R.drawable.unit_void, R.drawable.unit_void, R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark, R.drawable.unit_void},
            {R.drawable.unit_void, R.drawable.unit_void, R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark, R.drawable.unit_void},
            {R.drawable.unit_void, R.drawable.unit_void, R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark, R.drawable.unit_void}};
    /**
     * selectedTab is the current tab index, 0 to 3. lastSelection is the row holding the check
     * mark, which a plain tap can move away from the committed unit in selections.
     */
    private static int selectedTab = 0, lastSelection = 0;
    /**
     * Committed unit index per tab, saved in onStop under each tab's tabKey and restored in
     * onCreate and loadSettings.
     */
    private static int[] selections = {0, 0, 0, 0};
    /**
     * Filled with each tab's columnCount in onActivityCreated.
     */
    private int[] selectedIndexes;
    //Input values (text and number) for each tab
    private static NumericValue[] values = {new NumericValue("0", 0.0000000),
            new NumericValue("0", 0.0000000),
            new NumericValue("0", 0.0000000),
            new NumericValue("0", 0.0000000)};

    //Layouts, texts, images in order on tabs
    private static LinearLayout[] tabLayouts;
    /**
     * Tab icons, indexed like selectedTab; filled in onActivityCreated.
     */
    private static ImageView[] tabImages;
    /**
     * Tab titles, indexed like selectedTab. shortenLabels reads their current text and may replace
     * it with a shorter form.
     */
    private static TextView[] tabLabels;

    //Reload tab settings and unit selections from preferences
    protected static void loadSettings(Context appContext) {
        // Everything runs inside one NullPointerException catch, so if the view arrays are not yet
        // set the UnitTab objects and selections are still renewed but the later view and value
        // steps are skipped.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            String unitKey0 = prefs.getString(prefKeys[0], "tab_pressure");
            String unitKey1 = prefs.getString(prefKeys[1], "tab_force");
            String unitKey2 = prefs.getString(prefKeys[2], "tab_work");
            String unitKey3 = prefs.getString(prefKeys[3], "tab_power");
            // Fresh UnitTab objects replace the old ones, so a tab kind changed in preferences
            // brings its own units, icons, title and initial value.
            pressureSettings = new UnitTab(appContext, unitKey0);
            forceSettings = new UnitTab(appContext, unitKey1);
            workSettings = new UnitTab(appContext, unitKey2);
            powerSettings = new UnitTab(appContext, unitKey3);
            // Each saved index is read under the new tab's tabKey, so a position switched to
            // another kind restores the index saved for that kind, or that kind's defaultRow.
            selections[0] = prefs.getInt(pressureSettings.tabKey, pressureSettings.defaultRow);
            selections[1] = prefs.getInt(forceSettings.tabKey, forceSettings.defaultRow);
            selections[2] = prefs.getInt(workSettings.tabKey, workSettings.defaultRow);
            selections[3] = prefs.getInt(powerSettings.tabKey, powerSettings.defaultRow);
            // A missing key falls back to the tab's own default key, as in onCreate and the tab
            // taps. When the selected tab is hidden, its highlight is removed and tab 0 becomes
            // selected.
            if (new String[] { unitKey0, unitKey1, unitKey2, unitKey3 }[selectedTab].equals("tab_void")) {
                //When the current tab is not visible
                tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
                tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                selectedTab = 0;
            }
            // The icon table is refilled so later tab taps, which index icons by selectedTab and
            // style, show the new kinds' icons.
            icons[0][0] = pressureSettings.iconRes;
            icons[0][1] = pressureSettings.iconOgRes;
            icons[0][2] = pressureSettings.iconDarkRes;
            icons[0][3] = pressureSettings.iconGrayRes;
            icons[0][4] = pressureSettings.iconLightRes;
            icons[1][0] = forceSettings.iconRes;
            icons[1][1] = forceSettings.iconOgRes;
            icons[1][2] = forceSettings.iconDarkRes;
            icons[1][3] = forceSettings.iconGrayRes;
            icons[1][4] = forceSettings.iconLightRes;
            icons[2][0] = workSettings.iconRes;
            icons[2][1] = workSettings.iconOgRes;
            icons[2][2] = workSettings.iconDarkRes;
            icons[2][3] = workSettings.iconGrayRes;
            icons[2][4] = workSettings.iconLightRes;
            icons[3][0] = powerSettings.iconRes;
            icons[3][1] = powerSettings.iconOgRes;
            icons[3][2] = powerSettings.iconDarkRes;
            icons[3][3] = powerSettings.iconGrayRes;
            icons[3][4] = powerSettings.iconLightRes;

            // Every tab first gets its unselectedIconStyle icon; the selected tab is restyled
            // below.
            tabImages[0].setImageResource(icons[0][SmartUnit.unselectedIconStyle]);
            tabImages[1].setImageResource(icons[1][SmartUnit.unselectedIconStyle]);
            tabImages[2].setImageResource(icons[2][SmartUnit.unselectedIconStyle]);
            tabImages[3].setImageResource(icons[3][SmartUnit.unselectedIconStyle]);
            // Titles must be set before shortenLabels, which compares the text now shown on each
            // label.
            tabLabels[0].setText(pressureSettings.titleRes);
            tabLabels[1].setText(forceSettings.titleRes);
            tabLabels[2].setText(workSettings.titleRes);
            tabLabels[3].setText(powerSettings.titleRes);
            shortenLabels();
            // The tab value becomes the same object held in the settings' initialValue field, not a
            // copy, so keypad edits that change its text and value change that object. Anything
            // typed before the reload is dropped.
            values[0] = pressureSettings.initialValue;
            values[1] = forceSettings.initialValue;
            values[2] = workSettings.initialValue;
            values[3] = powerSettings.initialValue;
            // Selected-tab styling comes last, so the selectedIconStyle icon replaces the unselectedIconStyle
            // icon just set for that tab.
            tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
            // Unit arrays are replaced before refreshSelection so its range check and the list use
            // the new units.
            units[0] = pressureSettings.units;
            units[1] = forceSettings.units;
            units[2] = workSettings.units;
            units[3] = powerSettings.units;
            // refreshSelection resets an index past the end of the new unit array to 0 and then
            // redraws the list.
            refreshSelection();
        } catch (NullPointerException e) {
            // Reached when a view array or view is still null, for example before
            // onActivityCreated has run.
            e.printStackTrace();
        }
    }

    //RecyclerView: Show item selected by row touching or input field keying
    private static void showSelection(int position, int offset) {
        // Rebuilds the rows, scrolls to the given position and shows the tab's value text and
        // selected unit name. All of this is one try block, so a failure skips the remaining
        // steps.
        try {
            rebuildItems();
            if (recyclerView != null) {
                // A long press passes the pressed row's top as offset, so
                // scrollToPositionWithOffset keeps that row at the same height on screen. An
                // offset of 0, or a negative top from a row partly above the list, falls back to a
                // plain scroll that only brings the row into view.
                if (offset > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, offset);
                } else {
                    recyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
            if (inputView != null) inputView.setText(values[selectedTab].text);
            // Indexes the tab's unit array with the committed selection; an index past the end
            // throws and is handled below.
            if (selectorView != null) selectorView.setText(units[selectedTab][selections[selectedTab]]);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Resets the tab to its first unit; the input and selector texts are not updated here,
            // and the next redraw shows row 0.
            selections[selectedTab] = 0;
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the formula text is updated even after a caught exception. It
        // uses the selected tab's describe with the selected unit name and the current digit
        // style.
        if (formulaView != null) {
            if (selectedTab == 0 && pressureSettings != null) formulaView.setText(
                    pressureSettings.describe(units[0][selections[0]], SmartUnit.digitKind));
            else if (selectedTab == 1 && forceSettings != null) formulaView.setText(
                    forceSettings.describe(units[1][selections[1]], SmartUnit.digitKind));
            else if (selectedTab == 2 && workSettings != null) formulaView.setText(
                    workSettings.describe(units[2][selections[2]], SmartUnit.digitKind));
            else if (selectedTab == 3 && powerSettings != null) formulaView.setText(
                    powerSettings.describe(units[3][selections[3]], SmartUnit.digitKind));
        }
    }

    //Hide keypad area
    protected static boolean hideKeypad() {
        // In landscape the keypad is never hidden and false is returned. Otherwise it returns true
        // only when it actually hid the keypad. INVISIBLE keeps the keypad's space in the layout.
        if (keypadVisible && !SmartUnit.isLandscape) {
            if (keypadLayout != null)
                keypadLayout.setVisibility(TextView.INVISIBLE);
            keypadVisible = false;
            return true;
        }
        return false;
    }

    //Shorten long tab titles for small screens or large fonts
    private static void shortenLabels() {
        // Uses the longer screen side in pixels, so rotating the device gives the same result.
        int max = Math.max(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        // Font scale from the user's system text-size setting; the thresholds below compare
        // against it.
        float fontScale = activity.getResources().getConfiguration().fontScale;
        // First pass, applied on every screen. Matches are exact, whole-label comparisons; for
        // example a label reading "Concentration" becomes "Conc.".
        for (int i = 0; i < 4; i++) {
            String tabLabel = tabLabels[i].getText().toString();
            if (tabLabel.equals("Concentration") ||
                    tabLabel.equals("Concentración") ||
                    tabLabel.equals("Concentratie") ||
                    tabLabel.equals("Concentração") ||
                    tabLabel.equals("Concentra\u021bie") ||
                    tabLabel.equals("Concentrazione")) tabLabels[i].setText("Conc.");
            else if (tabLabel.equals("Konsentraatio") ||
                    tabLabel.equals("Konsentrasi") ||
                    tabLabel.equals("Konsantrasyon")) tabLabels[i].setText("Kons.");
            else if (tabLabel.equals("Konzentration")) tabLabels[i].setText("Konz.");
            else if (tabLabel.equals("Концентрация")) tabLabels[i].setText("Конц.");
            else if (tabLabel.equals("Συγκέντρωση")) tabLabels[i].setText("Συκεντρ.");
            else if (tabLabel.equals("Zgušnjavanje"))
                tabLabels[i].setText("Zgusnoća");
            else if (tabLabel.equals("Напряжение"))
                tabLabels[i].setText("Напряже");
        }
        // Second pass, only when the longer screen side is at most 854 pixels or the font scale is
        // at least 1.09. Each pass reads the label text again, so a label shortened in an earlier
        // pass no longer matches the full names here.
        if (max <= 854 || fontScale >= 1.09f) {
            for (int i = 0; i < 4; i++) {
                String tabLabel = tabLabels[i].getText().toString();
                if (tabLabel.equals("Astronomie") ||
                        tabLabel.equals("Astronomía") ||
                        tabLabel.equals("Astronomia") ||
                        tabLabel.equals("Astronomic") ||
                        tabLabel.equals("Astronómia") ||
                        tabLabel.equals("Astronomija")) tabLabels[i].setText("Astronom");
                else if (tabLabel.equals("Koncentrace") ||
                        tabLabel.equals("Koncentráció") ||
                        tabLabel.equals("Koncentrácia")) tabLabels[i].setText("Konc.");
                else if (tabLabel.equals("التيار الكهربائي")) tabLabels[i].setText("أمبير");
                else if (tabLabel.equals("Drehmoment")) tabLabels[i].setText("Drehmom.");
                else if (tabLabel.equals("Viskositeetti")) tabLabels[i].setText("Viskosität");
                else if (tabLabel.equals("Teljesítmény")) tabLabels[i].setText("Teljesít.");
                else if (tabLabel.equals("Csillagászat"))
                    tabLabels[i].setText("Csillagász.");
                else if (tabLabel.equals("Massa jenis"))
                    tabLabels[i].setText("Densitas");
                else if (tabLabel.equals("Viscosidade"))
                    tabLabels[i].setText("Viscosida");
                else if (tabLabel.equals("Астрономия"))
                    tabLabels[i].setText("Астроно.");
                else if (tabLabel.equals("Obrnuta sila"))
                    tabLabels[i].setText("Moment");
                else if (tabLabel.equals("ความหนาแน่น")) tabLabels[i].setText("ความหนา");
                // Checked for every label whether or not a branch above matched, using the text
                // read at the start of this iteration.
                if (fontScale >= 1.19f) {
                    if (tabLabel.equals("Αστρονομία"))
                        tabLabels[i].setText("Αστρονομ");
                }
            }
        }
        // Third pass, only at font scale 1.3 or more, independent of screen size.
        if (fontScale >= 1.3f) {
            for (int i = 0; i < 4; i++) {
                String tabLabel = tabLabels[i].getText().toString();
                if (tabLabel.equals("Astronomy"))
                    tabLabels[i].setText("Astro.");
                else if (tabLabel.equals("العزم الدوراني"))
                    tabLabels[i].setText("عزم الدوران");
                else if (tabLabel.equals("Viscosidad"))
                    tabLabels[i].setText("Viscosid.");
                else if (tabLabel.equals("Πυκνότητα"))
                    tabLabels[i].setText("Πυκνότητ.");
                else if (tabLabel.equals("Puissance"))
                    tabLabels[i].setText("Power");
                else if (tabLabel.equals("Viszkozitás"))
                    tabLabels[i].setText("Viszkozit.");
                else if (tabLabel.equals("Densidade"))
                    tabLabels[i].setText("Densidad.");
                else if (tabLabel.equals("Viscozitate"))
                    tabLabels[i].setText("Viscozita.");
                else if (tabLabel.equals("Мощность"))
                    tabLabels[i].setText("Мощнос");
                else if (tabLabel.equals("Плотность"))
                    tabLabels[i].setText("Плотнос.");
            }
        }
    }

    /**
     * Resets a committed index that is out of range for the tab's unit array to 0 before
     * redrawing. For example, 6 units with a saved index of 8 gives index 0, while index 5 stays.
     */
    private static void refreshSelection() {
        if (selections[selectedTab] >= units[selectedTab].length) selections[selectedTab] = 0;
        showSelection(selections[selectedTab], 0);
    }

    /**
     * Converts the tab's value once into the base value and then into every unit of the tab,
     * refilling items with one row per unit plus a blank footer.
     */
    private static void rebuildItems() { //Renew RecyclerView items
        double currentValue = 0.0000000;
        try {
            // The stored value goes through unitToBase with the selected unit. Each row then passes
            // that result through baseToUnit with its own unit.
            if (selectedTab == 0)
                currentValue = pressureSettings.unitToBase(units[0][selections[0]], values[0].value);
            else if (selectedTab == 1)
                currentValue = forceSettings.unitToBase(units[1][selections[1]], values[1].value);
            else if (selectedTab == 2)
                currentValue = workSettings.unitToBase(units[2][selections[2]], values[2].value);
            else currentValue = powerSettings.unitToBase(units[3][selections[3]], values[3].value);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-range selection makes every row show the conversion of 0, and moves the
            // input and selector texts back to 0 and the first unit to match.
            currentValue = 0.0;
            selections[selectedTab] = 0;
            inputView.setText("0");
            selectorView.setText(units[selectedTab][0]);
        }

        // Read once so every row is formatted with the same digit style and the locale is switched
        // and restored under the same condition.
        int digitStyle = SmartUnit.digitKind;
        Locale defaultLocale = Locale.getDefault();
        // With a positive digitKind, the process-wide default locale is US while the rows are
        // formatted, so anything in formatNumber that reads the default locale sees US rules. The
        // end of this method puts the saved locale back.
        if (digitStyle > 0) Locale.setDefault(Locale.US);
        // Cleared in place because the adapter holds this same list object.
        items.clear();
        for (int i = 0; i < units[selectedTab].length; i++) {
            double convertedValue = 0.00000000;
            if (selectedTab == 0)
                convertedValue = pressureSettings.baseToUnit(units[0][i], currentValue);
            else if (selectedTab == 1)
                convertedValue = forceSettings.baseToUnit(units[1][i], currentValue);
            else if (selectedTab == 2)
                convertedValue = workSettings.baseToUnit(units[2][i], currentValue);
            else convertedValue = powerSettings.baseToUnit(units[3][i], currentValue);

            // Only the row whose index equals the committed selection is marked selected, which is
            // where the check mark appears after each rebuild.
            items.add(new ListItem(NumericValue.formatNumber(convertedValue, digitStyle),
                    units[selectedTab][i],
                    selections[selectedTab] == i));
        }
        // The blank footer row makes the list one longer than the unit array. Positions 0 to
        // length-1 match unit indexes, and the last position has no unit, so onItemLongClick compares
        // against the unit array length to skip it.
        items.add(new ListItem("", "", false)); //Invisible footer
        // A full redraw, needed because every row's value and possibly the row count have changed.
        adapter.notifyDataSetChanged();
        // Resets the check mark position to the committed unit, so a tapped but not committed row
        // loses its mark on the next rebuild.
        lastSelection = selections[selectedTab];
        // Restores the locale saved before the loop, under the same digitStyle check that switched
        // it.
        if (digitStyle > 0) Locale.setDefault(defaultLocale);
    }

    /**
     * Views are looked up in the activity, not in the fragment's own view, so these ids must be in
     * the activity's current layout. A missing view throws a NullPointerException, which stops
     * setup at that point. This also needs onCreate to have built the four UnitTab.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // New arrays on each view creation, so they point at the views of the current layout
            // and not at those of an earlier one.
            tabLayouts = new LinearLayout[4];
            tabLayouts[0] = activity.findViewById(R.id.tab2_layout0);
            tabLayouts[0].setOnClickListener(this);
            tabLayouts[1] = activity.findViewById(R.id.tab2_layout1);
            tabLayouts[1].setOnClickListener(this);
            tabLayouts[2] = activity.findViewById(R.id.tab2_layout2);
            tabLayouts[2].setOnClickListener(this);
            tabLayouts[3] = activity.findViewById(R.id.tab2_layout3);
            tabLayouts[3].setOnClickListener(this);
            tabImages = new ImageView[4];
            tabImages[0] = activity.findViewById(R.id.image_sci0);
            tabImages[1] = activity.findViewById(R.id.image_sci1);
            tabImages[2] = activity.findViewById(R.id.image_sci2);
            tabImages[3] = activity.findViewById(R.id.image_sci3);
            tabLabels = new TextView[4];
            tabLabels[0] = activity.findViewById(R.id.text_sci0);
            tabLabels[1] = activity.findViewById(R.id.text_sci1);
            tabLabels[2] = activity.findViewById(R.id.text_sci2);
            tabLabels[3] = activity.findViewById(R.id.text_sci3);
            formulaView = activity.findViewById(R.id.tab2_formula);
            // With adFree set, a formula view that the layout hides with GONE is made visible; in
            // every other case its visibility is left as the layout sets it.
            if(SmartUnit.adFree && formulaView!=null && formulaView.getVisibility()==View.GONE)
                formulaView.setVisibility(View.VISIBLE);
            selectedIndexes = new int[4];
            selectedIndexes[0] = pressureSettings.columnCount;
            selectedIndexes[1] = forceSettings.columnCount;
            selectedIndexes[2] = workSettings.columnCount;
            selectedIndexes[3] = powerSettings.columnCount;

            // Same icon table fill as in loadSettings, needed here because onCreate builds the
            // UnitTab objects but does not fill the table.
            icons[0][0] = pressureSettings.iconRes;
            icons[0][1] = pressureSettings.iconOgRes;
            icons[0][2] = pressureSettings.iconDarkRes;
            icons[0][3] = pressureSettings.iconGrayRes;
            icons[0][4] = pressureSettings.iconLightRes;
            icons[1][0] = forceSettings.iconRes;
            icons[1][1] = forceSettings.iconOgRes;
            icons[1][2] = forceSettings.iconDarkRes;
            icons[1][3] = forceSettings.iconGrayRes;
            icons[1][4] = forceSettings.iconLightRes;
            icons[2][0] = workSettings.iconRes;
            icons[2][1] = workSettings.iconOgRes;
            icons[2][2] = workSettings.iconDarkRes;
            icons[2][3] = workSettings.iconGrayRes;
            icons[2][4] = workSettings.iconLightRes;
            icons[3][0] = powerSettings.iconRes;
            icons[3][1] = powerSettings.iconOgRes;
            icons[3][2] = powerSettings.iconDarkRes;
            icons[3][3] = powerSettings.iconGrayRes;
            icons[3][4] = powerSettings.iconLightRes;
            tabImages[0].setImageResource(icons[0][SmartUnit.unselectedIconStyle]);
            tabImages[1].setImageResource(icons[1][SmartUnit.unselectedIconStyle]);
            tabImages[2].setImageResource(icons[2][SmartUnit.unselectedIconStyle]);
            tabImages[3].setImageResource(icons[3][SmartUnit.unselectedIconStyle]);
            tabLabels[0].setText(pressureSettings.titleRes);
            tabLabels[1].setText(forceSettings.titleRes);
            tabLabels[2].setText(workSettings.titleRes);
            tabLabels[3].setText(powerSettings.titleRes);
            shortenLabels();
            // Each tab starts from its settings' initialValue object, so a recreated view drops
            // whatever was typed before.
            values[0] = pressureSettings.initialValue;
            values[1] = forceSettings.initialValue;
            values[2] = workSettings.initialValue;
            values[3] = powerSettings.initialValue;
            // Selected-tab styling is applied after the unselected icons so it replaces the one
            // just set for that tab.
            tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

            inputView = activity.findViewById(R.id.tab2_input);
            selectorView = activity.findViewById(R.id.tab2_selector);
            // In landscape the input text is not clickable, so the keypad cannot be toggled there;
            // this matches hideKeypad never hiding it in landscape.
            if (!SmartUnit.isLandscape) inputView.setOnClickListener(this); //Input value on value area
            selectorView.setOnClickListener(this);
            recyclerView = activity.findViewById(R.id.tab2_list);
            // Row count changes do not resize the RecyclerView itself, which lets it skip a full
            // layout pass on updates.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the shared items list, so changes made by rebuildItems and the
            // tap handler reach it directly.
            adapter = new UnitRowAdapter(items, activity,
                    CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // A new LinearLayoutManager is vertical by default, so the dividers are drawn between
            // rows.
            DividerItemDecoration separator = new DividerItemDecoration(activity,
                    new LinearLayoutManager(activity).getOrientation());
            separator.setDrawable(ContextCompat.getDrawable(activity, SmartUnit.dividerDrawable));
            recyclerView.addItemDecoration(separator);
            // RowTouchListener reports taps and long presses with the adapter position of the
            // touched row.
            recyclerView.addOnItemTouchListener(new RowTouchListener(activity, recyclerView,
                    new RowTouchListener.RowClickListener() {
                        @Override
                        public void onItemClick(View view, int position) { //Move the check mark to the tapped row
                            // A tap only moves the check mark; a long press commits the unit.
                            // lastSelection follows the tap even when the guard skips the update.
                            if (position == lastSelection) return;
                            // Both positions are checked against the item count, which includes
                            // the footer row, before any row changes.
                            if (adapter != null && items != null &&
                                    position < adapter.getItemCount() &&
                                    lastSelection < adapter.getItemCount())
                                try {
                                    // The new row is marked before the old one is cleared, and
                                    // only these two rows are redrawn, not the whole list.
                                    items.get(position).setSelected(true);
                                    adapter.notifyItemChanged(position);
                                    items.get(lastSelection).setSelected(false);
                                    adapter.notifyItemChanged(lastSelection);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            lastSelection = position;
                        }

                        @Override
                        public void onItemLongClick(View view, int position) { //on long-pressing a row
                            // Ignored only when the pressed row is already the committed unit and
                            // still holds the check mark. If a tap moved the mark away, a long
                            // press on the committed row redraws the list and brings the mark
                            // back.
                            if (position == selections[selectedTab] &&
                                    selections[selectedTab] == lastSelection) return;
                            if (position < units[selectedTab].length) {
                                // Commits the pressed row as the tab's unit; showSelection then
                                // reconverts every row from this unit and keeps the row at its
                                // screen height using view.getTop.
                                selections[selectedTab] = position;
                                showSelection(position, view.getTop());
                                if (SmartUnit.vibrateEnabled)
                                    AppUtils.vibrate(activity);
                            }
                        }
                    }));

            // Every keypad key below sends its taps to onClick, which tells them apart by view id.
            keypadLayout = activity.findViewById(R.id.tab2_keypad); //Number key pad
            ((TextView) activity.findViewById(R.id.tab2_num00)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num0)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num1)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num2)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num3)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num4)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num5)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num6)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num7)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num8)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_num9)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_numback)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_numclear)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_4plus)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_4minus)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_4multiply)).setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_4divide)).setOnClickListener(this);
            // Kept in a field because operator keys show it and the OK key hides it again.
            equalButton = activity.findViewById(R.id.tab2_4equal);
            equalButton.setOnClickListener(this);
            ((TextView) activity.findViewById(R.id.tab2_numpoint)).setOnClickListener(this);
            // Under a comma decimal separator only the key's picture changes; the key still sends
            // '.' to applyKey.
            if (NumericValue.usesCommaDecimal())
                ((TextView) activity.findViewById(R.id.tab2_numpoint)).setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
            // The OK key is only wired in portrait, where the keypad can be hidden.
            if (!SmartUnit.isLandscape)
                ((TextView) activity.findViewById(R.id.tab2_numok)).setOnClickListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {  //Process on button tap
        // Tab taps, the OK key and the unit selector return early and do their own redrawing, or
        // none; every other keypad key breaks out of the switch to the shared refreshSelection at
        // the end. Any exception, for example from a null view, is printed and the tap is dropped.
        try {
            switch (view.getId()) {
                case R.id.tab2_layout0: //tab_0
                    // Ignored when tab 0 is already selected or its position is set to "tab_void".
                    // The old tab is restyled as unselected before selectedTab changes, because
                    // the restyling indexes by selectedTab.
                    if (selectedTab != 0 && !prefs.getString(prefKeys[0], "tab_pressure").equals("tab_void")) {
                        tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.unselectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
                        selectedTab = 0;
                        tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
                        // Redraws the list for the new tab, resetting an out-of-range unit index
                        // to 0, then hides the keypad in portrait.
                        refreshSelection();
                        hideKeypad(); //Hide keypad area
                    }
                    return;
                case R.id.tab2_layout1: //tab_1
                    if (selectedTab != 1 && !prefs.getString(prefKeys[1], "tab_force").equals("tab_void")) {
                        tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.unselectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
                        selectedTab = 1;
                        tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
                        refreshSelection();
                        hideKeypad(); //Hide keypad area
                    }
                    return;
                case R.id.tab2_layout2: //tab_2
                    if (selectedTab != 2 && !prefs.getString(prefKeys[2], "tab_work").equals("tab_void")) {
                        tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.unselectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
                        selectedTab = 2;
                        tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
                        refreshSelection();
                        hideKeypad(); //Hide keypad area
                    }
                    return;
                case R.id.tab2_layout3: //tab_3
                    if (selectedTab != 3 && !prefs.getString(prefKeys[3], "tab_power").equals("tab_void")) {
                        tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.unselectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
                        selectedTab = 3;
                        tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
                        tabImages[selectedTab].setImageResource(icons[selectedTab][SmartUnit.selectedIconStyle]);
                        tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
                        refreshSelection();
                        hideKeypad(); //Hide keypad area
                    }
                    return;
                // Toggles the keypad by reading its current visibility rather than the static
                // flag, so the two cannot drift apart.
                case R.id.tab2_input:
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    keypadVisible = keypadLayout.getVisibility() == TextView.INVISIBLE;
                    keypadLayout.setVisibility(keypadVisible ? TextView.VISIBLE : TextView.INVISIBLE);
                    // The reset changes the text and value of the current NumericValue in place,
                    // so the first keypad opening for each tab starts from "0".
                    if (keypadVisible && !inputCleared[selectedTab]) {  //Clear input area of the selected tab
                        values[selectedTab].text = "0";
                        values[selectedTab].value = 0.0;
                        inputCleared[selectedTab] = true;
                    }
                    break;
                case R.id.tab2_numok:
                    // The 'k' key is applied, then the equal button and keypad are hidden. This
                    // case returns before the shared refresh.
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'k');
                    if (equalButton != null && equalButton.getVisibility() == TextView.VISIBLE)
                        equalButton.setVisibility(TextView.GONE);
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    hideKeypad();
                    return;
                case R.id.tab2_4plus:
                    // applyKey returns the value to keep, which replaces the tab's slot; the equal
                    // button appears because an operator is now pending.
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '+');
                    if (equalButton != null && equalButton.getVisibility() == TextView.GONE)
                        equalButton.setVisibility(TextView.VISIBLE);
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_4minus:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '-');
                    if (equalButton != null && equalButton.getVisibility() == TextView.GONE)
                        equalButton.setVisibility(TextView.VISIBLE);
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_4multiply:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '\u00D7');
                    if (equalButton != null && equalButton.getVisibility() == TextView.GONE)
                        equalButton.setVisibility(TextView.VISIBLE);
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_4divide:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '\u00F7');
                    if (equalButton != null && equalButton.getVisibility() == TextView.GONE)
                        equalButton.setVisibility(TextView.VISIBLE);
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_4equal:
                    // The equal button stays visible after '='; only the OK key hides it again.
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '=');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_numback:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'b');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_numclear:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'c');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_numpoint:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '.');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num9:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '9');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num8:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '8');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num7:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '7');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num6:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '6');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num5:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '5');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num4:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '4');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num3:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '3');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num2:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '2');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num1:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '1');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num00:
                    // The 00 key sends '*' to applyKey.
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '*');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_num0:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '0');
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    break;
                case R.id.tab2_selector:
                    if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
                    // With the dark brown theme, the activity's theme is switched to the light one
                    // while the dialog is built and shown, then switched back below.
                    if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d)
                        activity.setTheme(R.style.MyTheme_LIGHT);
                    try {
                        new AlertDialog.Builder(activity)
                                .setItems(units[selectedTab], new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A choice in the dialog commits the unit directly and
                                        // redraws at once, without the separate tap and long-press
                                        // steps used in the list.
                                        selections[selectedTab] = which;
                                        showSelection(which, 0);
                                    }
                                }).show();
                    } catch (WindowManager.BadTokenException e) {
                        // Thrown when the activity's window is no longer valid for showing a
                        // dialog; the dialog is then skipped.
                        e.printStackTrace();
                    }
                    if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d)
                        activity.setTheme(SmartUnit.themeStyle);
                    return;
                default:
                    return;
            }
            refreshSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout resource is chosen by SmartUnit.tab2Layout. On an inflation failure the
            // fragment returns null and has no view.
            return inflater.inflate(SmartUnit.tab2Layout, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is stored in a static field so the static helpers can reach views and
        // resources through it.
        activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = prefs.edit();
        // Each position's preference selects its tab kind, falling back to the default kind when
        // no key is stored.
        String unitKey0 = prefs.getString(prefKeys[0], "tab_pressure");
        String unitKey1 = prefs.getString(prefKeys[1], "tab_force");
        String unitKey2 = prefs.getString(prefKeys[2], "tab_work");
        String unitKey3 = prefs.getString(prefKeys[3], "tab_power");
        pressureSettings = new UnitTab(activity, unitKey0);
        forceSettings = new UnitTab(activity, unitKey1);
        workSettings = new UnitTab(activity, unitKey2);
        powerSettings = new UnitTab(activity, unitKey3);
        // The tab and per-tab unit choices saved in onStop are restored here. A tab with no saved
        // choice starts at its settings' defaultRow value.
        selectedTab = prefs.getInt("tab2_selected", 0);
        // Each index is read under that tab's own tabKey, the same key onStop writes.
        selections[0] = prefs.getInt(pressureSettings.tabKey, pressureSettings.defaultRow);
        selections[1] = prefs.getInt(forceSettings.tabKey, forceSettings.defaultRow);
        selections[2] = prefs.getInt(workSettings.tabKey, workSettings.defaultRow);
        selections[3] = prefs.getInt(powerSettings.tabKey, powerSettings.defaultRow);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unit arrays are copied here so they are in place before onResume's refreshSelection
        // checks and uses them.
        units[0] = pressureSettings.units;
        units[1] = forceSettings.units;
        units[2] = workSettings.units;
        units[3] = powerSettings.units;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list from the current tab, values and selections each time the fragment
        // comes back to the foreground.
        UnitFragment2.updateToolbar();
        refreshSelection();
        // The static flag may be stale after the view was recreated, so it is resynced with the
        // keypad's real visibility.
        if (keypadLayout != null)
            keypadVisible = keypadLayout.getVisibility() == TextView.VISIBLE;
    }

    @Override
    public void onStop() {
        super.onStop();
        UnitFragment2.updateToolbar();
        // The selected tab and each tab's unit index are saved with apply, which writes in the
        // background. Each index goes under that position's current tabKey, so a later change of
        // tab kind reads a different key.
        editor.putInt("tab2_selected", selectedTab);
        editor.putInt(pressureSettings.tabKey, selections[0]);
        editor.putInt(forceSettings.tabKey, selections[1]);
        editor.putInt(workSettings.tabKey, selections[2]);
        editor.putInt(powerSettings.tabKey, selections[3]);
        editor.apply();
    }
}
