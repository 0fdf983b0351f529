/*
 * Converts one typed number across the units of four tabs, each filled by a UnitTab built from the
 * category stored under pref_misc0 to pref_misc3, and shows the result either as a unit list or as
 * an option grid. onCreate builds the UnitTab objects and reads the saved tab and rows,
 * onActivityCreated binds the activity's views and fills the icon, title and value arrays, onStart
 * copies the unit names, and onResume calls reselect to draw. Every redraw goes reselect, then
 * showSelection, then fillRows for list tabs or buildRows for grid tabs, all writing the shared
 * static rows list behind a single adapter. Keypad presses pass through KeyInput.applyKey into
 * values[selectedTab] before each redraw, and onStop saves the tab and rows back to preferences.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import kr.teltevex.unit.convert.AsciiTable;
import kr.teltevex.unit.list.ListItem;
import kr.teltevex.unit.list.RowTouchListener;
import kr.teltevex.unit.list.UnitRowAdapter;

/**
 * Fragment with four unit tabs; each tab's category comes from pref_misc0 to pref_misc3. Nearly
 * all state is static, so loadPreferences and hideKeypad work without an instance. The values,
 * selections and arrays outlive a fragment instance. The view references are looked up again in
 * onActivityCreated each time.
 */
public class UnitFragment4 extends Fragment implements View.OnClickListener {

    /**
     * The one list on screen, showing either the unit list or an option grid. showSelection swaps
     * its adapter whenever it switches between them.
     */
    private static RecyclerView recyclerView;
    /**
     * Replaced by onActivityCreated and showSelection. Every adapter created here is built over
     * the shared rows list, so fillRows and buildRows can edit rows and then call
     * notifyDataSetChanged on whichever adapter is current.
     */
    private static RecyclerView.Adapter adapter;

    /**
     * Shown or hidden by a tap on the input; hideKeypad makes it INVISIBLE, not GONE, and does so
     * only in portrait.
     */
    private static LinearLayout keypadLayout;

    /**
     * Indexed by tab 0 to 3, in the same order as prefKeys and the four UnitTab fields; the
     * selected entry gets selectedDrawable, selectedIconStyle and selectedColor, the rest the
     * unselected look.
     */
    private static LinearLayout[] tabLayouts;
    private static ImageView[] tabImages;
    private static TextView[] tabTexts;

    /**
     * Per-tab display mode from UnitTab.columnCount. 0 shows the unit list; above 0 shows an
     * option grid, and 4 and 5 also show their own header rows.
     */
    private static int[] tabModes;

    /**
     * Shows values[selectedTab].text in list mode; showSelection hides it while an option grid is
     * shown.
     */
    private static TextView inputView;
    /**
     * Shows the name of the selected unit; a tap opens a dialog listing units[selectedTab].
     */
    private static TextView selectorView;
    /**
     * Shows the selected UnitTab's describe() text for the selected unit, refreshed at the end of
     * every showSelection.
     */
    private static TextView formulaView;
    /**
     * The decimal key. showSelection swaps its background between point or comma variants and
     * degree variants to match the character onClick sends.
     */
    private static TextView pointView;
    /**
     * The equals key: any operator key makes it visible and the OK key hides it again.
     */
    private TextView equalView;
    /**
     * Set in onCreate; onStop writes the selected tab and rows through editor, and the tab clicks
     * read category keys from prefs directly.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Per-tab flag for whether the keypad has been opened in this fragment instance; the first
     * opening resets that tab's number to 0. It is an instance field, so a new instance starts
     * with all four false.
     */
    private boolean[] inputStarted = {false, false, false, false};

    /**
     * One UnitTab per tab slot. A slot holds whatever category its pref_misc key names, so the
     * field names only mark positions 0 to 3 and do not fix the category.
     */
    private static UnitTab angleUnit;
    private static UnitTab dataUnit;
    private static UnitTab fuelUnit;
    private static UnitTab cookingUnit;

    /**
     * Backing list for the adapter. fillRows and buildRows both clear and refill it and end it
     * with one blank item.
     */
    private static ArrayList<ListItem> rows = new ArrayList<>();

    /**
     * Stored in onCreate so the static methods can reach resources and call findViewById without a
     * fragment instance.
     */
    private static FragmentActivity activity;

    /**
     * Header rows above the grid: title34Layout serves mode 4 and title35Layout mode 5; both are
     * hidden in list mode and for other grid modes.
     */
    private static LinearLayout title34Layout;
    private static LinearLayout title35Layout;

    /**
     * True after buildRows and false after fillRows. showSelection reads it to know when a list
     * adapter must replace a grid adapter, and a long press reads it to choose between moving the
     * highlight and selecting a unit.
     */
    private static boolean showingTable = false;
    /**
     * Mirrors the keypad's visibility; onResume and the input tap set it from the real view,
     * hideKeypad clears it.
     */
    private static boolean keypadVisible = false;

    /**
     * Preference keys holding each tab's category, indexed by tab; a value of "tab_void" makes
     * that tab unselectable.
     */
    private static final String[] prefKeys = {
            "pref_misc0",
            "pref_misc1",
            "pref_misc2",
            "pref_misc3"
    };

    /**
     * Placeholder unit names, indexed [tab][row]. onStart and loadPreferences replace each row with the
     * tab's own units array, so lengths can differ per tab.
     */
    private static String[][] units =
    {
            {" " ," " ," " ," " ," " ," " ," " ," " ," " ," "},
            {" " ," " ," " ," " ," " ," " ," " ," " ," " ," "},
            {" " ," " ," " ," " ," " ," " ," " ," " ," " ," "},
            {" " ," " ," " ," " ," " ," " ," " ," " ," " ," "}
    };

    /** Tab icons, [tab][style index] */
    private static int[][] images =
    {
            {
                    R.drawable.unit_void,
                    R.drawable.unit_void,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void,
            },
            {
                    R.drawable.unit_void,
                    R.drawable.unit_void,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void,
            },
            {
                    R.drawable.unit_void,
                    R.drawable.unit_void,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void,
            },
            {
                    R.drawable.unit_void,
                    R.drawable.unit_void,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void_dark,
                    R.drawable.unit_void,
            }
    };

    /**
     * Index 0 to 3 of the shown tab, saved under "tab3_selected" and read back only in onCreate.
     */
    private static int selectedTab = 0;
    /**
     * Selected unit row per tab, an index into units[tab]. Saved under each UnitTab.tabKey;
     * reselect resets it to 0 when it is not below the tab's unit count.
     */
    private static int[] selectedRows = {0, 0, 0, 0};
    /**
     * Row currently highlighted. A short tap moves only this, so it can differ from selectedRows
     * until a long press or a rebuild.
     */
    private static int focusedRow = 0;

    /**
     * One number per tab: text is the text shown in the input, value the parsed number. loadPreferences
     * and onActivityCreated replace each entry with that tab's initialValue.
     */
    private static NumericValue[] values =
            {
                    new NumericValue("0", 0.0),
                    new NumericValue("0", 0.0),
                    new NumericValue("0", 0.0),
                    new NumericValue("0", 0.0)
            };


    /**
     * Maps a grid mode to a themed row layout. Modes 1 and 4 share unit_listrow4_og, modes 5 and 6
     * have their own layouts, and the adapter receives the mode so it can fill that many columns.
     */
    private static RecyclerView.Adapter createAdapter(int mode)
    {
        RecyclerView.Adapter toolAdapter;

        switch (mode)
        {
            case 1:
                toolAdapter = new UnitRowAdapter(rows, activity,
                        CurrencyDatabase.themeLayout(R.layout.unit_listrow4_og),
                        SmartUnit.dividerColor, 1);
                break;

            case 4:
                toolAdapter = new UnitRowAdapter(rows, activity,
                        CurrencyDatabase.themeLayout(R.layout.unit_listrow4_og),
                        SmartUnit.dividerColor, 4);
                break;

            case 5:
                toolAdapter = new UnitRowAdapter(rows, activity,
                        CurrencyDatabase.themeLayout(R.layout.unit_listrow5_og),
                        SmartUnit.dividerColor, 5);
                break;

            case 6:
                toolAdapter = new UnitRowAdapter(rows, activity,
                        CurrencyDatabase.themeLayout(R.layout.unit_listrow6_og),
                        SmartUnit.dividerColor, 6);
                break;

            // Any other mode, 2 or 3 for example, gets the same adapter as mode 1.
            default:
                toolAdapter = new UnitRowAdapter(rows, activity,
                        CurrencyDatabase.themeLayout(R.layout.unit_listrow4_og),
                        SmartUnit.dividerColor, 1);
        }

        return toolAdapter;
    }


    /**
     * Rebuilds the selected tab's unit list. The typed value is passed through unitToBase for the
     * selected unit, then each row shows baseToUnit of that result for its own unit.
     */
    private static void fillRows()
    {
        // Stays 0 when the lookup below throws, so every row then shows what a base value of 0
        // converts to.
        double baseValue = 0;

        // The stored row can lie outside the current units array, for instance after the tab's
        // category changed. The catch resets the row to 0 and writes "0" and the first unit name
        // into the views before the rows are built.
        try
        {
            // Only the four slot indexes exist, so any value other than 0, 1 or 2 goes to the
            // cooking slot.
            if (selectedTab == 0)
            {
                baseValue = angleUnit.unitToBase(units[0][selectedRows[0]], values[0].value);
            }
            else if (selectedTab == 1)
            {
                baseValue = dataUnit.unitToBase(units[1][selectedRows[1]], values[1].value);
            }
            else if (selectedTab == 2)
            {
                baseValue = fuelUnit.unitToBase(units[2][selectedRows[2]], values[2].value);
            }
            else
            {
                baseValue = cookingUnit.unitToBase(units[3][selectedRows[3]], values[3].value);
            }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            selectedRows[selectedTab] = 0;
            inputView.setText("0");
            selectorView.setText(units[selectedTab][0]);
        }

        // Read once so the whole rebuild uses one style. Above 0 the default locale is forced to
        // US until the end of the method, so the DecimalFormat patterns below use a point as the
        // decimal separator; the original locale is restored after the adapter has been notified.
        final int digitStyle = SmartUnit.digitKind;

        Locale currentLocale = Locale.getDefault();

        if (digitStyle > 0)
        {
            Locale.setDefault(Locale.US);
        }

        // Cleared here and filled again in unit order, so a row's position equals its index in
        // units[selectedTab], which the long-press handler relies on.
        rows.clear();

        // Each unit converts the same baseValue back out; the row whose index equals selectedRows
        // is flagged selected, so the typed value reappears on its own row.
        for (int i=0; i<units[selectedTab].length; i++)
        {
            double result = 0.0;

            if (selectedTab == 0)
            {
                result = angleUnit.baseToUnit(units[0][i], baseValue);
            }
            else if (selectedTab == 1)
            {
                result = dataUnit.baseToUnit(units[1][i], baseValue);
            }
            else if (selectedTab == 2)
            {
                result = fuelUnit.baseToUnit(units[2][i], baseValue);
            }
            else
            {
                result = cookingUnit.baseToUnit(units[3][i], baseValue);
            }

            // A small offset away from zero is added so that truncating with (long) does not lose
            // a unit to floating error. For example, 29.9999999999 becomes 30.0000000099 and
            // truncates to 30 degrees rather than 29.
            if (units[selectedTab][0].equals("rad") && i == 4) //degrees, minutes and seconds row
            {
                if (result >= 0)
                {
                    result += 0.00000001;
                }
                else
                {
                    result -= 0.00000001;
                }

                String degrees;
                String minutes;
                String seconds;

                // Any value within 1e-6 of zero, including an input of 0 after the offset, shows
                // just "0" with no minutes or seconds.
                if (Math.abs(result) < 0.000001)
                {
                    degrees = "0";
                }
                else
                {
                    // Worked case: 30.25 after the offset gives decimalPart about 0.25 and
                    // totalSeconds about 900, so minutes are 15, seconds round to 00, and the row
                    // reads 30˚ 15' 00".
                    double decimalPart = result - (long) result;
                    double totalSeconds = decimalPart * 3600.0;

                    // The whole part is taken modulo 360, so 370.5 shows 10 degrees. Java's %
                    // keeps the sign, so -370 shows -10.
                    degrees = ((long) result) % 360 + "\u02da ";
                    minutes = (new DecimalFormat("00")).format((long) (totalSeconds / 60)) + "' ";
                    seconds = (new DecimalFormat("00.##")).format(totalSeconds % 60.0) + "\"";

                    // The seconds pattern produces a point under the US locale; the point is
                    // turned into a comma when the number format uses comma decimals.
                    if (NumericValue.usesCommaDecimal())
                    {
                        seconds = seconds.replace(".", ",");
                    }

                    // For a negative angle decimalPart is negative too, so minutes and seconds
                    // would carry their own minus; it is removed, because the sign belongs to the
                    // degrees only.
                    if (result < 0)
                    {
                        minutes = minutes.replace("-", "");
                    }

                    if (result < 0)
                    {
                        seconds = seconds.replace("-", "");
                    }

                    // Between -1 and 0 the truncated degrees are 0 and carry no sign, so one is
                    // added. For example, -0.5 gives minutes -30, stripped to 30, and the row
                    // reads -0˚ 30' 00".
                    if (result < 0 && result > -1)
                    {
                        degrees = "-" + degrees;
                    }

                    degrees = degrees + minutes + seconds;
                }

                // degrees now holds the full degrees, minutes and seconds text, or just "0".
                rows.add(new ListItem(degrees, units[selectedTab][i], selectedRows[selectedTab] == i));
            }
            else if (units[selectedTab][i].contains("GMT"))
            {
                String sign;

                if (result < 0)
                {
                    sign = "-";
                    result += 24;
                }
                else if (result > 24)
                {
                    sign = "+";
                    result %= 24;
                }
                else
                {
                    sign = "";
                }

                // Both parts are truncated, not rounded: the minutes are the fractional hour times
                // 60, cast to int.
                rows.add(new ListItem(sign + (new DecimalFormat("00")).format((int) result) + " : " + (new DecimalFormat("00")).format((int) ((result-(int) result) * 60)), units[selectedTab][i], selectedRows[selectedTab] == i));
            }
            else
            {
                // Every other unit is formatted by NumericValue.formatNumber using the same digit
                // style.
                rows.add(new ListItem(NumericValue.formatNumber(result, digitStyle), units[selectedTab][i], selectedRows[selectedTab] == i));
            }
        }

        // Blank trailing item after the units. Its position equals units.length, which the
        // long-press handler refuses, so it can never become the selected unit.
        rows.add(new ListItem("", "", false));
        adapter.notifyDataSetChanged();

        // After a rebuild the highlight follows the selected unit. showingTable false marks that
        // the unit list, not an option grid, is on screen.
        focusedRow = selectedRows[selectedTab];
        showingTable = false;

        // Restored only when it was changed above.
        if (digitStyle > 0)
        {
            Locale.setDefault(currentLocale);
        }
    }


    /**
     * Rebuilds all four tabs from preferences on the existing static views, for use after a
     * category setting changes. It repeats the setup of onActivityCreated and then redraws through
     * reselect. It needs tabTexts, tabLayouts and tabImages to be bound already; a
     * NullPointerException from a missing view or UnitTab stops it partway and is only logged. The
     * selected tab is not re-read, only checked.
     */
    protected static void loadPreferences(Context context)
    {
        try
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            String angleCategory = prefs.getString(prefKeys[0], "tab_angle");
            String dataCategory = prefs.getString(prefKeys[1], "tab_data");
            String fuelCategory = prefs.getString(prefKeys[2], "tab_fuel");
            String cookingCategory = prefs.getString(prefKeys[3], "tab_cooking");

            angleUnit = new UnitTab(context, angleCategory);
            dataUnit = new UnitTab(context, dataCategory);
            fuelUnit = new UnitTab(context, fuelCategory);
            cookingUnit = new UnitTab(context, cookingCategory);

            // A tab whose tabKey has never been saved starts on its UnitTab.defaultRow.
            selectedRows[0] = prefs.getInt(angleUnit.tabKey, angleUnit.defaultRow);
            selectedRows[1] = prefs.getInt(dataUnit.tabKey, dataUnit.defaultRow);
            selectedRows[2] = prefs.getInt(fuelUnit.tabKey, fuelUnit.defaultRow);
            selectedRows[3] = prefs.getInt(cookingUnit.tabKey, cookingUnit.defaultRow);

            // Builds the four category names in slot order and checks the one for the current tab.
            // If that tab has become "tab_void", it is given the unselected colours and the
            // selection falls back to tab 0.
            if (new String[] { angleCategory, dataCategory, fuelCategory, cookingCategory }[selectedTab].equals("tab_void"))
            {
                tabTexts[selectedTab].setTextColor(SmartUnit.unselectedColor);
                tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                selectedTab = 0;
            }

            // Grid mode per tab comes from each UnitTab.columnCount; 0 means unit list.
            tabModes = new int[4];
            tabModes[0] = angleUnit.columnCount;
            tabModes[1] = dataUnit.columnCount;
            tabModes[2] = fuelUnit.columnCount;
            tabModes[3] = cookingUnit.columnCount;

            // Icon columns 0 to 4 follow the order SmartUnit.selectedIconStyle and
            // unselectedIconStyle index into.
            images[0][0] = angleUnit.iconRes;
            images[0][1] = angleUnit.iconOgRes;
            images[0][2] = angleUnit.iconDarkRes;
            images[0][3] = angleUnit.iconGrayRes;
            images[0][4] = angleUnit.iconLightRes;

            images[1][0] = dataUnit.iconRes;
            images[1][1] = dataUnit.iconOgRes;
            images[1][2] = dataUnit.iconDarkRes;
            images[1][3] = dataUnit.iconGrayRes;
            images[1][4] = dataUnit.iconLightRes;

            images[2][0] = fuelUnit.iconRes;
            images[2][1] = fuelUnit.iconOgRes;
            images[2][2] = fuelUnit.iconDarkRes;
            images[2][3] = fuelUnit.iconGrayRes;
            images[2][4] = fuelUnit.iconLightRes;

            images[3][0] = cookingUnit.iconRes;
            images[3][1] = cookingUnit.iconOgRes;
            images[3][2] = cookingUnit.iconDarkRes;
            images[3][3] = cookingUnit.iconGrayRes;
            images[3][4] = cookingUnit.iconLightRes;

            // Every tab gets its unselected icon first; the selected tab is restyled after the
            // values are set.
            tabImages[0].setImageResource(images[0][SmartUnit.unselectedIconStyle]);
            tabImages[1].setImageResource(images[1][SmartUnit.unselectedIconStyle]);
            tabImages[2].setImageResource(images[2][SmartUnit.unselectedIconStyle]);
            tabImages[3].setImageResource(images[3][SmartUnit.unselectedIconStyle]);

            tabTexts[0].setText(angleUnit.titleRes);
            tabTexts[1].setText(dataUnit.titleRes);
            tabTexts[2].setText(fuelUnit.titleRes);
            tabTexts[3].setText(cookingUnit.titleRes);
            // Must run after the titles are set, because it replaces labels by comparing the text
            // currently shown.
            shortenLabels();

            // Any typed numbers are replaced by each tab's initialValue.
            values[0] = angleUnit.initialValue;
            values[1] = dataUnit.initialValue;
            values[2] = fuelUnit.initialValue;
            values[3] = cookingUnit.initialValue;

            tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
            tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

            // The new unit arrays can have other lengths, so reselect clamps the selected row
            // before drawing.
            units[0] = angleUnit.units;
            units[1] = dataUnit.units;
            units[2] = fuelUnit.units;
            units[3] = cookingUnit.units;

            reselect();
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Draws the selected tab. position is the row to scroll to and optionTop the pressed row's top
     * offset, or 0 when there is none. A tab with mode above 0 gets a fresh grid adapter, headers
     * and buildRows; mode 0 gets the unit list through fillRows. The point key background and the
     * formula text are updated in both cases.
     */
    private static void showSelection(int position, int optionTop)
    {
        try
        {
            String[] options;

            // A new adapter is created on every redraw of a grid tab, since modes differ between
            // tabs.
            if (tabModes[selectedTab] > 0)
            {
                if (selectedTab == 0 && angleUnit != null)
                {
                    adapter = createAdapter(tabModes[0]);
                    options = angleUnit.getColumnHeaders();
                }
                else if (selectedTab == 1  && dataUnit != null)
                {
                    adapter = createAdapter(tabModes[1]);
                    options = dataUnit.getColumnHeaders();
                }
                else if (selectedTab == 2  && fuelUnit != null)
                {
                    adapter = createAdapter(tabModes[2]);
                    options = fuelUnit.getColumnHeaders();
                }
                else if (selectedTab == 3  && cookingUnit != null)
                {
                    adapter = createAdapter(tabModes[3]);
                    options = cookingUnit.getColumnHeaders();
                }
                else
                {
                    adapter = createAdapter(4);
                    options = AsciiTable.getColumnNames();
                }

                // The adapter is set before buildRows so that its notifyDataSetChanged reaches
                // this new adapter.
                recyclerView.setAdapter(adapter);

                buildRows();

                // A grid has no single typed value, so the input and selector are hidden.
                if (inputView != null)
                {
                    inputView.setVisibility(View.GONE);
                }

                if (selectorView != null)
                {
                    selectorView.setVisibility(View.GONE);
                }

                // Mode 4 shows its own header row and hides the mode 5 one; mode 5 does the
                // reverse.
                if (tabModes[selectedTab] == 4 && title34Layout != null)
                {
                    title34Layout.setVisibility(View.VISIBLE);

                    if (title35Layout != null)
                    {
                        title35Layout.setVisibility(View.GONE);
                    }
                }
                else if (tabModes[selectedTab] == 5 && title35Layout != null)
                {
                    if (title34Layout != null)
                    {
                        title34Layout.setVisibility(View.GONE);
                    }

                    title35Layout.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Grids of the other modes have no header row.
                    if (title34Layout != null) title34Layout.setVisibility(View.GONE);
                    if (title35Layout != null) title35Layout.setVisibility(View.GONE);
                }

                // The header texts take four column names for mode 4 and five for mode 5. Fewer
                // names raise ArrayIndexOutOfBoundsException, which the catch below turns into a
                // reset of the selected row.
                if (tabModes[selectedTab] == 4)
                {
                    ((TextView) activity.findViewById(R.id.unit_value341)).setText(options[0]);
                    ((TextView) activity.findViewById(R.id.unit_value342)).setText(options[1]);
                    ((TextView) activity.findViewById(R.id.unit_value343)).setText(options[2]);
                    ((TextView) activity.findViewById(R.id.unit_value344)).setText(options[3]);
                }
                else if (tabModes[selectedTab] == 5)
                {
                    ((TextView) activity.findViewById(R.id.unit_value351)).setText(options[0]);
                    ((TextView) activity.findViewById(R.id.unit_value352)).setText(options[1]);
                    ((TextView) activity.findViewById(R.id.unit_value353)).setText(options[2]);
                    ((TextView) activity.findViewById(R.id.unit_value354)).setText(options[3]);
                    ((TextView) activity.findViewById(R.id.unit_value355)).setText(options[4]);
                }
            }
            else
            {
                // List mode: hide both grid headers and bring back the input and selector.
                if (title34Layout != null)
                {
                    title34Layout.setVisibility(View.GONE);
                }

                if (title35Layout != null)
                {
                    title35Layout.setVisibility(View.GONE);
                }

                if (inputView != null)
                {
                    inputView.setVisibility(View.VISIBLE);
                }

                if (selectorView != null)
                {
                    selectorView.setVisibility(View.VISIBLE);
                }

                // The adapter is replaced only when the last build was a grid; repeated list
                // redraws keep the existing adapter.
                if (showingTable)
                {
                    adapter = new UnitRowAdapter(rows, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
                    recyclerView.setAdapter(adapter);
                }

                fillRows();

                if (recyclerView != null)
                {
                    // A positive optionTop keeps the long-pressed row at the same height on
                    // screen; otherwise the row is merely scrolled into view.
                    if (optionTop > 0)
                    {
                        LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        linearManager.scrollToPositionWithOffset(position, optionTop);
                    }
                    else
                    {
                        recyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }

                /*Convert a degree-formatted input back to a plain decimal number*/

                if (units[selectedTab][0].equals("rad")
                        && selectedRows[selectedTab] != 3 && selectedRows[selectedTab] != 4)
                {
                    // A value entered in a degrees, minutes and seconds row (3 or 4) keeps the
                    // degree mark in its text. After another row is selected, the text is rebuilt
                    // from the stored value as a plain number.
                    if (values[selectedTab].text.contains("\u02da") && inputView != null)
                    {
                        final int digitStyle = SmartUnit.digitKind;

                        Locale currentLocale = Locale.getDefault();

                        if (digitStyle > 0)
                        {
                            Locale.setDefault(Locale.US);
                        }

                        // Formatted under the same temporary US locale as fillRows when the digit
                        // style is above 0.
                        String newString = NumericValue.formatNumber(values[selectedTab].value, SmartUnit.digitKind);

                        // Grouping is removed and the decimal becomes a point so Double.valueOf
                        // can parse it. For example, comma style "1.234,5" becomes "1234.5", and
                        // point style "1,234.5" becomes "1234.5".
                        if (NumericValue.usesCommaDecimal())
                        {
                            newString = newString.replace(" ", "").replace(".", "").replace(",", ".");
                        }
                        else
                        {
                            newString = newString.replace(" ", "").replace(",", "");
                        }

                        inputView.setText(newString);

                        if (NumericValue.usesCommaDecimal())
                        {
                            // The stored text keeps the user's decimal mark, so comma style stores
                            // "1234,5" while the parse used "1234.5".
                            values[selectedTab].text = newString.replace(".", ",");
                        }
                        else
                        {
                            values[selectedTab].text = newString;
                        }

                        // The value is parsed again from the rebuilt text, so text and value agree
                        // to the precision shown.
                        values[selectedTab].value = Double.valueOf(newString);

                        if (digitStyle > 0)
                        {
                            Locale.setDefault(currentLocale);
                        }
                    }
                }

                // The input always shows the stored text, including any text just rebuilt above.
                if (inputView != null)
                {
                    inputView.setText(values[selectedTab].text);
                }

                if (selectorView != null)
                {
                    selectorView.setText(units[selectedTab][selectedRows[selectedTab]]);
                }
            }

            // Degrees, minutes and seconds rows (3 and 4 of a tab whose first unit is "rad") get
            // the degree key faces, matching onClick, which sends a quote mark from the point key
            // in those rows.
            if (units[selectedTab][0].equals("rad")
                    && (selectedRows[selectedTab] == 3 || selectedRows[selectedTab] == 4))
            {
                if (pointView != null)
                {
                    if (NumericValue.usesCommaDecimal())
                    {
                        pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commadeg));
                    }
                    else
                    {
                        pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_deg));
                    }
                }
            }
            else
            {
                if (pointView != null)
                {
                    if (NumericValue.usesCommaDecimal())
                    {
                        pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
                    }
                    else
                    {
                        pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_point));
                    }
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            selectedRows[selectedTab] = 0;
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Runs outside the try, so the formula updates even when drawing failed. At that point the
        // row has been reset to 0 if it was out of range.
        if (formulaView != null)
        {
            if (selectedTab == 0 && angleUnit != null)
            {
                formulaView.setText(angleUnit.describe(units[0][selectedRows[0]], SmartUnit.digitKind));
            }
            else if (selectedTab == 1 && dataUnit != null)
            {
                formulaView.setText(dataUnit.describe(units[1][selectedRows[1]], SmartUnit.digitKind));
            }
            else if (selectedTab == 2 && fuelUnit != null)
            {
                formulaView.setText(fuelUnit.describe(units[2][selectedRows[2]], SmartUnit.digitKind));
            }
            else if (selectedTab == 3 && cookingUnit != null)
            {
                formulaView.setText(cookingUnit.describe(units[3][selectedRows[3]], SmartUnit.digitKind));
            }
        }
    }


    /**
     * Hides the keypad only when it is visible and the screen is in portrait, and returns whether
     * it did. In landscape it always returns false and leaves the keypad alone.
     */
    protected static boolean hideKeypad()
    {
        if (keypadVisible && !SmartUnit.isLandscape)
        {
            if (keypadLayout != null)
            {
                keypadLayout.setVisibility(View.INVISIBLE);
            }

            keypadVisible = false;
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Replaces known long tab titles with shorter ones in place. The first pass always runs. The
     * second runs when the longer screen side is at most 854 pixels or the font scale is at least
     * 1.09, and it shortens more titles at font scales of 1.19 and 1.3.
     */
    private static void shortenLabels()
    {
        // Width and height are compared by their larger side, so the test gives the same answer in
        // portrait and landscape.
        int screenW = activity.getResources().getDisplayMetrics().widthPixels;
        int screenH = activity.getResources().getDisplayMetrics().heightPixels;
        int screenSize = Math.max(screenW, screenH);
        float fontZoom = activity.getResources().getConfiguration().fontScale;

        String currentTab;

        for (int i=0; i<4; i++)
        {
            // Compared with the text as currently shown, so this must run after the titles have
            // been set.
            currentTab = tabTexts[i].getText().toString();

            if (currentTab.equals("Φωτεινότητα"))
            {
                tabTexts[i].setText("Φωτεινότ.");
            }
            else if (currentTab.equals("Rayonnement"))
            {
                tabTexts[i].setText("Rayons");
            }
            else if (currentTab.equals("Fuseau horaire"))
            {
                tabTexts[i].setText("Fuseau hor");
            }
            else if (currentTab.equals("Illuminamento"))
            {
                tabTexts[i].setText("Illuminam");
            }
            else if (currentTab.equals("Часовой пояс"))
            {
                tabTexts[i].setText("Часов. пояс");
            }
        }

        /*Shorter labels for small screens or large fonts*/
        if (screenSize <= 854 || fontZoom >= 1.09f)
        {
            // The second pass sees labels already shortened by the first, which is why "Fuseau
            // hor" can be matched again at large font scales and become "Zone hor".
            for (int i=0; i<4; i++)
            {
                // Read once per tab before the chains below, so the 1.3 chain compares with this
                // text, not with a replacement just made. For example, "Combustible" at scale 1.3
                // first becomes "Carburante" and then "Combust.", and the last write wins.
                currentTab = tabTexts[i].getText().toString();

                if (currentTab.equals("Blood sugar"))
                {
                    tabTexts[i].setText("Bloodsugar");
                }
                else if (currentTab.equals("Beleuchtung"))
                {
                    tabTexts[i].setText("Beleuch.");
                }
                else if (currentTab.equals("Časové pásmo"))
                {
                    tabTexts[i].setText("Čas. zóna");
                }
                else if (currentTab.equals("Combustible"))
                {
                    tabTexts[i].setText("Carburante");
                }
                else if (currentTab.equals("Zona horaria"))
                {
                    tabTexts[i].setText("Zona local");
                }
                else if (currentTab.equals("Iluminancia"))
                {
                    tabTexts[i].setText("Iluminan.");
                }
                else if (currentTab.equals("Ακτινοβολία"))
                {
                    tabTexts[i].setText("Ακτινοβ.");
                }
                else if (currentTab.equals("Ζώνη ώρας"))
                {
                    tabTexts[i].setText("Ζώνη ώρα");
                }
                else if (currentTab.equals("Aikavyöhyke"))
                {
                    tabTexts[i].setText("Aikavyöh.");
                }
                else if (currentTab.equals("Verensokeri"))
                {
                    tabTexts[i].setText("Glukoosi");
                }
                else if (currentTab.equals("Megvilágítás"))
                {
                    tabTexts[i].setText("Megvilágít.");
                }
                else if (currentTab.equals("Üzemanyag"))
                {
                    tabTexts[i].setText("Üzemanya");
                }
                else if (currentTab.equals("Zona waktu"))
                {
                    tabTexts[i].setText("Zon.waktu");
                }
                else if (currentTab.equals("Voorvoegsel"))
                {
                    tabTexts[i].setText("SI-prefix");
                }
                else if (currentTab.equals("Bloedsuiker"))
                {
                    tabTexts[i].setText("Bloedsuik.");
                }
                else if (currentTab.equals("Przedrostek"))
                {
                    tabTexts[i].setText("Przedrost.");
                }
                else if (currentTab.equals("Oświetlenie"))
                {
                    tabTexts[i].setText("Oświetlen.");
                }
                else if (currentTab.equals("Combustível"))
                {
                    tabTexts[i].setText("Combustí");
                }
                else if (currentTab.equals("Fuso horário"))
                {
                    tabTexts[i].setText("Fuso hor.");
                }
                else if (currentTab.equals("Combustibil"))
                {
                    tabTexts[i].setText("Combustib");
                }
                else if (currentTab.equals("Освещение"))
                {
                    tabTexts[i].setText("Освещен");
                }
                else if (currentTab.equals("Часовой пояс"))
                {
                    tabTexts[i].setText("Час пояс");
                }
                else if (currentTab.equals("Časové pásmo"))
                {
                    tabTexts[i].setText("Čas. zóna");
                }
                else if (currentTab.equals("Zaman dilimi"))
                {
                    tabTexts[i].setText("Zam dilimi");
                }

                // Applies only from font scale 1.19, on top of any replacement made above in this
                // pass.
                if (fontZoom >= 1.19f && currentTab.equals("Vreme-zona"))
                {
                    tabTexts[i].setText("Vrem.zona");
                }

                // From font scale 1.3 some titles are shortened further or replaced by a single
                // short word.
                if (fontZoom >= 1.3f)
                {
                    if (currentTab.equals("Illuminance"))
                    {
                        tabTexts[i].setText("Lux");
                    }
                    else if (currentTab.equals("Blood sugar"))
                    {
                        tabTexts[i].setText("Glucose");
                    }
                    else if (currentTab.equals("Time zone"))
                    {
                        tabTexts[i].setText("Timezone");
                    }
                    else if (currentTab.equals("Blutzucker"))
                    {
                        tabTexts[i].setText("Blutzuck.");
                    }
                    else if (currentTab.equals("Combustible"))
                    {
                        tabTexts[i].setText("Combust.");
                    }
                    else if (currentTab.equals("Zona horaria"))
                    {
                        tabTexts[i].setText("Zona hor.");
                    }
                    else if (currentTab.equals("Ruoanlaitto"))
                    {
                        tabTexts[i].setText("Ruoanlait.");
                    }
                    else if (currentTab.equals("Ruoanlaitto"))
                    {
                        tabTexts[i].setText("Ruoanlait.");
                    }
                    else if (currentTab.equals("Fuseau hor"))
                    {
                        tabTexts[i].setText("Zone hor");
                    }
                    else if (currentTab.equals("Megvilágítás"))
                    {
                        tabTexts[i].setText("Lux");
                    }
                    else if (currentTab.equals("Adattárolás"))
                    {
                        tabTexts[i].setText("Adattárolás");
                    }
                    else if (currentTab.equals("Carburante"))
                    {
                        tabTexts[i].setText("Carburant");
                    }
                    else if (currentTab.equals("Fuso orario"))
                    {
                        tabTexts[i].setText("Fuso orari");
                    }
                    else if (currentTab.equals("Strefa czas"))
                    {
                        tabTexts[i].setText("Stref. czas");
                    }
                    else if (currentTab.equals("Iluminação"))
                    {
                        tabTexts[i].setText("Iluminaç.");
                    }
                    else if (currentTab.equals("Кулинария"))
                    {
                        tabTexts[i].setText("Кушанье");
                    }
                    else if (currentTab.equals("Гликемия"))
                    {
                        tabTexts[i].setText("Глюкоза");
                    }
                    else if (currentTab.equals("Двоичный"))
                    {
                        tabTexts[i].setText("Двоично");
                    }
                    else if (currentTab.equals("Osvetljenje"))
                    {
                        tabTexts[i].setText("Lux");
                    }
                    else if (currentTab.equals("Šećer u krvi"))
                    {
                        tabTexts[i].setText("Glukoza");
                    }
                    else if (currentTab.equals("Aydınlatma"))
                    {
                        tabTexts[i].setText("Lux");
                    }
                }
            }
        }
    }


    /**
     * Entry point for every redraw. It clamps a stale row to 0, for example row 15 in a tab with
     * 12 units, and then draws through showSelection with no scroll offset.
     */
    private static void reselect()
    {
        if (selectedRows[selectedTab] >= units[selectedTab].length)
        {
            selectedRows[selectedTab] = 0;
        }

        showSelection(selectedRows[selectedTab], 0);
    }


    /**
     * Fills rows with the selected tab's option table from UnitTab.getTable. A row of 4, 5 or 6
     * cells uses the matching ListItem constructor; rows of other lengths are skipped. The first
     * row is flagged selected.
     */
    private static void buildRows()
    {
        rows.clear();
        String[][] list = null;

        if (selectedTab == 0)
        {
            list = angleUnit.getTable();
        }
        else if (selectedTab == 1)
        {
            list = dataUnit.getTable();
        }
        else if (selectedTab == 2)
        {
            list = fuelUnit.getTable();
        }
        else if (selectedTab == 3)
        {
            list = cookingUnit.getTable();
        }

        // The table must have at least one row, since list[0] below decides the shape of the
        // trailing blank item.
        for (int i=0; i<list.length; i++)
        {
            if (list[i].length == 4)
            {
                rows.add(new ListItem(list[i][0], list[i][1], list[i][2], list[i][3], i == 0));
            }
            else if (list[i].length == 5)
            {
                rows.add(new ListItem(list[i][0], list[i][1], list[i][2], list[i][3], list[i][4], i == 0));
            }
            else if (list[i].length == 6)
            {
                rows.add(new ListItem(list[i][0], list[i][1], list[i][2], list[i][3], list[i][4], list[i][5], i == 0));
            }
        }

        // The blank trailing item gets as many empty cells as the first table row, so the adapter
        // binds it like the rest.
        if (list[0].length == 4)
        {
            rows.add(new ListItem("", "", "", "", false));
        }
        else if (list[0].length == 5)
        {
            rows.add(new ListItem("", "", "", "", "", false));
        }
        else if (list[0].length == 6)
        {
            rows.add(new ListItem("", "", "", "", "", "", false));
        }

        // The adapter was set by showSelection just before this call, so the grid adapter is the
        // one notified.
        adapter.notifyDataSetChanged();

        // A grid starts with its first row highlighted; showingTable now tells the long-press
        // handler not to treat presses as unit selection.
        focusedRow = 0;
        showingTable = true;
    }


    /**
     * Loads the categories, selected tab and selected rows before any view exists. A row missing
     * from preferences defaults to the tab's defaultRow field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Stored statically so the static helpers and the row listener can use it.
        activity = getActivity();

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Kept for onStop, which saves the selection through it.
        editor = prefs.edit();

        String angleCategory = prefs.getString(prefKeys[0], "tab_angle");
        String dataCategory = prefs.getString(prefKeys[1], "tab_data");
        String fuelCategory = prefs.getString(prefKeys[2], "tab_fuel");
        String cookingCategory = prefs.getString(prefKeys[3], "tab_cooking");

        angleUnit = new UnitTab(activity, angleCategory);
        dataUnit = new UnitTab(activity, dataCategory);
        fuelUnit = new UnitTab(activity, fuelCategory);
        cookingUnit = new UnitTab(activity, cookingCategory);

        // The only place the selected tab is restored; loadPreferences keeps the current one.
        selectedTab = prefs.getInt("tab3_selected", 0);
        selectedRows[0] = prefs.getInt(angleUnit.tabKey, angleUnit.defaultRow);
        selectedRows[1] = prefs.getInt(dataUnit.tabKey, dataUnit.defaultRow);
        selectedRows[2] = prefs.getInt(fuelUnit.tabKey, fuelUnit.defaultRow);
        selectedRows[3] = prefs.getInt(cookingUnit.tabKey, cookingUnit.defaultRow);
    }


    /**
     * Inflates the layout chosen by SmartUnit.tab3Layout. On InflateException it returns null,
     * leaving the fragment without a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = null;

        try
        {
            view = inflater.inflate(SmartUnit.tab3Layout, container, false);
        }
        catch(InflateException e)
        {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Binds the tab, input, list and keypad views by id from the activity and routes every click
     * to onClick. It then fills the icon, title and value arrays from the UnitTab objects made in
     * onCreate. A NullPointerException from any missing view stops the remaining setup and is only
     * logged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        try
        {
            tabLayouts = new LinearLayout[4];

            tabLayouts[0] = activity.findViewById(R.id.tab3_layout0);
            // Each tab strip is clickable; onClick tells the tabs apart by view id.
            tabLayouts[0].setOnClickListener(this);

            tabLayouts[1] = activity.findViewById(R.id.tab3_layout1);
            tabLayouts[1].setOnClickListener(this);

            tabLayouts[2] = activity.findViewById(R.id.tab3_layout2);
            tabLayouts[2].setOnClickListener(this);

            tabLayouts[3] = activity.findViewById(R.id.tab3_layout3);
            tabLayouts[3].setOnClickListener(this);

            tabImages = new ImageView[4];

            tabImages[0] = activity.findViewById(R.id.image_misc0);
            tabImages[1] = activity.findViewById(R.id.image_misc1);
            tabImages[2] = activity.findViewById(R.id.image_misc2);
            tabImages[3] = activity.findViewById(R.id.image_misc3);

            tabTexts = new TextView[4];

            tabTexts[0] = activity.findViewById(R.id.text_misc0);
            tabTexts[1] = activity.findViewById(R.id.text_misc1);
            tabTexts[2] = activity.findViewById(R.id.text_misc2);
            tabTexts[3] = activity.findViewById(R.id.text_misc3);

            formulaView = activity.findViewById(R.id.tab3_formula);

            // The formula line is made visible only when SmartUnit.adFree is set; otherwise its
            // layout visibility stays as inflated.
            if (SmartUnit.adFree)
            {
                if (formulaView != null && formulaView.getVisibility() == View.GONE)
                {
                    formulaView.setVisibility(View.VISIBLE);
                }
            }

            // Same setup as in loadPreferences, but using the UnitTab objects from onCreate
            // instead of reading preferences again.
            tabModes = new int[4];
            tabModes[0] = angleUnit.columnCount;
            tabModes[1] = dataUnit.columnCount;
            tabModes[2] = fuelUnit.columnCount;
            tabModes[3] = cookingUnit.columnCount;

            images[0][0] = angleUnit.iconRes;
            images[0][1] = angleUnit.iconOgRes;
            images[0][2] = angleUnit.iconDarkRes;
            images[0][3] = angleUnit.iconGrayRes;
            images[0][4] = angleUnit.iconLightRes;

            images[1][0] = dataUnit.iconRes;
            images[1][1] = dataUnit.iconOgRes;
            images[1][2] = dataUnit.iconDarkRes;
            images[1][3] = dataUnit.iconGrayRes;
            images[1][4] = dataUnit.iconLightRes;

            images[2][0] = fuelUnit.iconRes;
            images[2][1] = fuelUnit.iconOgRes;
            images[2][2] = fuelUnit.iconDarkRes;
            images[2][3] = fuelUnit.iconGrayRes;
            images[2][4] = fuelUnit.iconLightRes;

            images[3][0] = cookingUnit.iconRes;
            images[3][1] = cookingUnit.iconOgRes;
            images[3][2] = cookingUnit.iconDarkRes;
            images[3][3] = cookingUnit.iconGrayRes;
            images[3][4] = cookingUnit.iconLightRes;

            tabImages[0].setImageResource(images[0][SmartUnit.unselectedIconStyle]);
            tabImages[1].setImageResource(images[1][SmartUnit.unselectedIconStyle]);
            tabImages[2].setImageResource(images[2][SmartUnit.unselectedIconStyle]);
            tabImages[3].setImageResource(images[3][SmartUnit.unselectedIconStyle]);

            tabTexts[0].setText(angleUnit.titleRes);
            tabTexts[1].setText(dataUnit.titleRes);
            tabTexts[2].setText(fuelUnit.titleRes);
            tabTexts[3].setText(cookingUnit.titleRes);
            // Runs after the titles are set, since it matches on the shown text.
            shortenLabels();

            // Each tab starts from its UnitTab.initialValue, so a newly created view does not keep
            // earlier typed numbers.
            values[0] = angleUnit.initialValue;
            values[1] = dataUnit.initialValue;
            values[2] = fuelUnit.initialValue;
            values[3] = cookingUnit.initialValue;

            // Selected styling is applied after every tab has been given its unselected icon.
            tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
            tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

            inputView = activity.findViewById(R.id.tab3_input);
            selectorView = activity.findViewById(R.id.tab3_selector);

            // In landscape the input does not toggle the keypad, in line with hideKeypad doing
            // nothing there.
            if (!SmartUnit.isLandscape)
            {
                inputView.setOnClickListener(this);
            }

            selectorView.setOnClickListener(this);

            title34Layout = activity.findViewById(R.id.unit_title34);
            title35Layout = activity.findViewById(R.id.unit_title35);

            recyclerView = activity.findViewById(R.id.tab3_list);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // Starts as the plain unit list; showSelection replaces it when the selected tab has a
            // grid mode.
            adapter = new UnitRowAdapter(rows, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
            recyclerView.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);

            // A fresh LinearLayoutManager is vertical by default, so the dividers run between
            // rows.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, (new LinearLayoutManager(activity)).getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, SmartUnit.dividerDrawable));
            recyclerView.addItemDecoration(dividerItemDecoration);

            // A short tap only moves the highlight. A long press selects a unit in list mode, or
            // moves the highlight in grid mode.
            recyclerView.addOnItemTouchListener(new RowTouchListener(activity, recyclerView, new RowTouchListener.RowClickListener()
            {
                @Override
                public void onItemClick(View view, int position)
                {
                    // Tapping the row that already has the highlight changes nothing.
                    if (position == focusedRow)
                    {
                        return;
                    }

                    if (adapter != null)
                    {
                        // Both positions are checked against the adapter's count before the new
                        // row is flagged and the old one unflagged, with each change notified on
                        // its own.
                        if (rows != null && position < adapter.getItemCount() && focusedRow < adapter.getItemCount())
                        {
                            try
                            {
                                rows.get(position).setSelected(true);
                                adapter.notifyItemChanged(position);
                                rows.get(focusedRow).setSelected(false);
                                adapter.notifyItemChanged(focusedRow);
                            }
                            catch (IndexOutOfBoundsException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    // focusedRow follows the tap even when the bounds check skipped the redraw.
                    focusedRow = position;
                }


                @Override
                public void onItemLongClick(View view, int position)
                {
                    // In a grid a long press behaves like a tap with vibration and never changes
                    // selectedRows.
                    if (showingTable)
                    {
                        if (position != focusedRow)
                        {
                            if (adapter != null && rows != null && position < adapter.getItemCount() && focusedRow < adapter.getItemCount())
                            {
                                try
                                {
                                    rows.get(position).setSelected(true);
                                    adapter.notifyItemChanged(position);
                                    rows.get(focusedRow).setSelected(false);
                                    adapter.notifyItemChanged(focusedRow);
                                }
                                catch (IndexOutOfBoundsException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                        focusedRow = position;

                        if (SmartUnit.vibrateEnabled)
                        {
                            AppUtils.vibrate(activity);
                        }

                        return;
                    }

                    // Pressing the unit that is already selected and highlighted does nothing.
                    if (position == selectedRows[selectedTab] && selectedRows[selectedTab] == focusedRow)
                    {
                        return;
                    }

                    // Rejects the blank trailing item, whose position equals the unit count.
                    if (position >= units[selectedTab].length)
                    {
                        return;
                    }

                    // The pressed row becomes the selected unit, and its current top offset keeps
                    // it in place while the list is rebuilt around it.
                    selectedRows[selectedTab] = position;

                    showSelection(position, view.getTop());

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }
                }
            }));

            // All keypad keys share onClick, which sends one character per key to
            // KeyInput.applyKey.
            keypadLayout = activity.findViewById(R.id.tab3_keypad);

            ((TextView)activity.findViewById(R.id.tab3_num00)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num0)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num1)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num2)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num3)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num4)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num5)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num6)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num7)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num8)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_num9)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_numback)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_numclear)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_4plus)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_4minus)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_4multiply)).setOnClickListener(this);
            ((TextView)activity.findViewById(R.id.tab3_4divide)).setOnClickListener(this);
            // Kept in a field because operator keys show it and the OK key hides it.
            equalView = activity.findViewById(R.id.tab3_4equal);
            equalView.setOnClickListener(this);
            // Kept in a field so showSelection can change its background between decimal and
            // degree faces.
            pointView = activity.findViewById(R.id.tab3_numpoint);
            pointView.setOnClickListener(this);

            // The OK key is wired only in portrait, like the input tap that opens the keypad.
            if (!SmartUnit.isLandscape)
            {
                ((TextView)activity.findViewById(R.id.tab3_numok)).setOnClickListener(this);
            }
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the unit-name placeholders with each UnitTab's units before onResume's reselect
     * reads them.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        units[0] = angleUnit.units;
        units[1] = dataUnit.units;
        units[2] = fuelUnit.units;
        units[3] = cookingUnit.units;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Redraws from the static state, which covers tabs, rows and values surviving from an
        // earlier instance.
        reselect();

        if (keypadLayout != null)
        {
            // Synced with the real view, since the keypad's visibility is not restored from
            // keypadVisible.
            keypadVisible = keypadLayout.getVisibility() == View.VISIBLE;
        }
    }


    @Override
    public void onStop()
    {
        super.onStop();

        // Each row is saved under its UnitTab.tabKey, the same key onCreate and loadPreferences
        // read with defaultRow as the fallback.
        editor.putInt("tab3_selected", selectedTab);
        editor.putInt(angleUnit.tabKey, selectedRows[0]);
        editor.putInt(dataUnit.tabKey, selectedRows[1]);
        editor.putInt(fuelUnit.tabKey, selectedRows[2]);
        editor.putInt(cookingUnit.tabKey, selectedRows[3]);
        editor.apply();
    }


    @Override
    public void onClick(View v)
    {
        // Every key passes one character to KeyInput.applyKey, which returns the new number for
        // the tab, and then reselect redraws. The 00 key sends '*', OK 'k', back 'b' and clear
        // 'c'. Exceptions from any branch are only logged.
        try
        {
            switch(v.getId())
            {
                case R.id.tab3_num00:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '*');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num0:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '0');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num1:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '1');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num2:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '2');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num3:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '3');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num4:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '4');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num5:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '5');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num6:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '6');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num7:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '7');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num8:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '8');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_num9:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '9');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                // Any operator key also reveals the equals key if it is hidden.
                case R.id.tab3_4plus:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '+');

                    if (equalView != null && equalView.getVisibility() == View.GONE)
                    {
                        equalView.setVisibility(View.VISIBLE);
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_4minus:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '-');

                    if (equalView != null && equalView.getVisibility() == View.GONE)
                    {
                        equalView.setVisibility(View.VISIBLE);
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_4multiply:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '\u00D7');

                    if (equalView != null && equalView.getVisibility() == View.GONE)
                    {
                        equalView.setVisibility(View.VISIBLE);
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_4divide:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '\u00F7');

                    if (equalView != null && equalView.getVisibility() == View.GONE)
                    {
                        equalView.setVisibility(View.VISIBLE);
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                // The equals key itself stays visible here; only the OK key hides it.
                case R.id.tab3_4equal:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], '=');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                // OK hides the equals key and the keypad and does not call reselect, so the
                // display is not redrawn here.
                case R.id.tab3_numok:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'k');

                    if (equalView != null && equalView.getVisibility() == View.VISIBLE)
                    {
                        equalView.setVisibility(View.GONE);
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    hideKeypad();
                    break;

                case R.id.tab3_numback:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'b');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                case R.id.tab3_numclear:
                    values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'c');

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                // In degrees, minutes and seconds rows the key sends a quote mark instead of a
                // point, matching the face showSelection gave it.
                case R.id.tab3_numpoint:
                    if (units[selectedTab][0].equals("rad")
                            && (selectedRows[selectedTab] == 3 || selectedRows[selectedTab] == 4))
                    {
                        values[selectedTab] = KeyInput.applyKey(values[selectedTab], '\"');
                    }
                    else
                    {
                        values[selectedTab] = KeyInput.applyKey(values[selectedTab], '.');
                    }

                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    reselect();
                    break;

                // An INVISIBLE keypad becomes VISIBLE; a VISIBLE or GONE one becomes INVISIBLE.
                case R.id.tab3_input:
                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    keypadVisible = keypadLayout.getVisibility() == View.INVISIBLE;
                    keypadLayout.setVisibility(keypadVisible ? View.VISIBLE : View.INVISIBLE);

                    // The first opening per tab in this instance clears the number to 0, so typing
                    // replaces the initial value rather than extending it.
                    if (keypadVisible && !inputStarted[selectedTab])
                    {
                        values[selectedTab].text = "0";
                        values[selectedTab].value = 0.0;
                        inputStarted[selectedTab] = true;
                    }

                    reselect();
                    break;

                // Opens a list dialog of the tab's unit names; choosing one makes it the selected
                // row and redraws with no scroll offset.
                case R.id.tab3_selector:
                    if (SmartUnit.vibrateEnabled)
                    {
                        AppUtils.vibrate(activity);
                    }

                    // Under the MyTheme_BROWN_d theme the activity is switched to MyTheme_LIGHT
                    // while the dialog is built and shown, then switched back below.
                    if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d)
                    {
                        /*The dialog is built with the light theme*/
                        activity.setTheme(R.style.MyTheme_LIGHT);
                    }

                    try
                    {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

                        dialogBuilder.setItems(units[selectedTab], new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                selectedRows[selectedTab] = which;
                                showSelection(which, 0);
                            }
                        });

                        // A BadTokenException, raised when the window cannot be shown, is only
                        // logged and leaves the selection unchanged.
                        dialogBuilder.show();
                    }
                    catch(WindowManager.BadTokenException e)
                    {
                        e.printStackTrace();
                    }

                    if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d)
                    {
                        activity.setTheme(SmartUnit.themeStyle);
                    }

                    break;

                // A tap on the tab already shown, or on one whose category is "tab_void", does
                // nothing. Otherwise the old tab gets the unselected look, the new tab the
                // selected look, the view is redrawn and the keypad is hidden.
                case R.id.tab3_layout0:
                    // The category is read from preferences each time, with the same default
                    // onCreate uses for this slot.
                    if (selectedTab == 0 || prefs.getString(prefKeys[0], "tab_angle").equals("tab_void"))
                    {
                        return;
                    }

                    // Styling here uses the old selectedTab, so it has to happen before
                    // selectedTab is reassigned.
                    tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.unselectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.unselectedColor);

                    selectedTab = 0;

                    tabLayouts[0].setBackgroundResource(SmartUnit.selectedDrawable);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

                    // Redraws the new tab with its own saved value and row; the keypad is hidden
                    // after it.
                    reselect();
                    hideKeypad();

                    break;

                case R.id.tab3_layout1:
                    // Same steps as tab 0, for slot 1 with default category "tab_data".
                    if (selectedTab == 1 || prefs.getString(prefKeys[1], "tab_data").equals("tab_void"))
                    {
                        return;
                    }

                    tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.unselectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.unselectedColor);

                    selectedTab = 1;

                    tabLayouts[1].setBackgroundResource(SmartUnit.selectedDrawable);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

                    reselect();
                    hideKeypad();

                    break;

                case R.id.tab3_layout2:
                    // Same steps as tab 0, for slot 2 with default category "tab_fuel".
                    if (selectedTab == 2 || prefs.getString(prefKeys[2], "tab_fuel").equals("tab_void"))
                    {
                        return;
                    }

                    tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.unselectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.unselectedColor);

                    selectedTab = 2;

                    tabLayouts[2].setBackgroundResource(SmartUnit.selectedDrawable);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

                    reselect();
                    hideKeypad();

                    break;

                case R.id.tab3_layout3:
                    // Same steps as tab 0, for slot 3 with default category "tab_cooking".
                    if (selectedTab == 3 || prefs.getString(prefKeys[3], "tab_cooking").equals("tab_void"))
                    {
                        return;
                    }

                    tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.unselectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.unselectedColor);

                    selectedTab = 3;

                    tabLayouts[3].setBackgroundResource(SmartUnit.selectedDrawable);
                    tabImages[selectedTab].setImageResource(images[selectedTab][SmartUnit.selectedIconStyle]);
                    tabTexts[selectedTab].setTextColor(SmartUnit.selectedColor);

                    reselect();
                    hideKeypad();
            }
        }
        catch(Exception e)
        {
            // Any exception from a key or tab branch is logged and the click has no further
            // effect.
            e.printStackTrace();
        }
    }
}
