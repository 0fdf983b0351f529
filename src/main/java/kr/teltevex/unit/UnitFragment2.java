/*
 * Runs a four-tab converter screen. Each tab is backed by a UnitTab, chosen through preference
 * keys, and shows one of three things: every unit converted from the typed input through a base
 * value, a currency list converted through USD by CurrencyConverter, or a fixed option table of 4
 * to 6 columns. All screen state is static and shared by every method: the selected tab, the
 * chosen row per tab, the input per tab, and the single items list behind whichever adapter is
 * current. The lifecycle needs this order: onCreate builds the UnitTabs, onCreateView wires the
 * toolbar spinner, onActivityCreated finds views and sets listeners, onStart loads unit names,
 * onResume redraws, and onStop saves the selection. refreshDisplay is the hub that every tab
 * click, key press and row pick ends in.
 */
package kr.teltevex.unit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import kr.teltevex.unit.list.ListItem;
import kr.teltevex.unit.list.RowTouchListener;
import kr.teltevex.unit.list.UnitRowAdapter;
import kr.teltevex.unit.convert.CurrencyConverter;
import kr.teltevex.unit.convert.HatSizeTable;

/**
 * One instance handles tab, selector, input and keypad clicks through onClick, and toolbar spinner
 * changes through onItemSelected.
 */
public class UnitFragment2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Toolbar spinner that picks which currency list tab 0 shows. Its position is kept in
	 * spinnerIndex and saved as the "currencylist" preference.
	 */
	private static Spinner toolbarSpinner;
	private static FloatingActionButton fab;
	private static RecyclerView recyclerView;
	/**
	 * Replaced by refreshDisplay whenever the display mode changes. Every adapter it holds is
	 * built over the same items list, so a load method only has to refill items and notify.
	 */
	private static RecyclerView.Adapter adapter;
	/**
	 * Shared row data. loadUnits, loadCurrencies and buildItems each clear it, refill it and then
	 * call notifyDataSetChanged on the current adapter.
	 */
	private static ArrayList<ListItem> items = new ArrayList<>();
	/**
	 * Together with showingCurrency, this lets refreshDisplay decide whether the current adapter
	 * still matches the mode or a new one must be set.
	 */
	private static boolean showingTable = false; // true while an option table is listed
	private static boolean showingCurrency = false; // true while currency rates are listed

	private static TextView inputView;
	private static TextView selectorView;
	private static LinearLayout group5Layout, group6Layout;
	/**
	 * The tab arrays and columnCounts are indexed by tab number 0 to 3. A columnCounts entry of 0
	 * means input-and-list mode, and 4 to 6 means table mode.
	 */
	private static LinearLayout[] tabLayouts;
	private static ImageView[] tabImages;
	private static TextView[] tabLabels;
	private static int[] columnCounts;
	private static TextView formulaView;
	/**
	 * Its background is switched to a colon face while rows 3 or 4 of a time tab are chosen,
	 * matching the ':' that onClick sends for it.
	 */
	private static TextView pointView; // "." or ","

	private static LinearLayout keypadLayout;
	/**
	 * Each key stores which UnitTab kind a tab shows. The value "tab_void" marks a tab that cannot
	 * be selected.
	 */
	private static final String[] prefKeys = { "pref_living0", "pref_living1", "pref_living2", "pref_living3" };
	/**
	 * Set in onCreate. The static methods below all reach the activity and preferences through
	 * these fields, so onCreate must run before any of them.
	 */
	private static FragmentActivity activity;
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;

	/**
	 * These four fields hold tabs 0 to 3 in order, whatever kind the preferences assign. Tab 0
	 * acts as a currency tab only while its tabKey is "tab_currency".
	 */
	protected static UnitTab currencyUnits;
	private static UnitTab temperatureUnits;
	private static UnitTab timeUnits;
	private static UnitTab speedUnits;

	/**
	 * One row of unit names per tab. The placeholder rows are replaced in onStart and
	 * loadPreferences, and row 0 is also replaced whenever a currency list is loaded.
	 */
	private static String[][] unitNames = {
		{" "," "," "," "," "," "," "," "," "," "},
		{" "," "," "," "," "," "," "," "," "," "},
		{" "," "," "," "," "," "," "," "," "," "},
		{" "," "," "," "," "," "," "," "," "," "}
	};
	/**
	 * Five icon variants per tab, in the order iconRes, iconOgRes, iconDarkRes, iconGrayRes,
	 * iconLightRes. unselectedIconStyle picks the unselected icon and selectedIconStyle the selected one.
	 */
	private static int[][] unitIcons = {
		{
			R.drawable.unit_void, R.drawable.unit_void,
			R.drawable.unit_void_dark, R.drawable.unit_void_dark, R.drawable.unit_void
		}, {
			R.drawable.unit_void, R.drawable.unit_void,
			R.drawable.unit_void_dark, R.drawable.unit_void_dark, R.drawable.unit_void
		}, {
			R.drawable.unit_void, R.drawable.unit_void,
			R.drawable.unit_void_dark, R.drawable.unit_void_dark, R.drawable.unit_void
		}, {
			R.drawable.unit_void, R.drawable.unit_void,
			R.drawable.unit_void_dark, R.drawable.unit_void_dark, R.drawable.unit_void
	}};

	/**
	 * Currently shown tab, 0 to 3. It is saved as "tab1_selected" in onStop and restored in
	 * onCreate.
	 */
	protected static int selectedTab = 0;
	/**
	 * The chosen unit row per tab, saved under each UnitTab's tabKey. It is the row the input is
	 * measured in.
	 */
	private static int[] selectedIndices = { 0, 0, 0, 0 };
	/**
	 * Row currently highlighted in the list. A tap moves only this, while a long press in list
	 * mode also changes selectedIndices.
	 */
	private static int focusedIndex = 0;
	/**
	 * Typed input per tab, holding both the shown text and the parsed value. It is replaced by
	 * each UnitTab's initialValue when tabs are set up.
	 */
	private static NumericValue[] inputs = {
		new NumericValue("0", 0d),
		new NumericValue("0", 0d),
		new NumericValue("0", 0d),
		new NumericValue("0", 0d)
	};
	/**
	 * Also drives the floating button, which is shown only while the spinner is at position 2.
	 */
	private static int spinnerIndex = 0; // for currency tab
	private static boolean keypadVisible = false;
	private TextView equalButton;
	/**
	 * Instance field, not static. The first keypad opening for each tab in this fragment instance
	 * resets that tab's input to 0.
	 */
	private boolean[] inputStarted = { false, false, false, false };

	// load currencies and exchange rates
	private static void loadCurrencies() {
		// The tab-0 input is converted to USD once, and each row is converted back from USD. On a
		// bad index the selection and text are reset, but usd stays 0, so every row shows zero.
		double usd = 0d;
		try {
			usd = CurrencyConverter.currencyToUsd(selectedIndices[0], inputs[0].value);
		} catch (ArrayIndexOutOfBoundsException e1) {
			selectedIndices[0] = 0;
			inputs[0].text = "0";
		}
		String str;

		// backup locale for later
		int mode = SmartUnit.digitKind;
		// With digitKind above 0, the US locale makes DecimalFormat emit ',' for grouping and '.'
		// for decimals, which the switch below rewrites. For example, 123456 formats as
		// "123,456.00".
		Locale backupLocale = Locale.getDefault();

		if (mode > 0) Locale.setDefault(Locale.US); // temporarily set English to format numbers
		items.clear();

		for (int i=0; i < unitNames[0].length; i++) {
			double d = CurrencyConverter.usdToCurrency(i, usd);

			// BTC and XAU skip the fixed two decimals and are formatted by
			// NumericValue.formatNumber instead.
			if (!unitNames[0][i].equals("BTC") && !unitNames[0][i].equals("XAU")) {
				DecimalFormat df = new DecimalFormat("#,##0.00");
				str = df.format(d);

				switch (mode) {
					case 1: str = str.replace(",", " ").replace(".", ","); break; // 123 456,00
					case 2: str = str.replace(",", " "); break;                   // 123 456.00
					// ':' is a placeholder so the '.' and ',' swap does not overwrite itself.
					// "123,456.00" becomes "123,456:00", then "123.456:00", then "123.456,00".
					case 3: str = str.replace(".", ":").replace(",", ".").replace(":", ","); break; // 123.456,00
					case 0:
					case 4:
					default: break;
				}
			} else {
				str = NumericValue.formatNumber(d, mode);
			}
			try {
				// currencyLayout 2 adds a long name, 1 appends the symbol to the code, and any
				// other value shows the code only. Each case uses a different ListItem
				// constructor.
				if (SmartUnit.currencyLayout == 2) { // long name
					String name = CurrencyConverter.getName(i);
					if (name.equals("Bosnia and Herzegovina convertible mark")) name = "Bosnia-H mark";
					else if (name.equals("United Arab Emirates Dirham")) name = "UAE Dirham";
					items.add(new ListItem(str, CurrencyConverter.getFlagResId(i), unitNames[0][i], name, "",
						(selectedIndices[selectedTab] == i ? true : false)));

				} else if (SmartUnit.currencyLayout == 1) { // symbol
					items.add(new ListItem(str, CurrencyConverter.getFlagResId(i), unitNames[0][i] + "  " +
						CurrencyConverter.getSymbol(i), "", (selectedIndices[selectedTab] == i ? true : false)));
				} else { // short
					items.add(new ListItem(str, CurrencyConverter.getFlagResId(i), unitNames[0][i], "",
						(selectedIndices[selectedTab] == i ? true : false)));
				}
			} catch (RuntimeException e2) {
				e2.printStackTrace();
				if (SmartUnit.currencyLayout == 2) { // long name
					items.add(new ListItem("1.00", R.drawable.flag_usd, "USD", "United States Dollor", "", false));
				} else {
					items.add(new ListItem("1.00", R.drawable.flag_usd, "USD", "", false));
				}
			}
		}
		// The footer row sits at index unitNames[0].length. onItemLongClick ignores positions at or
		// past that length, so the footer can never be selected.
		String footer = "\u203b " + activity.getString(R.string.msg_updated) + " : " +
			prefs.getString("currency_updated", "-");
		if (SmartUnit.currencyLayout == 2) { // long name
			items.add(new ListItem("", R.drawable.flag_void, "", "", footer, false));
		} else {
			items.add(new ListItem("", R.drawable.flag_void, "", footer, false));
		}
		// focusedIndex is synced to the selected row so the next tap compares against the
		// highlighted row.
		adapter.notifyDataSetChanged();
		focusedIndex = selectedIndices[selectedTab];
		showingTable = false;
		showingCurrency = true;
		// The default locale is restored only when it was changed above.
		if (mode > 0) Locale.setDefault(backupLocale); // restore locale
	}

	private static void loadUnits() {
		// Conversion goes input unit to base value to every unit. If the selected index is out of
		// range, the selection and the shown text are reset to row 0 and base stays 0.
		double base = 0d;
		try {
			if (selectedTab == 0) {
				base = currencyUnits.unitToBase(unitNames[0][selectedIndices[0]], inputs[0].value);
			} else if (selectedTab == 1) {
				base = temperatureUnits.unitToBase(unitNames[1][selectedIndices[1]], inputs[1].value);
			} else if (selectedTab == 2) {
				base = timeUnits.unitToBase(unitNames[2][selectedIndices[2]], inputs[2].value);
			} else {
				base = speedUnits.unitToBase(unitNames[3][selectedIndices[3]], inputs[3].value);
			}
		} catch (ArrayIndexOutOfBoundsException e1) {
			selectedIndices[selectedTab] = 0;
			inputView.setText("0");
			selectorView.setText(unitNames[selectedTab][0]);
		}
		String str;

		// backup locale for later
		int mode = SmartUnit.digitKind;
		Locale backupLocale = Locale.getDefault();

		if (mode > 0) Locale.setDefault(Locale.US); // temporarily set English to format numbers
		items.clear();

		// Row i of the list is unit i of the tab, so list positions and unitNames indexes match.
		for (int i=0; i < unitNames[selectedTab].length; i++) {
			double d;

			if (selectedTab == 0) {
				d = currencyUnits.baseToUnit(unitNames[0][i], base);
			} else if (selectedTab == 1) {
				d = temperatureUnits.baseToUnit(unitNames[1][i], base);
			} else if (selectedTab == 2) {
				d = timeUnits.baseToUnit(unitNames[2][i], base);
			} else {
				d = speedUnits.baseToUnit(unitNames[3][i], base);
			}

			// time: row 4 is shown as hour:minute:second
			if (unitNames[selectedTab][0].equals("ms") && i == 4) {
				str = "0";
				// The tiny nudge away from zero keeps a value a hair below a whole second, caused
				// by floating-point error, from being truncated one second short.
				d += (d >= 0d) ? 0.00000001d : -0.00000001d;
				if (!(Math.abs(d) < 0.000001d)) {
					// Example: d = 1.5 gives l = 1 and r = 0.5 * 3600 = 1800, so minutes are 1800
					// / 60 = 30, seconds are 1800 % 60 = 0, and the result is "1:30:00".
					long l = (long) d;
					double r = d - l; // decimal part
					String hourStr = "" + l + ":";
					r *= 3600d;
					String minuteStr = new DecimalFormat("00").format((long) (r / 60d)) + ":";
					r %= 60d;
					String secondStr = new DecimalFormat("00").format((long) r);
					if (NumericValue.usesCommaDecimal()) secondStr = secondStr.replace(".", ",");
					// The cast truncates toward zero, so d = -0.5 gives l = 0 and would lose its
					// sign. For that case "-" is prefixed, and the minus signs that DecimalFormat
					// puts on the negative minutes and seconds are stripped, giving "-0:30:00".
					if (d < 0 && d > -1.0d) hourStr = "-" + hourStr;
					if (d < 0) minuteStr = minuteStr.replace("-", "");
					if (d < 0) secondStr = secondStr.replace("-", "");

					str = hourStr + minuteStr + secondStr;
				}
				items.add(new ListItem(str, unitNames[selectedTab][i], (selectedIndices[selectedTab] == i)));
				continue;
			}
			str = NumericValue.formatNumber(d, mode);
			items.add(new ListItem(str, unitNames[selectedTab][i], (selectedIndices[selectedTab] == i)));
		}
		// The list ends up one row longer than unitNames. onItemLongClick ignores positions at or
		// past the names length, so this row cannot be chosen.
		items.add(new ListItem("", "", false)); // blank
		adapter.notifyDataSetChanged();
		focusedIndex = selectedIndices[selectedTab];
		showingTable = false;
		showingCurrency = false;
		if (mode > 0) Locale.setDefault(backupLocale); // restore locale
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Repeated callbacks for the same position are ignored. This also makes the setSelection
		// call in onCreateView a no-op, since spinnerIndex is set first.
		if (spinnerIndex != position) {
			// The floating button belongs only to list 2. It is hidden when leaving 2 and shown
			// when entering it.
			if (spinnerIndex == 2 && fab != null) fab.hide();
			else if (position == 2 && fab != null) fab.show();

			spinnerIndex = position;
			unitNames[0] = CurrencyConverter.loadCurrencies(activity, spinnerIndex);
			// List 1 takes its selected currency from CurrencyConverter.getSelectedIndex, and
			// other lists start at row 0 before the redraw.
			if (spinnerIndex == 1) {
				selectedIndices[0] = CurrencyConverter.getSelectedIndex();
				refreshDisplay(selectedIndices[0], 0);
			} else {
				selectedIndices[0] = 0;
				refreshCurrent();
			}

			// The keypad state is kept for later refreshDisplay calls, which skip scrolling while
			// tab 0 is on list 1 with the keypad open.
			if (keypadLayout.getVisibility() == View.VISIBLE) {
				keypadVisible = true;
			} else {
				keypadVisible = false;
			}
			if (prefsEditor != null) {
				// Stored as a string. onCreateView reads it back with Integer.valueOf.
				prefsEditor.putString("currencylist", Integer.toString(spinnerIndex)); // int value from Spinner -> String
				prefsEditor.apply();
			}
		}
	}

	/**
	 * Show the list of the selected tab with the given row selected.
	 * @param position selected row
	 * @param offset top offset of the selected row view, used for the scrolling position
	 */
	private static void refreshDisplay(int position, int offset) {
		try {
			// A columnCounts entry above 0 marks a tab shown as an option table of 4, 5 or 6
			// columns. In that case there is no input or selector, only the column headers and a
			// fixed list.
			if (columnCounts[selectedTab] > 0) {
				String[] unitTitles;
				// Each branch also needs its UnitTab to be non-null. When it is null, the last
				// branch supplies a 5-column adapter with hat-size region names as headers.
				if (selectedTab == 0 && currencyUnits != null) {
					adapter = createAdapter(columnCounts[0]);
					unitTitles = currencyUnits.getColumnHeaders();
				} else if (selectedTab == 1 && temperatureUnits != null) {
					adapter = createAdapter(columnCounts[1]);
					unitTitles = temperatureUnits.getColumnHeaders();
				} else if (selectedTab == 2 && timeUnits != null) {
					adapter = createAdapter(columnCounts[2]);
					unitTitles = timeUnits.getColumnHeaders();
				} else if (selectedTab == 3 && speedUnits != null) {
					adapter = createAdapter(columnCounts[3]);
					unitTitles = speedUnits.getColumnHeaders();
				} else { // Apparel/Shoes
					// This covers a table tab whose UnitTab is null; its headers come from the
					// hat size regions.
					adapter = createAdapter(5);
					unitTitles = HatSizeTable.getRegionNames();
				}
				recyclerView.setAdapter(adapter);
				// buildItems sets showingTable, so row clicks in this mode only move the
				// highlight.
				buildItems();

				if (inputView != null) {
					inputView.setVisibility(View.GONE);
				}
				if (selectorView != null) {
					selectorView.setVisibility(View.GONE);
				}
				// Only 5- and 6-column tables have header rows here. Each one shown hides the
				// other.
				if (columnCounts[selectedTab] == 5 && group5Layout != null) {
					group5Layout.setVisibility(View.VISIBLE);
					if (group6Layout != null) group6Layout.setVisibility(View.GONE);
				}
				if (columnCounts[selectedTab] == 6 && group6Layout != null) {
					group6Layout.setVisibility(View.VISIBLE);
					if (group5Layout != null) group5Layout.setVisibility(View.GONE);
				}

				// unitTitles must hold at least as many entries as the column count, or an
				// ArrayIndexOutOfBoundsException falls to the catch below.
				if (columnCounts[selectedTab] == 5) {
					((TextView) activity.findViewById(R.id.unit_value151)).setText(unitTitles[0]);
					((TextView) activity.findViewById(R.id.unit_value152)).setText(unitTitles[1]);
					((TextView) activity.findViewById(R.id.unit_value153)).setText(unitTitles[2]);
					((TextView) activity.findViewById(R.id.unit_value154)).setText(unitTitles[3]);
					((TextView) activity.findViewById(R.id.unit_value155)).setText(unitTitles[4]);
				} else if (columnCounts[selectedTab] == 6) {
					((TextView) activity.findViewById(R.id.unit_value161)).setText(unitTitles[0]);
					((TextView) activity.findViewById(R.id.unit_value162)).setText(unitTitles[1]);
					((TextView) activity.findViewById(R.id.unit_value163)).setText(unitTitles[2]);
					((TextView) activity.findViewById(R.id.unit_value164)).setText(unitTitles[3]);
					((TextView) activity.findViewById(R.id.unit_value165)).setText(unitTitles[4]);
					((TextView) activity.findViewById(R.id.unit_value166)).setText(unitTitles[5]);
				}

			} else { // other tabs
				if (group5Layout != null) group5Layout.setVisibility(View.GONE);
				if (group6Layout != null) group6Layout.setVisibility(View.GONE);
				if (inputView != null) inputView.setVisibility(View.VISIBLE);
				if (selectorView != null) selectorView.setVisibility(View.VISIBLE);

				// Currency mode applies only when tab 0 holds "tab_currency". Any other tab 0 kind
				// is converted by loadUnits like the other tabs.
				if (selectedTab == 0 && currencyUnits != null && currencyUnits.tabKey.equals("tab_currency")) {
					// Row type 11 is used for the short and symbol layouts and 12 for the
					// long-name layout. Staying in currency mode keeps the existing adapter.
					if (!showingCurrency) { // create new layout to show price after selecting a currency
						if (SmartUnit.currencyLayout == 0 || SmartUnit.currencyLayout == 1) {    // short, symbol
							adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listcurrency0_og), SmartUnit.dividerColor, 11);
						} else {      // long name
							adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listcurrency2_og), SmartUnit.dividerColor, 12);
						}
						recyclerView.setAdapter(adapter);
					}
					loadCurrencies();

				} else { // number [0-9] keypad row view
					// Coming back from table or currency mode needs the single-value row adapter
					// again. Otherwise the current adapter is reused.
					if (showingTable || showingCurrency) {
						adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
						recyclerView.setAdapter(adapter);
					}
					loadUnits();
				}

				// scroll position after tab switching
				if (recyclerView != null && (!(selectedTab == 0 && spinnerIndex == 1 && keypadVisible) || SmartUnit.isLandscape == true)) {
					if (offset > 0) {
						((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
					} else {
						recyclerView.getLayoutManager().scrollToPosition(position);
					}
				}

				// time input with a colon: reformat as a plain number unless Hour or Minute is selected
				if (unitNames[selectedTab][0].equals("ms") && selectedIndices[selectedTab] != 3 && selectedIndices[selectedTab] != 4 &&
					inputs[selectedTab].text.contains(":") && inputView != null) {

					// backup locale for later
					int mode = SmartUnit.digitKind;
					Locale backupLocale = Locale.getDefault();

					if (mode > 0) Locale.setDefault(Locale.US); // temporarily set English to format numbers
					String str = NumericValue.formatNumber(inputs[selectedTab].value, SmartUnit.digitKind).replace(" ", "");
					if (NumericValue.usesCommaDecimal()) {
						// The grouping is stripped and the decimal made a point so Double.valueOf
						// can parse it. For example, "1.234,5" becomes "1234,5" and then "1234.5",
						// and the stored text gets its comma back.
						str = str.replace(".", "").replace(",", ".");
					} else {
						str = str.replace(",", "");
					}
					inputView.setText(str);
					if (NumericValue.usesCommaDecimal()) {
						inputs[selectedTab].text = str.replace(".", ",");
					} else {
						inputs[selectedTab].text = str;
					}
					inputs[selectedTab].value = Double.valueOf(str);
					if (mode > 0) Locale.setDefault(backupLocale); // restore locale
				}

				if (inputView != null) inputView.setText(inputs[selectedTab].text);
				if (selectorView != null) selectorView.setText(unitNames[selectedTab][selectedIndices[selectedTab]]);

				// Rows 3 and 4 of a time tab accept ':', so the point key shows a colon face
				// (comma-colon under comma decimals).
				if (unitNames[selectedTab][0].equals("ms") && (selectedIndices[selectedTab] == 3 || selectedIndices[selectedTab] == 4)) {
					// time - Hour or Minute
					if (pointView != null) {
						if (NumericValue.usesCommaDecimal()) pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commacolon));
						else pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_colon));
					}
				} else {
					if (pointView != null) {
						if (NumericValue.usesCommaDecimal()) pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
						else pointView.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_point));
					}
				}
			}
		} catch (ArrayIndexOutOfBoundsException e1) {
			selectedTab = 0;
			selectedIndices[0] = 0;
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The formula line describes the selected unit of the current tab. It runs even after an
		// exception above.
		if (formulaView != null) {
			if (selectedTab == 0 && currencyUnits != null) {
				formulaView.setText(currencyUnits.describe(unitNames[selectedTab][selectedIndices[selectedTab]], SmartUnit.digitKind));
			} else if (selectedTab == 1 && temperatureUnits != null) {
				formulaView.setText(temperatureUnits.describe(unitNames[selectedTab][selectedIndices[selectedTab]], SmartUnit.digitKind));
			} else if (selectedTab == 2 && timeUnits != null) {
				formulaView.setText(timeUnits.describe(unitNames[selectedTab][selectedIndices[selectedTab]], SmartUnit.digitKind));
			} else if (selectedTab == 3 && speedUnits != null) {
				formulaView.setText(speedUnits.describe(unitNames[selectedTab][selectedIndices[selectedTab]], SmartUnit.digitKind));
			}
		}
	}

	/**
	 * Maps a column count to a row layout. The last argument is the row type passed to
	 * UnitRowAdapter, and any count other than 4, 5 or 6 gets the 4-column layout with type 1.
	 */
	private static RecyclerView.Adapter createAdapter(int count) {
		if (count == 4) {
			return new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow4_og), SmartUnit.dividerColor, 4);
		} else if (count == 6) {
			return new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow6_og), SmartUnit.dividerColor, 6);
		} else if (count == 5) {
			return new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow5_og), SmartUnit.dividerColor, 5);
		} else {
			return new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow4_og), SmartUnit.dividerColor, 1);
		}
	}

	/**
	 * Any listIndex other than spinnerIndex makes the spinner call onItemSelected, which reloads the
	 * list and resets the selection.
	 */
	protected static void selectCurrencyList(int listIndex) {
		// Names are loaded before setSelection, and onItemSelected loads them again if the
		// position changes.
		if (currencyUnits != null && currencyUnits.tabKey.equals("tab_currency")) {
			unitNames[0] = CurrencyConverter.loadCurrencies(activity, listIndex);
			if (toolbarSpinner != null) toolbarSpinner.setSelection(listIndex);
		}
	}

	/**
	 * @return true if the currency spinner should be shown:
	 * tab1 is showing, and the first tab is selected and holds currencies
	 */
	protected static boolean isSpinnerNeeded() {
		// Without a spinner, the answer depends only on the activity's current tab being 1.
		if (toolbarSpinner == null) {
			if (SmartUnit.getCurrentTabIndex() == 1) return true;
			else return false;
		} else {
			if (SmartUnit.getCurrentTabIndex() == 1 && selectedTab == 0 &&
				currencyUnits != null && currencyUnits.tabKey.equals("tab_currency")) {
				return true;
			}
			return false;
		}
	}

	protected static void updateToolbar() {
		// Without a spinner, only the title visibility is refreshed.
		if (toolbarSpinner != null) {
			if (isSpinnerNeeded()) {
				showToolbarControls();
			} else {
				hideToolbarControls();
			}
		} else {
			SmartUnit.updateTitleVisibility();
		}
	}

	/**
	 * hide keypad
	 * @return true if keypad was showing
	 */
	protected static boolean hideKeypad() {
		// In landscape the keypad is never hidden and this returns false.
		if (keypadVisible == true && SmartUnit.isLandscape == false) {
			if (keypadLayout != null) keypadLayout.setVisibility(View.INVISIBLE);
			keypadVisible = false;
			return true;
		}
		return false;
	}

	// shorten title if window is narrow or font is big
	private static void shortenLabels() {
		int resWidth = activity.getResources().getDisplayMetrics().widthPixels;
		int resHeight = activity.getResources().getDisplayMetrics().heightPixels;
		// The longer side of the display in pixels, so the check below does not depend on
		// orientation.
		int screenSize = resHeight > resWidth ? resHeight : resWidth;
		Configuration configuration = activity.getResources().getConfiguration();
		float fontScale = configuration.fontScale;

		// These three replacements apply on every screen size.
		for (int i=0; i < 4; i++) {
			String str = tabLabels[i].getText().toString();
			if (str.equals("Geschwindigkeit")) tabLabels[i].setText("Geschw.");
			else if (str.equals("Abbigliamento")) tabLabels[i].setText("Abbigliam");
			else if (str.equals("Температура")) tabLabels[i].setText("Темп-ра");
		}

		// only on small screens or large font scale
		if (screenSize > 854 && fontScale < 1.09f) return;

		for (int i=0; i < 4; i++) {
			String str = tabLabels[i].getText().toString();
			if (str.equals("Temperature") || str.equals("Temperatura") || str.equals("Temperatur\u0103") || str.equals("Temperatur") || str.equals("Temperatuur") || str.equals("Temp\u00e9rature")) {
				tabLabels[i].setText("Temp.");
			} else if (str.equals("Θερμοκρασία")) {
				tabLabels[i].setText("Θερμοκ.");
			} else if (str.equals("Chaussures")) {
				tabLabels[i].setText("Chaussure");
			} else if (str.equals("H\u0151m\u00e9rs\u00e9klet")) {
				tabLabels[i].setText("H\u0151m\u00e9rs.");
			}

			// font scale 130% or more
			if (fontScale >= 1.3f) {
				if (str.equals("Παπούτσια")) tabLabels[i].setText("Παπούτσι");
				else if (str.equals("Sombreros")) tabLabels[i].setText("Sombrero");
				else if (str.equals("Chaussures")) tabLabels[i].setText("Chaussur.");
				else if (str.equals("Vêtements")) tabLabels[i].setText("Vêtement");
				else if (str.equals("Velocidade")) tabLabels[i].setText("Velocidad");
			}
		}
	}

	private static void refreshCurrent() {
		// Keeps the saved row valid after the name list shrinks. For example, row 15 with only 10
		// names becomes row 0.
		if (selectedIndices[selectedTab] >= unitNames[selectedTab].length) {
			selectedIndices[selectedTab] = 0;
		}
		refreshDisplay(selectedIndices[selectedTab], 0);
	}

	/**
	 * Fill the list with the option table of the selected tab.
	 */
	private static void buildItems() {
		items.clear();
		String[][] table = null;

		if (selectedTab == 0) {
			table = currencyUnits.getTable();
		} else if (selectedTab == 1) {
			table = temperatureUnits.getTable();
		} else if (selectedTab == 2) {
			table = timeUnits.getTable();
		} else if (selectedTab == 3) {
			table = speedUnits.getTable();
		}

		// Only the first row starts highlighted, which matches focusedIndex being set to 0 below.
		for (int i=0; i < table.length; i++) {
			if (table[i].length == 4) {
				items.add(new ListItem(table[i][0], table[i][1], table[i][2], table[i][3], (i == 0 ? true : false)));
			} else if (table[i].length == 5) {
				items.add(new ListItem(table[i][0], table[i][1], table[i][2], table[i][3], table[i][4], (i == 0 ? true : false)));
			} else if (table[i].length == 6) {
				items.add(new ListItem(table[i][0], table[i][1], table[i][2], table[i][3], table[i][4], table[i][5], (i == 0 ? true : false)));
			}
		}
		if (table[0].length == 4) {
			items.add(new ListItem("", "", "", "", false)); // blank
		} else if (table[0].length == 5) {
			items.add(new ListItem("", "", "", "", "", false)); // blank
		} else if (table[0].length == 6) {
			items.add(new ListItem("", "", "", "", "", "", false)); // blank
		}
		adapter.notifyDataSetChanged();
		focusedIndex = 0; // selected
		showingTable = true;
		showingCurrency = false;
	}

	private static void hideToolbarControls() {
		// The floating button is hidden only for list 2, mirroring showToolbarControls.
		if (isSpinnerNeeded() == false && toolbarSpinner != null) {
			toolbarSpinner.setVisibility(View.GONE);
		}
		SmartUnit.updateTitleVisibility();
		SmartUnit.setRefreshVisible(false);
		SmartUnit.updateMenuVisibility();

		if (spinnerIndex == 2 && fab != null) {
			fab.hide();
		}
	}

	/**
	 * Store the update time and show the currency list again with the current rates.
	 */
	protected static void refreshCurrencyRates() {
		// The update time is saved before the checks below, so it is stored even when no list is
		// redrawn.
		if (prefsEditor != null && activity != null) {
			prefsEditor.putString("currency_updated", AppUtils.formatTimeText(activity));
			prefsEditor.apply();
		}

		if (activity == null || currencyUnits == null || !currencyUnits.tabKey.equals("tab_currency")) {
			return;
		}
		// Reloads the tab-0 names for the current spinner list so the rows show the latest rates.
		unitNames[0] = CurrencyConverter.loadCurrencies(activity, spinnerIndex);

		// The list is redrawn only while tab 0 is the visible tab.
		if (selectedTab == 0) {
			if (!showingCurrency) { // create new layout to show price after selecting a currency
				if (SmartUnit.currencyLayout == 0 || SmartUnit.currencyLayout == 1) {    // short, symbol
					adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listcurrency0_og), SmartUnit.dividerColor, 11);
				} else {      // long name
					adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listcurrency2_og), SmartUnit.dividerColor, 12);
				}
				if (recyclerView != null && adapter != null) recyclerView.setAdapter(adapter);
			}
			loadCurrencies();

			try {
				if (formulaView != null) {
					// In currency mode, the formula line shows rate information rather than
					// UnitTab.describe.
					formulaView.setText(CurrencyConverter.getRateInfo(unitNames[0][selectedIndices[0]], SmartUnit.digitKind));
				}
			} catch (ArrayIndexOutOfBoundsException e1) {
				selectedIndices[0] = 0;
				e1.printStackTrace();
			}
		}
	}

	/**
	 * show the currency spinner and the refresh button
	 */
	private static void showToolbarControls() {
		SmartUnit.updateTitleVisibility();

		if (isSpinnerNeeded() == true && toolbarSpinner != null) {
			toolbarSpinner.setVisibility(View.VISIBLE);
		}
		SmartUnit.updateMenuVisibility();
		SmartUnit.setRefreshVisible(true);

		if (spinnerIndex == 2 && fab != null) {
			fab.show();
		}
	}

	/**
	 * load preferences when activity starts or preference value is changed
	 */
	protected static void loadPreferences() {
		// Called when preferences change. It rebuilds all four UnitTabs, with tab 0 given
		// spinnerIndex, then restyles the tabs and redraws through refreshCurrent. If the views do
		// not exist yet, the NullPointerException is caught and printed.
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
			String tab00 = pref.getString(prefKeys[0], "tab_currency");
			String tab01 = pref.getString(prefKeys[1], "tab_temperature");
			String tab02 = pref.getString(prefKeys[2], "tab_time");
			String tab03 = pref.getString(prefKeys[3], "tab_speed");

			currencyUnits = new UnitTab(activity, tab00, spinnerIndex);
			temperatureUnits = new UnitTab(activity, tab01);
			timeUnits = new UnitTab(activity, tab02);
			speedUnits = new UnitTab(activity, tab03);

			// The saved row per tab defaults to the UnitTab's defaultRow field.
			selectedIndices[0] = pref.getInt(currencyUnits.tabKey, currencyUnits.defaultRow);
			selectedIndices[1] = pref.getInt(temperatureUnits.tabKey, temperatureUnits.defaultRow);
			selectedIndices[2] = pref.getInt(timeUnits.tabKey, timeUnits.defaultRow);
			selectedIndices[3] = pref.getInt(speedUnits.tabKey, speedUnits.defaultRow);

			// if a current tab option of preferences is none
			if (new String[] { tab00, tab01, tab02, tab03 }[selectedTab].equals("tab_void")) {
				tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
				// unselected tab color
				tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
				selectedTab = 0;
			}

			columnCounts[0] = currencyUnits.columnCount;
			columnCounts[1] = temperatureUnits.columnCount;
			columnCounts[2] = timeUnits.columnCount;
			columnCounts[3] = speedUnits.columnCount;
			unitIcons[0][0] = currencyUnits.iconRes;
			unitIcons[0][1] = currencyUnits.iconOgRes;
			unitIcons[0][2] = currencyUnits.iconDarkRes;
			unitIcons[0][3] = currencyUnits.iconGrayRes;
			unitIcons[0][4] = currencyUnits.iconLightRes;
			unitIcons[1][0] = temperatureUnits.iconRes;
			unitIcons[1][1] = temperatureUnits.iconOgRes;
			unitIcons[1][2] = temperatureUnits.iconDarkRes;
			unitIcons[1][3] = temperatureUnits.iconGrayRes;
			unitIcons[1][4] = temperatureUnits.iconLightRes;
			unitIcons[2][0] = timeUnits.iconRes;
			unitIcons[2][1] = timeUnits.iconOgRes;
			unitIcons[2][2] = timeUnits.iconDarkRes;
			unitIcons[2][3] = timeUnits.iconGrayRes;
			unitIcons[2][4] = timeUnits.iconLightRes;
			unitIcons[3][0] = speedUnits.iconRes;
			unitIcons[3][1] = speedUnits.iconOgRes;
			unitIcons[3][2] = speedUnits.iconDarkRes;
			unitIcons[3][3] = speedUnits.iconGrayRes;
			unitIcons[3][4] = speedUnits.iconLightRes;

			// unselected tab image resource
			tabImages[0].setImageResource(unitIcons[0][SmartUnit.unselectedIconStyle]);
			tabImages[1].setImageResource(unitIcons[1][SmartUnit.unselectedIconStyle]);
			tabImages[2].setImageResource(unitIcons[2][SmartUnit.unselectedIconStyle]);
			tabImages[3].setImageResource(unitIcons[3][SmartUnit.unselectedIconStyle]);
			tabLabels[0].setText(currencyUnits.titleRes);
			tabLabels[1].setText(temperatureUnits.titleRes);
			tabLabels[2].setText(timeUnits.titleRes);
			tabLabels[3].setText(speedUnits.titleRes);
			shortenLabels(); // shorten text if window is narrow or font is big
			// Replacing the inputs resets any typed value to each tab's initial value.
			inputs[0] = currencyUnits.initialValue;
			inputs[1] = temperatureUnits.initialValue;
			inputs[2] = timeUnits.initialValue;
			inputs[3] = speedUnits.initialValue;

			// selected tab color and image resource
			tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
			tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
			tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

			unitNames[0] = currencyUnits.units;
			unitNames[1] = temperatureUnits.units;
			unitNames[2] = timeUnits.units;
			unitNames[3] = speedUnits.units;
			refreshCurrent();
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	    try {
			tabLayouts = new LinearLayout[4];
			tabLayouts[0] = activity.findViewById(R.id.tab1_layout0);
			tabLayouts[0].setOnClickListener(this);
			tabLayouts[1] = activity.findViewById(R.id.tab1_layout1);
			tabLayouts[1].setOnClickListener(this);
			tabLayouts[2] = activity.findViewById(R.id.tab1_layout2);
			tabLayouts[2].setOnClickListener(this);
			tabLayouts[3] = activity.findViewById(R.id.tab1_layout3);
			tabLayouts[3].setOnClickListener(this);
			tabImages = new ImageView[4];
			tabImages[0] = activity.findViewById(R.id.image_living0);
			tabImages[1] = activity.findViewById(R.id.image_living1);
			tabImages[2] = activity.findViewById(R.id.image_living2);
			tabImages[3] = activity.findViewById(R.id.image_living3);
			tabLabels = new TextView[4];
			tabLabels[0] = activity.findViewById(R.id.text_living0);
			tabLabels[1] = activity.findViewById(R.id.text_living1);
			tabLabels[2] = activity.findViewById(R.id.text_living2);
			tabLabels[3] = activity.findViewById(R.id.text_living3);

			formulaView = (TextView) activity.findViewById(R.id.tab1_formula);

			// The formula line is made visible only when adFree is set.
			if (SmartUnit.adFree == true && formulaView != null && formulaView.getVisibility() == View.GONE) {
				formulaView.setVisibility(View.VISIBLE); // show formula text
			}

			columnCounts = new int[4];
			columnCounts[0] = currencyUnits.columnCount;
			columnCounts[1] = temperatureUnits.columnCount;
			columnCounts[2] = timeUnits.columnCount;
			columnCounts[3] = speedUnits.columnCount;
			unitIcons[0][0] = currencyUnits.iconRes;
			unitIcons[0][1] = currencyUnits.iconOgRes;
			unitIcons[0][2] = currencyUnits.iconDarkRes;
			unitIcons[0][3] = currencyUnits.iconGrayRes;
			unitIcons[0][4] = currencyUnits.iconLightRes;
			unitIcons[1][0] = temperatureUnits.iconRes;
			unitIcons[1][1] = temperatureUnits.iconOgRes;
			unitIcons[1][2] = temperatureUnits.iconDarkRes;
			unitIcons[1][3] = temperatureUnits.iconGrayRes;
			unitIcons[1][4] = temperatureUnits.iconLightRes;
			unitIcons[2][0] = timeUnits.iconRes;
			unitIcons[2][1] = timeUnits.iconOgRes;
			unitIcons[2][2] = timeUnits.iconDarkRes;
			unitIcons[2][3] = timeUnits.iconGrayRes;
			unitIcons[2][4] = timeUnits.iconLightRes;
			unitIcons[3][0] = speedUnits.iconRes;
			unitIcons[3][1] = speedUnits.iconOgRes;
			unitIcons[3][2] = speedUnits.iconDarkRes;
			unitIcons[3][3] = speedUnits.iconGrayRes;
			unitIcons[3][4] = speedUnits.iconLightRes;

			// unselected tab image resource
			tabImages[0].setImageResource(unitIcons[0][SmartUnit.unselectedIconStyle]);
			tabImages[1].setImageResource(unitIcons[1][SmartUnit.unselectedIconStyle]);
			tabImages[2].setImageResource(unitIcons[2][SmartUnit.unselectedIconStyle]);
			tabImages[3].setImageResource(unitIcons[3][SmartUnit.unselectedIconStyle]);
			tabLabels[0].setText(currencyUnits.titleRes);
			tabLabels[1].setText(temperatureUnits.titleRes);
			tabLabels[2].setText(timeUnits.titleRes);
			tabLabels[3].setText(speedUnits.titleRes);
			shortenLabels(); // shorten text if window is narrow or font is big
			inputs[0] = currencyUnits.initialValue;
			inputs[1] = temperatureUnits.initialValue;
			inputs[2] = timeUnits.initialValue;
			inputs[3] = speedUnits.initialValue;

			// selected tab color and image resource
			tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
			tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
			tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

			inputView = (TextView) activity.findViewById(R.id.tab1_input);
			selectorView = (TextView) activity.findViewById(R.id.tab1_selector);
			// In landscape the input field gets no listener, so the keypad cannot be toggled
			// there.
			if (!SmartUnit.isLandscape) inputView.setOnClickListener(this);
			selectorView.setOnClickListener(this);

			group5Layout = (LinearLayout) activity.findViewById(R.id.unit_title15);
			group6Layout = (LinearLayout) activity.findViewById(R.id.unit_title16);
			recyclerView = (RecyclerView) activity.findViewById(R.id.tab1_list);
			recyclerView.setHasFixedSize(true);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			// Starts with the single-value row adapter. refreshDisplay swaps it for a table or
			// currency adapter as needed.
			adapter = new UnitRowAdapter(items, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
			recyclerView.setAdapter(adapter);
			recyclerView.setLayoutManager(new LinearLayoutManager(activity));
			DividerItemDecoration divider = new DividerItemDecoration(activity, new LinearLayoutManager(activity).getOrientation());
			divider.setDrawable(ContextCompat.getDrawable(activity, SmartUnit.dividerDrawable));
			recyclerView.addItemDecoration(divider);

			recyclerView.addOnItemTouchListener(new RowTouchListener(activity,
				recyclerView, new RowTouchListener.RowClickListener() {
				@Override
				public void onItemClick(View view, int position) { // row tapped: the highlight moves
					// A tap on the row that is already highlighted changes nothing.
					if (position == focusedIndex) return;

					// Both indexes are checked against the adapter size before the new row is
					// highlighted and the old one cleared.
					if (adapter != null && items != null
						&& position < adapter.getItemCount()
						&& focusedIndex < adapter.getItemCount()) {
						try {
							items.get(position).setSelected(true);
							adapter.notifyItemChanged(position);
							items.get(focusedIndex).setSelected(false);
							adapter.notifyItemChanged(focusedIndex);
						} catch (IndexOutOfBoundsException e1) {
							e1.printStackTrace();
						}
					}
					focusedIndex = position;
				}
				@Override
				public void onItemLongClick(View view, int position) { // row long-pressed
					// In table mode a long press only moves the highlight; no conversion or selection
					// change happens.
					if (showingTable == true) {
						if (position != focusedIndex && adapter != null && items != null
							&& position < adapter.getItemCount()
							&& focusedIndex < adapter.getItemCount()) {
							try {
								items.get(position).setSelected(true);
								adapter.notifyItemChanged(position);
								items.get(focusedIndex).setSelected(false);
								adapter.notifyItemChanged(focusedIndex);
							} catch (IndexOutOfBoundsException e1) {
								e1.printStackTrace();
							}
						}
						focusedIndex = position;
						if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
						return;

					} else if (position == selectedIndices[selectedTab]
						&& selectedIndices[selectedTab] == focusedIndex
						|| position >= unitNames[selectedTab].length) {
						return;
					}
					// The long-pressed row becomes the unit of the input. The view's top is passed
					// so the list scrolls back to the same spot.
					selectedIndices[selectedTab] = position;
					refreshDisplay(position, view.getTop()); // for scroll position

					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
				}
			}));

			keypadLayout = (LinearLayout) activity.findViewById(R.id.tab1_keypad);

			((TextView) activity.findViewById(R.id.tab1_num00)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num0)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num1)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num2)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num3)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num4)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num5)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num6)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num7)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num8)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_num9)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_numback)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_numclear)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_4plus)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_4minus)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_4multiply)).setOnClickListener(this);
			((TextView) activity.findViewById(R.id.tab1_4divide)).setOnClickListener(this);
			equalButton = ((TextView) activity.findViewById(R.id.tab1_4equal));
			equalButton.setOnClickListener(this);
			pointView = ((TextView) activity.findViewById(R.id.tab1_numpoint));
			pointView.setOnClickListener(this);
			// With comma decimals the point key shows a comma face from the start.
			if (NumericValue.usesCommaDecimal()) ((TextView) activity.findViewById(R.id.tab1_numpoint)).setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
			if (!SmartUnit.isLandscape) ((TextView) activity.findViewById(R.id.tab1_numok)).setOnClickListener(this);

			fab = (FloatingActionButton) activity.findViewById(R.id.tab01_fab);
			// The floating button opens the currency preference screen.
			fab.setOnClickListener(new View.OnClickListener() { // open currency preferences
			    @Override
				public void onClick(View view) {
					Intent currencyIntent = new Intent(activity, PrefCurrency.class);
					startActivity(currencyIntent);
			    }
			});
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		}
	}

	// set tab icon image resource and forms when tab menu is pressed
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.tab1_layout0:
					// A tab click is ignored when that tab is already selected or set to
					// "tab_void". Otherwise the old tab is restyled as unselected, the new one as
					// selected, the list is redrawn and the keypad hidden.
					if (selectedTab == 0 || prefs.getString(prefKeys[0], "tab_currency").equals("tab_void")) {
						return;
					} else {
						tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.unselectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
						selectedTab = 0;
						tabLayouts[0].setBackgroundResource(SmartUnit.selectedDrawable);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
						refreshCurrent();
						hideKeypad();

						// Choosing tab 0 shows the spinner and refresh controls only when tab 0
						// holds currencies. Tabs 1 to 3 hide them below.
						if (currencyUnits.tabKey.equals("tab_currency")) showToolbarControls();
						return;
					}
				case R.id.tab1_layout1: {
					if (selectedTab == 1 || prefs.getString(prefKeys[1], "tab_temperature").equals("tab_void")) {
						return;
					} else {
						tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.unselectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
						selectedTab = 1;
						tabLayouts[1].setBackgroundResource(SmartUnit.selectedDrawable);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
						refreshCurrent();
						hideKeypad();
						if (currencyUnits.tabKey.equals("tab_currency")) hideToolbarControls();
						return;
					}
				}
				case R.id.tab1_layout2: {
					if (selectedTab == 2 || prefs.getString(prefKeys[2], "tab_time").equals("tab_void")) {
						return;
					} else {
						tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.unselectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
						selectedTab = 2;
						tabLayouts[2].setBackgroundResource(SmartUnit.selectedDrawable);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
						refreshCurrent();
						hideKeypad();
						if (currencyUnits.tabKey.equals("tab_currency")) hideToolbarControls();
						return;
					}
				}
				case R.id.tab1_layout3: {
					if (selectedTab == 3 || prefs.getString(prefKeys[3], "tab_speed").equals("tab_void")) {
						return;
					} else {
						tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.unselectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);
						selectedTab = 3;
						tabLayouts[3].setBackgroundResource(SmartUnit.selectedDrawable);
						tabImages[selectedTab].setImageResource(unitIcons[selectedTab][SmartUnit.selectedIconStyle]);
						tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);
						refreshCurrent();
						hideKeypad();
						if (currencyUnits.tabKey.equals("tab_currency")) hideToolbarControls();
						return;
					}
				}
				case R.id.tab1_selector: {
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					// The dialog is built under the light theme while the brown theme is active,
					// and the brown theme is restored after show.
					if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d) activity.setTheme(R.style.MyTheme_LIGHT); // overwrite dialog theme if brown

					try {
						String[] options;
						// On a currency tab the dialog lists CurrencyConverter labels, falling
						// back to the raw names when none are available.
						if (currencyUnits.tabKey.equals("tab_currency") && selectedTab == 0) {
							options = CurrencyConverter.getLabels();
							if (options == null) options = unitNames[0];
						} else {
							options = unitNames[selectedTab];
						}
						new AlertDialog.Builder(activity).setItems(options, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int position) {
								// The picked position becomes the tab's unit, and the list is
								// redrawn from the top.
								selectedIndices[selectedTab] = position;
								refreshDisplay(position, 0);
							}
						}).show();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d) activity.setTheme(SmartUnit.themeStyle); // restore theme if brown
					return;
				}
				case R.id.tab1_input: {
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);

					// toggle keypad
					keypadVisible = (keypadLayout.getVisibility() == View.INVISIBLE ? true : false);
					if (keypadVisible == true) keypadLayout.setVisibility(View.VISIBLE);
					else keypadLayout.setVisibility(View.INVISIBLE);
					if (keypadVisible == true && inputStarted[selectedTab] == false) {
						inputs[selectedTab].text = "0";
						inputs[selectedTab].value = 0d;
						inputStarted[selectedTab] = true;
					}
					break;
				}
				// Each key sends one character to KeyInput.applyKey, which returns the tab's new
				// input, and the break leads to refreshCurrent below. The 00 key sends '*'.
				case R.id.tab1_num0:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '0');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num1:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '1');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num2:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '2');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num3:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '3');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num4:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '4');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num5:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '5');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num6:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '6');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num7:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '7');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num8:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '8');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num9:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '9');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_num00:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '*');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_numpoint:
					// time Hour or Minute uses a colon
					char charPoint;
					// Rows 3 and 4 of a time tab take ':' from the point key, and other rows take
					// '.'.
					if (unitNames[selectedTab][0].equals("ms") && (selectedIndices[selectedTab] == 3 || selectedIndices[selectedTab] == 4)) {
						charPoint = ':';
					} else {
						charPoint = '.';
					}
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], charPoint);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_numok: // keypad close button
					// Sends 'k', hides the equal key and closes the keypad. It returns without the
					// refreshCurrent below.
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], 'k');
					if (equalButton != null && equalButton.getVisibility() == View.VISIBLE) equalButton.setVisibility(View.GONE);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					hideKeypad();
					return;
				case R.id.tab1_numback:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], 'b');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_numclear:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], 'c');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_4plus:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '+');
					// Each arithmetic operator reveals the equal key.
					if (equalButton != null && equalButton.getVisibility() == View.GONE) equalButton.setVisibility(View.VISIBLE);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_4minus:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '-');
					if (equalButton != null && equalButton.getVisibility() == View.GONE) equalButton.setVisibility(View.VISIBLE);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_4multiply:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '\u00d7');
					if (equalButton != null && equalButton.getVisibility() == View.GONE) equalButton.setVisibility(View.VISIBLE);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_4divide:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '\u00f7');
					if (equalButton != null && equalButton.getVisibility() == View.GONE) equalButton.setVisibility(View.VISIBLE);
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				case R.id.tab1_4equal:
					inputs[selectedTab] = KeyInput.applyKey(inputs[selectedTab], '=');
					if (SmartUnit.vibrateEnabled == true) AppUtils.vibrate(activity);
					break;
				default:
					return;
			}
			// Every keypad case that breaks redraws the list from the updated input.
			refreshCurrent();

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	// called before onActivityCreated()
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity and preferences are stored statically for the static methods.
		activity = getActivity();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefsEditor = prefs.edit();

		String tab00 = prefs.getString(prefKeys[0], "tab_currency");
		String tab01 = prefs.getString(prefKeys[1], "tab_temperature");
		String tab02 = prefs.getString(prefKeys[2], "tab_time");
		String tab03 = prefs.getString(prefKeys[3], "tab_speed");

		// Unlike loadPreferences, tab 0 is built here without spinnerIndex.
		currencyUnits = new UnitTab(activity, tab00);
		temperatureUnits = new UnitTab(activity, tab01);
		timeUnits = new UnitTab(activity, tab02);
		speedUnits = new UnitTab(activity, tab03);

		selectedTab = prefs.getInt("tab1_selected", 0);
		selectedIndices[0] = prefs.getInt(currencyUnits.tabKey, currencyUnits.defaultRow);
		selectedIndices[1] = prefs.getInt(temperatureUnits.tabKey, temperatureUnits.defaultRow);
		selectedIndices[2] = prefs.getInt(timeUnits.tabKey, timeUnits.defaultRow);
		selectedIndices[3] = prefs.getInt(speedUnits.tabKey, speedUnits.defaultRow);

	}

	// called after Fragment.onCreate()
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The spinner position is saved as a string and parsed back here, before the spinner is
		// wired.
		spinnerIndex = Integer.valueOf(prefs.getString("currencylist", Integer.toString(0))); // Spinner.setSelection(int) -> String
		toolbarSpinner = (Spinner) ((AppCompatActivity) activity).findViewById(R.id.toolbar_spinner);
		// This local adapter fills the spinner and shadows the list adapter field.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.entries_region, R.layout.support_simple_spinner_dropdown_item);

		if (toolbarSpinner != null && adapter != null) {
			toolbarSpinner.setAdapter(adapter);
			toolbarSpinner.setOnItemSelectedListener(this);
			toolbarSpinner.setSelection(spinnerIndex);
		}

		try {
			return inflater.inflate(SmartUnit.tab1Layout, container, false);
		} catch (InflateException e1) {
			e1.printStackTrace();
			// A failed inflate returns null, so the fragment has no view.
			return null;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	// called after onStart()
	@Override
	public void onResume() {
		super.onResume();
		// Redraws with the current state, then syncs keypadVisible with the keypad's actual
		// visibility.
		refreshCurrent();
		if (keypadLayout != null) keypadVisible = (keypadLayout.getVisibility() == View.VISIBLE ? true : false);
	}

	// called after onActivityCreated()
	@Override
	public void onStart() {
		super.onStart();

		// A currency tab 0 takes its names from the current spinner list, and any other kind uses
		// its UnitTab units.
		unitNames[0] = (currencyUnits.tabKey.equals("tab_currency") ?
		CurrencyConverter.loadCurrencies(activity, spinnerIndex) : currencyUnits.units);
		unitNames[1] = temperatureUnits.units;
		unitNames[2] = timeUnits.units;
		unitNames[3] = speedUnits.units;
	}

	// called before Fragment.onDestroy()
	@Override
	public void onStop() {
		super.onStop();
		// Clearing this makes the next refreshDisplay on tab 0 install a fresh currency adapter.
		showingCurrency = false;

		prefsEditor.putInt("tab1_selected", selectedTab);
		prefsEditor.putInt(currencyUnits.tabKey, selectedIndices[0]);
		prefsEditor.putInt(temperatureUnits.tabKey, selectedIndices[1]);
		prefsEditor.putInt(timeUnits.tabKey, selectedIndices[2]);
		prefsEditor.putInt(speedUnits.tabKey, selectedIndices[3]);
		prefsEditor.apply();
	}

}
