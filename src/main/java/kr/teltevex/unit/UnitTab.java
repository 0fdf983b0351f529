/*
 * Describes one converter tab, chosen by a string key, and does its unit arithmetic. The first
 * constructor fills the tab's title, icons, hint text, unit labels, starting row and starting
 * value, or a column count for tabs that show a size or reference table; the three-argument
 * constructor sets up only the currency tab. Conversions go through a per-tab base unit:
 * unitToBase turns an entry in a named unit into that base, and baseToUnit turns a base value into
 * a named unit, and the two are inverse for most labels. describe returns a one-line note for a
 * unit, and getTable and getColumnHeaders return the rows and headers of the table tabs, or null
 * for any other key. Every method branches on tabKey and on unit labels with String.equals, so the
 * key stored by a constructor and the labels placed in units must match the literals these methods
 * test.
 */
package kr.teltevex.unit;

import android.content.Context;

import kr.teltevex.unit.convert.AsciiTable;
import kr.teltevex.unit.convert.CategoryConverter;
import kr.teltevex.unit.convert.CurrencyConverter;
import kr.teltevex.unit.convert.DressSizeTable;
import kr.teltevex.unit.convert.HardnessTable;
import kr.teltevex.unit.convert.HatSizeTable;
import kr.teltevex.unit.convert.LocaleCode;
import kr.teltevex.unit.convert.NumeralSystems;
import kr.teltevex.unit.convert.RingSizeTable;
import kr.teltevex.unit.convert.ShoeSizeCmTable;
import kr.teltevex.unit.convert.ShoeSizeInchTable;
import kr.teltevex.unit.convert.ShoeSizeMmTable;
import kr.teltevex.unit.convert.SuitSizeTable;
import kr.teltevex.unit.convert.UnitConverter2;
import kr.teltevex.unit.convert.WireGauge;

public class UnitTab {

    /**
     * String resource id for the tab's title. Several keys share one id: all three shoe tabs use
     * R.string.unit_shoes and both clothing tabs use R.string.unit_clothing, so the title alone
     * does not tell those tabs apart; tabKey does.
     */
    int titleRes;
    /**
     * Key that every method dispatches on with String.equals. The match is exact and
     * case-sensitive, so a key with different case or spacing takes the void branch in the first
     * constructor and the pass-through defaults in the other methods. It must not be null, because
     * each method calls tabKey.equals before anything else.
     */
    String tabKey;
    /**
     * Drawable id of the tab's main icon; the four fields below hold the variant drawables of the
     * same icon, named with the _light, _gray, _dark and _og suffixes.
     */
    int iconRes;
    /**
     * Every branch of the first constructor sets all five icon fields together. The three-argument
     * constructor sets them only for tab_currency, so for any other key they stay at 0, which is
     * not a valid resource id.
     */
    int iconLightRes;
    int iconGrayRes;
    int iconDarkRes;
    int iconOgRes;
    /**
     * Unit labels in display order. Each label is also the string that baseToUnit, unitToBase and
     * describe compare against, so the text here and the literals there must be identical. The
     * currency branch of the first constructor leaves this null, and the table tabs get
     * UnitConverter2.numberedUnits() rather than real unit names.
     */
    String[] units;
    /** The unit row selected while none is saved for the tab. */
    int defaultRow;
    /** The entry the tab's input starts with. */
    NumericValue initialValue;
    /**
     * Short text naming sample units of the tab. Most branches give a fixed string; binary, wire
     * gauge and hardness ask their table classes for it, the void branch uses a single space, and
     * the three-argument constructor never sets it, so there it stays null.
     */
    String unitHints;
    /** 0 for a tab shown as a unit list, else the number of columns of its table. */
    int columnCount;

    /**
     * Fills every field from tabKey: title and icon resources, a hint string, the unit labels, and
     * the per-tab defaultRow, initialValue and columnCount. defaultRow and initialValue are set to
     * 0 and 1 first, so branches that do not set them, such as the size tables, keep those values.
     */
    protected UnitTab(Context con, String key) {
        // Stored first because every branch below, and every later call to the conversion and note
        // methods, tests this value.
        tabKey = key;
        // Row 0 is the shared fallback. List tabs override it where needed: time, force, current
        // and voltage use 1, angle uses 3, prefix uses 10 and time zone uses 12.
        defaultRow = 0;
        // initialValue.text and initialValue.value hold the same number, once as text and once as
        // a double. Every branch below sets both together; changing one without the other would
        // let them disagree.
        initialValue = new NumericValue();
        initialValue.text = "1";
        initialValue.value = 1;

        // Keys are distinct, so the order of these branches does not change which one runs. A new
        // key needs a branch here and matching branches in baseToUnit, unitToBase and describe,
        // and, for a table tab, in getTable and getColumnHeaders as well.
        if (tabKey.equals("tab_currency")) {
            titleRes = R.string.unit_currency;
            columnCount = 0;
            unitHints = "USD, EUR, GBP, JPY";

            // Restates the defaults set at the top. Because each list tab restates defaultRow and
            // initialValue, changing the shared defaults above would only affect the table tabs
            // and the void branch.
            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;

            // In this class the currency labels are set only by the three-argument constructor,
            // through CurrencyConverter.loadCurrencies. A tab built by this constructor with
            // tab_currency has units null, so any code that walks units has to allow for that.
            units = null;
            // The five icon ids follow one naming pattern per tab, a base drawable plus the _og,
            // _dark, _gray and _light variants; the same pattern repeats in every branch below.
            iconRes = R.drawable.unit_currency;
            iconOgRes = R.drawable.unit_currency_og;
            iconDarkRes = R.drawable.unit_currency_dark;
            iconGrayRes = R.drawable.unit_currency_gray;
            iconLightRes = R.drawable.unit_currency_light;
        } else if (tabKey.equals("tab_temperature")) {
            titleRes = R.string.unit_temperature;
            columnCount = 0;
            unitHints = "°C, °F,  K, °R";

            // Row 0 is the first label of whichever list is chosen below, so with the us list the
            // tab opens on °F and with either of the other lists it opens on °C.
            defaultRow = 0;
            // Temperature starts at 30 rather than 1. Only angle (10), time zone (12) and blood
            // sugar (100) also start at a value other than 1.
            initialValue.text = "30";
            initialValue.value = 30;

            // The order and membership of the units depend on the country code from LocaleCode.
            // baseToUnit and unitToBase match labels by string, not by index, so reordering these arrays
            // changes no conversion, but every label offered needs a branch there.
            String country = LocaleCode.getCountryCode(con);
            // The country code is compared with lowercase literals, so a list other than the
            // default is picked only when getCountryCode returns exactly one of these strings.
            if (country.equals("us")) {
                // Same five labels as the default list, with °F moved ahead of °C; the us list has
                // no Gas mark.
                units = new String[]{"°F", "°C", "K", "°R", "°Ré"};
            } else if (country.equals("gb") || country.equals("au") || country.equals("gr") || country.equals("aa")) {
                // Only these country codes get the Gas mark unit, which baseToUnit and unitToBase handle
                // as a step table rather than a formula.
                units = new String[]{"°C", "°F", "K", "°R", "°Ré", "Gas mark"};
            } else {
                // Default list of five labels. Each one has a formula branch in baseToUnit,
                // unitToBase and describe.
                units = new String[]{"°C", "°F", "K", "°R", "°Ré"};
            }

            iconRes = R.drawable.unit_temperature;
            iconOgRes = R.drawable.unit_temperature_og;
            iconDarkRes = R.drawable.unit_temperature_dark;
            iconGrayRes = R.drawable.unit_temperature_gray;
            iconLightRes = R.drawable.unit_temperature_light;
        } else if (tabKey.equals("tab_time")) {
            titleRes = R.string.unit_time;
            columnCount = 0;
            unitHints = "sec, min, hour, day";

            // Row 1 is the seconds label in both lists below, since "ms" sits at index 0, so the
            // tab opens on seconds with the entry 1.
            defaultRow = 1;
            initialValue.text = "1";
            initialValue.value = 1;
            String country = LocaleCode.getCountryCode(con);
            // The tenth label is offered only for these codes; baseToUnit and unitToBase have branches
            // for it either way.
            if (country.equals("de") || country.equals("nl") || country.equals("aa")) {
                // The non-literal labels come from string resources, so their text follows the app
                // language. Every translation of them has to appear in the lists in baseToUnit,
                // unitToBase and describe, or the value passes through unconverted.
                units = new String[]{"ms", con.getString(R.string.unit_sec), con.getString(R.string.unit_min), con.getString(R.string.unit_hour), "hh:mm:ss", con.getString(R.string.unit_day), con.getString(R.string.unit_week), con.getString(R.string.unit_month), con.getString(R.string.unit_year), "\u03bcs"};
            } else {
                // Default list of nine labels. "ms" and "hh:mm:ss" are literal and therefore match
                // the same branches whatever the app language, while the other seven depend on the
                // string resources.
                units = new String[]{"ms", con.getString(R.string.unit_sec), con.getString(R.string.unit_min), con.getString(R.string.unit_hour), "hh:mm:ss", con.getString(R.string.unit_day), con.getString(R.string.unit_week), con.getString(R.string.unit_month), con.getString(R.string.unit_year)};
            }

            iconRes = R.drawable.unit_time;
            iconOgRes = R.drawable.unit_time_og;
            iconDarkRes = R.drawable.unit_time_dark;
            iconGrayRes = R.drawable.unit_time_gray;
            iconLightRes = R.drawable.unit_time_light;
        } else if (tabKey.equals("tab_speed")) {
            titleRes = R.string.unit_speed;
            columnCount = 0;
            unitHints = "m/s, km/h, mph";

            // Row 0 is ft/s in the us list, mm/s in the br list and m/s in every other list, so
            // the starting unit changes with the country code.
            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // The speed lists differ by country in order and in whether mm/s or mi/s is offered.
            // Every label used in any of them has a branch in baseToUnit and unitToBase.
            String country = LocaleCode.getCountryCode(con);
            // The us list has no mm/s or mi/s and puts each imperial unit ahead of its metric
            // neighbour, for example mph before km/h and min/mile before min/km.
            if (country.equals("us")) {
                units = new String[]{"ft/s", "m/s", "km/s", "ft/min", "m/min", "km/min", "mi/h (mph)", "km/h", "knot", "mach", "Beaufort", "min/mile", "min/km"};
            } else if (country.equals("ca")) {
                // The ca list adds mi/s after km/s and keeps metric units first; it has fourteen
                // labels.
                units = new String[]{"m/s", "ft/s", "km/s", "mi/s", "m/min", "ft/min", "km/min", "km/h", "mi/h (mph)", "knot", "mach", "Beaufort", "min/km", "min/mile"};
            } else if (country.equals("br")) {
                // The br list adds mm/s at the top instead of mi/s, so its row 0 is mm/s.
                units = new String[]{"mm/s", "m/s", "ft/s", "km/s", "m/min", "ft/min", "km/min", "km/h", "mi/h (mph)", "knot", "mach", "Beaufort", "min/km", "min/mile"};
            } else if (country.equals("aa")) {
                // Same fourteen labels as the ca list, in the same order.
                units = new String[]{"m/s", "ft/s", "km/s", "mi/s", "m/min", "ft/min", "km/min", "km/h", "mi/h (mph)", "knot", "mach", "Beaufort", "min/km", "min/mile"};
            } else {
                // Default list of thirteen labels, with neither mm/s nor mi/s.
                units = new String[]{"m/s", "ft/s", "km/s", "m/min", "ft/min", "km/min", "km/h", "mi/h (mph)", "knot", "mach", "Beaufort", "min/km", "min/mile"};
            }

            iconRes = R.drawable.unit_speed;
            iconOgRes = R.drawable.unit_speed_og;
            iconDarkRes = R.drawable.unit_speed_dark;
            iconGrayRes = R.drawable.unit_speed_gray;
            iconLightRes = R.drawable.unit_speed_light;
        } else if (tabKey.equals("tab_shoesmen")) {
            titleRes = R.string.unit_shoes;
            // The table tabs set no defaultRow or initialValue and keep the defaults. Here
            // columnCount comes from the table class's region choice for this context, while hat,
            // wire gauge and hardness use 5 and binary uses 4.
            columnCount = ShoeSizeMmTable.selectRegion(con);
            unitHints = "US, UK, EU, mm";
            // Table tabs get numbered row labels instead of unit names. baseToUnit and unitToBase
            // have no branch for these keys, so any value passed to them comes back unchanged; the
            // data shown comes from getTable.
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_shoes_men;
            iconOgRes = R.drawable.unit_shoes_men_og;
            iconDarkRes = R.drawable.unit_shoes_men_dark;
            iconGrayRes = R.drawable.unit_shoes_men_gray;
            iconLightRes = R.drawable.unit_shoes_men_light;
        } else if (tabKey.equals("tab_shoeswomen")) {
            titleRes = R.string.unit_shoes;
            // Same pattern as the men's tab, with the region count taken from ShoeSizeCmTable;
            // getTable, getColumnHeaders and describe read the same class for this key.
            columnCount = ShoeSizeCmTable.selectRegion(con);
            unitHints = "US, UK, EU, cm";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_shoes_women;
            iconOgRes = R.drawable.unit_shoes_women_og;
            iconDarkRes = R.drawable.unit_shoes_women_dark;
            iconGrayRes = R.drawable.unit_shoes_women_gray;
            iconLightRes = R.drawable.unit_shoes_women_light;
        } else if (tabKey.equals("tab_shoeskids")) {
            titleRes = R.string.unit_shoes;
            // Kids' shoes read ShoeSizeInchTable for the column count, and the same class supplies
            // the rows, headers and note in the methods below.
            columnCount = ShoeSizeInchTable.selectRegion(con);
            unitHints = "US, UK, EU, mm";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_shoes_kids;
            iconOgRes = R.drawable.unit_shoes_kids_og;
            iconDarkRes = R.drawable.unit_shoes_kids_dark;
            iconGrayRes = R.drawable.unit_shoes_kids_gray;
            iconLightRes = R.drawable.unit_shoes_kids_light;
        } else if (tabKey.equals("tab_clothingmen")) {
            titleRes = R.string.unit_clothing;
            // Men's clothing takes its column count from SuitSizeTable, the class whose rows and
            // names the later methods use for this key.
            columnCount = SuitSizeTable.selectRegion(con);
            unitHints = "US, UK, FR, IT";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_clothing_men;
            iconOgRes = R.drawable.unit_clothing_men_og;
            iconDarkRes = R.drawable.unit_clothing_men_dark;
            iconGrayRes = R.drawable.unit_clothing_men_gray;
            iconLightRes = R.drawable.unit_clothing_men_light;
        } else if (tabKey.equals("tab_clothingwomen")) {
            titleRes = R.string.unit_clothing;
            // Women's clothing takes its column count from DressSizeTable, which also supplies its
            // rows and region names below.
            columnCount = DressSizeTable.selectRegion(con);
            unitHints = "US, UK, FR, DE";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_clothing_women;
            iconOgRes = R.drawable.unit_clothing_women_og;
            iconDarkRes = R.drawable.unit_clothing_women_dark;
            iconGrayRes = R.drawable.unit_clothing_women_gray;
            iconLightRes = R.drawable.unit_clothing_women_light;
        } else if (tabKey.equals("tab_hat")) {
            titleRes = R.string.unit_hat;
            // The hat table has a fixed count of five columns rather than one chosen by region,
            // and describe joins five of its region names.
            columnCount = 5;
            HatSizeTable.getRegionsText();
            unitHints = "US, UK, FR, cm";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_hat;
            iconOgRes = R.drawable.unit_hat_og;
            iconDarkRes = R.drawable.unit_hat_dark;
            iconGrayRes = R.drawable.unit_hat_gray;
            iconLightRes = R.drawable.unit_hat_light;
        } else if (tabKey.equals("tab_ring")) {
            titleRes = R.string.unit_ring;
            // The ring column count comes from RingSizeTable for this context, the class that also
            // provides the rows and labels in getTable and getColumnHeaders.
            columnCount = RingSizeTable.selectRegion(con);
            unitHints = "US, UK, diameter(㎜)";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_ring;
            iconOgRes = R.drawable.unit_ring_og;
            iconDarkRes = R.drawable.unit_ring_dark;
            iconGrayRes = R.drawable.unit_ring_gray;
            iconLightRes = R.drawable.unit_ring_light;
        } else if (tabKey.equals("tab_pressure")) {
            titleRes = R.string.unit_pressure;
            columnCount = 0;
            unitHints = "Pa, kgf/cm², psi";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // Labels come from UnitConverter2.pressureUnits. Each label it can return needs a
            // branch in the pressure sections of baseToUnit and unitToBase, which accept some
            // pairs of spellings, such as "kgf/cm²" and "kgf/cm² (at)", as one unit.
            units = UnitConverter2.pressureUnits(con);

            iconRes = R.drawable.unit_pressure;
            iconOgRes = R.drawable.unit_pressure_og;
            iconDarkRes = R.drawable.unit_pressure_dark;
            iconGrayRes = R.drawable.unit_pressure_gray;
            iconLightRes = R.drawable.unit_pressure_light;
        } else if (tabKey.equals("tab_force")) {
            titleRes = R.string.unit_force;
            columnCount = 0;
            unitHints = "N, kgf, lbf, kip";

            // Row 1 is N in the us and default lists but mN in the pl and aa lists, because those
            // lists insert mN right after dyn.
            defaultRow = 1;
            initialValue.text = "1";
            initialValue.value = 1;
            // mN is offered only for pl and aa, gf for us and aa, and tonf (US) only for us. Each
            // of these labels has a branch in baseToUnit, unitToBase and describe.
            String country = LocaleCode.getCountryCode(con);
            if (country.equals("pl")) {
                units = new String[]{"dyn", "mN", "N", "daN", "kN", "kgf", "lbf", "kip"};
            } else if (country.equals("us")) {
                units = new String[]{"dyn", "N", "daN", "kN", "gf", "kgf", "lbf", "kip", "tonf (US)"};
            } else if (country.equals("aa")) {
                units = new String[]{"dyn", "mN", "N", "daN", "kN", "gf", "kgf", "lbf", "kip"};
            } else {
                // Default list of seven labels, without mN, gf or tonf (US).
                units = new String[]{"dyn", "N", "daN", "kN", "kgf", "lbf", "kip"};
            }

            iconRes = R.drawable.unit_force;
            iconOgRes = R.drawable.unit_force_og;
            iconDarkRes = R.drawable.unit_force_dark;
            iconGrayRes = R.drawable.unit_force_gray;
            iconLightRes = R.drawable.unit_force_light;
        } else if (tabKey.equals("tab_work")) {
            titleRes = R.string.unit_work;
            columnCount = 0;
            unitHints = "J, kcal, ft·lbf, BTU";

            // Row 0 is J in all three lists below, since each one starts with the same nine
            // labels.
            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // "kg legna equiv." is offered only for it, and eV only for aa. Both have branches in
            // baseToUnit and unitToBase.
            String country = LocaleCode.getCountryCode(con);
            if (country.equals("aa")) {
                units = new String[]{"J", "kJ", "cal", "kcal (Cal)", "kW·h", "kgf·m", "in·lbf", "ft·lbf", "BTU", "toe", "eV"};
            } else if (country.equals("it")) {
                units = new String[]{"J", "kJ", "cal", "kcal (Cal)", "kW·h", "kgf·m", "in·lbf", "ft·lbf", "BTU", "kg legna equiv.", "toe"};
            } else {
                // Default list of ten labels; the aa and it lists are this list with one label
                // added, after toe and after BTU respectively.
                units = new String[]{"J", "kJ", "cal", "kcal (Cal)", "kW·h", "kgf·m", "in·lbf", "ft·lbf", "BTU", "toe"};
            }

            iconRes = R.drawable.unit_work;
            iconOgRes = R.drawable.unit_work_og;
            iconDarkRes = R.drawable.unit_work_dark;
            iconGrayRes = R.drawable.unit_work_gray;
            iconLightRes = R.drawable.unit_work_light;
        } else if (tabKey.equals("tab_power")) {
            titleRes = R.string.unit_power;
            columnCount = 0;
            unitHints = "W, kcal/s, HP";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // Power labels come from CategoryConverter.powerUnits; every label it returns needs a
            // branch in the power sections of baseToUnit and unitToBase, or the value passes
            // through unconverted.
            units = CategoryConverter.powerUnits(con);

            iconRes = R.drawable.unit_power;
            iconOgRes = R.drawable.unit_power_og;
            iconDarkRes = R.drawable.unit_power_dark;
            iconGrayRes = R.drawable.unit_power_gray;
            iconLightRes = R.drawable.unit_power_light;
        } else if (tabKey.equals("tab_torque")) {
            titleRes = R.string.unit_torque;
            columnCount = 0;
            unitHints = "N·m, kgf·m, lbf·in";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // Torque labels come from UnitConverter2.torqueUnits and are matched against the
            // N·m-based branches in the two conversion methods.
            units = UnitConverter2.torqueUnits(con);

            iconRes = R.drawable.unit_torque;
            iconOgRes = R.drawable.unit_torque_og;
            iconDarkRes = R.drawable.unit_torque_dark;
            iconGrayRes = R.drawable.unit_torque_gray;
            iconLightRes = R.drawable.unit_torque_light;
        } else if (tabKey.equals("tab_flow")) {
            titleRes = R.string.unit_flow;
            columnCount = 0;
            unitHints = "l/sec, m³/hr, CFM";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // Flow labels come from CategoryConverter.flowUnits; the conversion branches accept
            // both the "ℓ" and "l" spellings of the litre units.
            units = CategoryConverter.flowUnits(con);

            iconRes = R.drawable.unit_flow;
            iconOgRes = R.drawable.unit_flow_og;
            iconDarkRes = R.drawable.unit_flow_dark;
            iconGrayRes = R.drawable.unit_flow_gray;
            iconLightRes = R.drawable.unit_flow_light;
        } else if (tabKey.equals("tab_current")) {
            titleRes = R.string.unit_current;
            columnCount = 0;
            unitHints = "mA, A, EMU(abA)";

            // Row 1 is "A" in the list below, so the tab opens on amperes.
            defaultRow = 1;
            initialValue.text = "1";
            initialValue.value = 1;
            // Five literal labels. Their conversion happens in
            // CategoryConverter.currentFromAmperes and currentToAmperes, but their notes are the
            // branches written out in describe, so a new label needs both.
            units = new String[]{"mA", "A", "kA", "EMU (abA)", "ESU (stA)"};

            iconRes = R.drawable.unit_current;
            iconOgRes = R.drawable.unit_current_og;
            iconDarkRes = R.drawable.unit_current_dark;
            iconGrayRes = R.drawable.unit_current_gray;
            iconLightRes = R.drawable.unit_current_light;
        } else if (tabKey.equals("tab_voltage")) {
            titleRes = R.string.unit_voltage;
            columnCount = 0;
            unitHints = "V, kV, EMU(abV)";

            // Row 1 of the list from voltageUnits is the starting unit; which label that is
            // depends on that method's order.
            defaultRow = 1;
            initialValue.text = "1";
            initialValue.value = 1;
            units = UnitConverter2.voltageUnits();

            iconRes = R.drawable.unit_voltage;
            iconOgRes = R.drawable.unit_voltage_og;
            iconDarkRes = R.drawable.unit_voltage_dark;
            iconGrayRes = R.drawable.unit_voltage_gray;
            iconLightRes = R.drawable.unit_voltage_light;
        } else if (tabKey.equals("tab_density")) {
            titleRes = R.string.unit_density;
            columnCount = 0;
            unitHints = "kg/m³, lb/ft³";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // Density labels come from CategoryConverter.densityUnits and are converted by the
            // densityFromKgPerM3 and densityToKgPerM3 helpers.
            units = CategoryConverter.densityUnits(con);

            iconRes = R.drawable.unit_density;
            iconOgRes = R.drawable.unit_density_og;
            iconDarkRes = R.drawable.unit_density_dark;
            iconGrayRes = R.drawable.unit_density_gray;
            iconLightRes = R.drawable.unit_density_light;
        } else if (tabKey.equals("tab_viscosity")) {
            titleRes = R.string.unit_viscosity;
            columnCount = 0;
            unitHints = "P, Pa·s, kg/m·s";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = UnitConverter2.viscosityUnits();

            iconRes = R.drawable.unit_viscosity;
            iconOgRes = R.drawable.unit_viscosity_og;
            iconDarkRes = R.drawable.unit_viscosity_dark;
            iconGrayRes = R.drawable.unit_viscosity_gray;
            iconLightRes = R.drawable.unit_viscosity_light;
        } else if (tabKey.equals("tab_concentration")) {
            titleRes = R.string.unit_concentration;
            columnCount = 0;
            unitHints = "％, \u00b5g/L, ppm";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.concentrationUnits(con);

            iconRes = R.drawable.unit_concentration;
            iconOgRes = R.drawable.unit_concentration_og;
            iconDarkRes = R.drawable.unit_concentration_dark;
            iconGrayRes = R.drawable.unit_concentration_gray;
            iconLightRes = R.drawable.unit_concentration_light;
        } else if (tabKey.equals("tab_astronomy")) {
            titleRes = R.string.unit_astronomy;
            columnCount = 0;
            unitHints = "light-year, parsec";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.astronomyUnits();

            iconRes = R.drawable.unit_astronomy;
            iconOgRes = R.drawable.unit_astronomy_og;
            iconDarkRes = R.drawable.unit_astronomy_dark;
            iconGrayRes = R.drawable.unit_astronomy_gray;
            iconLightRes = R.drawable.unit_astronomy_light;
        } else if (tabKey.equals("tab_angle")) {
            titleRes = R.string.unit_angle;
            columnCount = 0;
            unitHints = "deg min sec, rad, ％";

            // Opens on row 3 of the list from angleUnits with 10 as the entry; that list needs at
            // least four labels for this row to exist.
            defaultRow = 3;
            initialValue.text = "10";
            initialValue.value = 10;
            units = CategoryConverter.angleUnits(con);

            iconRes = R.drawable.unit_angle;
            iconOgRes = R.drawable.unit_angle_og;
            iconDarkRes = R.drawable.unit_angle_dark;
            iconGrayRes = R.drawable.unit_angle_gray;
            iconLightRes = R.drawable.unit_angle_light;
        } else if (tabKey.equals("tab_data")) {
            titleRes = R.string.unit_data;
            columnCount = 0;
            unitHints = "bit, Byte, MiB, Mbit/s";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.dataUnits(con);

            iconRes = R.drawable.unit_data;
            iconOgRes = R.drawable.unit_data_og;
            iconDarkRes = R.drawable.unit_data_dark;
            iconGrayRes = R.drawable.unit_data_gray;
            iconLightRes = R.drawable.unit_data_light;
        } else if (tabKey.equals("tab_fuel")) {
            titleRes = R.string.unit_fuel;
            columnCount = 0;
            unitHints = "km/l, mi/gal, l/100km";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.fuelUnits(con);

            iconRes = R.drawable.unit_fuel;
            iconOgRes = R.drawable.unit_fuel_og;
            iconDarkRes = R.drawable.unit_fuel_dark;
            iconGrayRes = R.drawable.unit_fuel_gray;
            iconLightRes = R.drawable.unit_fuel_light;
        } else if (tabKey.equals("tab_cooking")) {
            titleRes = R.string.unit_cooking;
            columnCount = 0;
            unitHints = "ml, teaspoon, cup, fl oz";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.cookingUnits(con);

            iconRes = R.drawable.unit_cooking;
            iconOgRes = R.drawable.unit_cooking_og;
            iconDarkRes = R.drawable.unit_cooking_dark;
            iconGrayRes = R.drawable.unit_cooking_gray;
            iconLightRes = R.drawable.unit_cooking_light;
        } else if (tabKey.equals("tab_illuminance")) {
            titleRes = R.string.unit_illuminance;
            columnCount = 0;
            unitHints = "lux, lm/m², foot-candle";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.illuminanceUnits();

            iconRes = R.drawable.unit_illuminance;
            iconOgRes = R.drawable.unit_illuminance_og;
            iconDarkRes = R.drawable.unit_illuminance_dark;
            iconGrayRes = R.drawable.unit_illuminance_gray;
            iconLightRes = R.drawable.unit_illuminance_light;
        } else if (tabKey.equals("tab_radiation")) {
            titleRes = R.string.unit_radiation;
            columnCount = 0;
            unitHints = "Sv, Gy, rem, rad";

            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            units = UnitConverter2.radiationUnits();

            iconRes = R.drawable.unit_radiation;
            iconOgRes = R.drawable.unit_radiation_og;
            iconDarkRes = R.drawable.unit_radiation_dark;
            iconGrayRes = R.drawable.unit_radiation_gray;
            iconLightRes = R.drawable.unit_radiation_light;
        } else if (tabKey.equals("tab_prefix")) {
            titleRes = R.string.unit_prefix;
            columnCount = 0;
            unitHints = "m(milli), k(kilo), G(giga)";

            // Opens on row 10 of the prefixUnits list, so that list needs at least eleven labels.
            defaultRow = 10;
            initialValue.text = "1";
            initialValue.value = 1;
            units = CategoryConverter.prefixUnits();

            iconRes = R.drawable.unit_prefix;
            iconOgRes = R.drawable.unit_prefix_og;
            iconDarkRes = R.drawable.unit_prefix_dark;
            iconGrayRes = R.drawable.unit_prefix_gray;
            iconLightRes = R.drawable.unit_prefix_light;
        } else if (tabKey.equals("tab_binary")) {
            titleRes = R.string.unit_binary;
            // Four columns, matching the four AsciiTable column names that describe joins for this
            // tab.
            columnCount = 4;
            // Unlike the fixed hints of the list tabs, this hint is produced by AsciiTable from
            // the context.
            unitHints = AsciiTable.getHeaderLabel(con);
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_binary;
            iconOgRes = R.drawable.unit_binary_og;
            iconDarkRes = R.drawable.unit_binary_dark;
            iconGrayRes = R.drawable.unit_binary_gray;
            iconLightRes = R.drawable.unit_binary_light;
        } else if (tabKey.equals("tab_timezone")) {
            titleRes = R.string.unit_timezone;
            columnCount = 0;
            unitHints = "GMT+0h, PST, PDT, CET";

            // Starts on row 12 with 12 as the entry; values for this tab pass through
            // UnitConverter2.gmtToLocalHour and localToGmtHour rather than a factor.
            defaultRow = 12;
            initialValue.text = "12";
            initialValue.value = 12;
            units = UnitConverter2.timeZones(con);

            iconRes = R.drawable.unit_timezone;
            iconOgRes = R.drawable.unit_timezone_og;
            iconDarkRes = R.drawable.unit_timezone_dark;
            iconGrayRes = R.drawable.unit_timezone_gray;
            iconLightRes = R.drawable.unit_timezone_light;
        } else if (tabKey.equals("tab_bloodsugar")) {
            titleRes = R.string.unit_bloodsugar;
            columnCount = 0;
            unitHints = "mg/dL, mmol/L, Hb-A1c";

            defaultRow = 0;
            initialValue.text = "100";
            initialValue.value = 100;
            units = CategoryConverter.bloodSugarUnits();

            iconRes = R.drawable.unit_bloodsugar;
            iconOgRes = R.drawable.unit_bloodsugar_og;
            iconDarkRes = R.drawable.unit_bloodsugar_dark;
            iconGrayRes = R.drawable.unit_bloodsugar_gray;
            iconLightRes = R.drawable.unit_bloodsugar_light;
        } else if (tabKey.equals("tab_awg")) {
            titleRes = R.string.unit_awg;
            // Fixed at five columns; the hint comes from WireGauge.getTableTitle for this context.
            columnCount = 5;
            unitHints = WireGauge.getTableTitle(con);
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_awg;
            iconOgRes = R.drawable.unit_awg_og;
            iconDarkRes = R.drawable.unit_awg_dark;
            iconGrayRes = R.drawable.unit_awg_gray;
            iconLightRes = R.drawable.unit_awg_light;
        } else if (tabKey.equals("tab_hardness")) {
            titleRes = R.string.unit_hardness;
            // Five columns, matching the five HardnessTable scale names that describe joins for
            // this tab.
            columnCount = 5;
            unitHints = HardnessTable.getMaterialName(con);
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_hardness;
            iconOgRes = R.drawable.unit_hardness_og;
            iconDarkRes = R.drawable.unit_hardness_dark;
            iconGrayRes = R.drawable.unit_hardness_gray;
            iconLightRes = R.drawable.unit_hardness_light;
        } else if (tabKey.equals("tab_number")) {
            titleRes = R.string.unit_number;
            // The column count comes from NumeralSystems for this context rather than a fixed
            // number, while describe joins the first four entries of getNumeralHeaders.
            columnCount = NumeralSystems.getNumeralCount(con);
            NumeralSystems.getSystemNames();
            unitHints = "Roman, Arabic";
            units = UnitConverter2.numberedUnits();

            iconRes = R.drawable.unit_number;
            iconOgRes = R.drawable.unit_number_og;
            iconDarkRes = R.drawable.unit_number_dark;
            iconGrayRes = R.drawable.unit_number_gray;
            iconLightRes = R.drawable.unit_number_light;
        } else {
            // Unknown keys get the void title and icons and a single-space hint. baseToUnit, unitToBase
            // and describe then return their input unchanged, and getTable and getColumnHeaders
            // return null.
            titleRes = R.string.str_void;
            columnCount = 0;
            unitHints = " ";
            units = UnitConverter2.numberedUnits();

            // The void tab has only two drawables, unit_void and unit_void_dark, so the five icon
            // fields repeat them.
            iconRes = R.drawable.unit_void;
            iconOgRes = R.drawable.unit_void;
            iconDarkRes = R.drawable.unit_void_dark;
            iconGrayRes = R.drawable.unit_void_dark;
            iconLightRes = R.drawable.unit_void;
        }
    }

    /**
     * Only tab_currency is handled here. For any other key, titleRes, units, unitHints and all
     * icon fields stay at their zero or null defaults, and only defaultRow and initialValue are
     * set. unitHints is not set even for currency. variant is passed on to
     * CurrencyConverter.loadCurrencies, which supplies the unit list.
     */
    protected UnitTab(Context con, String key, int variant) {
        tabKey = key;
        defaultRow = 0;
        initialValue = new NumericValue();
        initialValue.text = "1";
        initialValue.value = 1;

        if (tabKey.equals("tab_currency")) {
            titleRes = R.string.unit_currency;
            columnCount = 0;
            // Restates the defaults set just above, as the first constructor does for its list
            // tabs.
            defaultRow = 0;
            initialValue.text = "1";
            initialValue.value = 1;
            // variant is forwarded as given and not stored, so nothing on the object records which
            // variant built the tab.
            units = CurrencyConverter.loadCurrencies(con, variant);
            iconRes = R.drawable.unit_currency;
            iconOgRes = R.drawable.unit_currency_og;
            iconDarkRes = R.drawable.unit_currency_dark;
            iconGrayRes = R.drawable.unit_currency_gray;
            iconLightRes = R.drawable.unit_currency_light;
        }
    }

    /**
     * Maps a value held in the tab's base unit into the named unit. The base units are °C for
     * temperature, hours for time, m/s for speed, atm for pressure, N for force, J for work, W for
     * power, N·m for torque and l/sec for flow. For example baseToUnit("°F", 100) gives 212 and
     * baseToUnit("sec", 2) gives 7200. Unit labels are matched with String.equals, which is exact
     * and case-sensitive, so a label added to a units array in the constructor needs a matching
     * branch here and in unitToBase.
     */
    protected double baseToUnit(String unit, double value) {
        // Starts as the input, so any tab or label without a branch below returns the value
        // unchanged rather than 0.
        double result = value;
        if (tabKey.equals("tab_currency")) {
            result = CurrencyConverter.usdToCurrency(21, value);
        } else if (tabKey.equals("tab_temperature")) {
            if (unit.equals("°C")) {
                // °C is the base unit for temperature, so the value is returned as is.
                result = value * 1;
            } else if (unit.equals("°F")) {
                // 100 °C gives 100 × 1.8 + 32 = 212 °F, and -40 °C gives -40 × 1.8 + 32 = -40 °F.
                result = value * 1.8 + 32;
            } else if (unit.equals("K")) {
                // The test is false only for values from -273.1500000000001 up to -273.15, that is
                // absolute zero or within a rounding step below it, and those give exactly 0 K
                // instead of a tiny residue. Every other value takes the plain sum: 25 °C gives
                // 298.15 K.
                if (!(value <= -273.15) || !(value >= -273.1500000000001)) {
                    result = value + 273.15;
                } else {
                    result = 0;
                }
            } else if (unit.equals("°R")) {
                // Same absolute-zero window as the Kelvin branch, so -273.15 °C gives exactly 0
                // °R.
                if (!(value <= -273.15) || !(value >= -273.1500000000001)) {
                    // Converts through Kelvin: 0 °C gives 273.15 × 1.8 = 491.67 °R, the offset
                    // unitToBase subtracts.
                    result = (value + 273.15) * 1.8;
                } else {
                    result = 0;
                }
            } else if (unit.equals("°Ré")) {
                // 100 °C gives 100 / 5 × 4 = 80 °Ré, and unitToBase multiplies by 5/4 to undo it.
                result = value / 5 * 4;
            } else if (unit.equals("Gas mark")) {
                // Truncates the Celsius value to whole degrees after adding 1e-8, so a value such
                // as 134.99999999 that stands for 135 still reaches the 135 threshold, while 134.9
                // truncates to 134 and stays below it.
                int x = (int) (value + 1e-8);
                // Thresholds are tested from the top down and the first one met wins: 180 °C fails
                // 288 through 191, meets 177 and gives mark 4, while 290 °C gives 12.
                if (x >= 288) {
                    result = 12;
                } else if (x >= 274) {
                    result = 11;
                } else if (x >= 260) {
                    result = 10;
                } else if (x >= 246) {
                    result = 9;
                } else if (x >= 232) {
                    result = 8;
                } else if (x >= 218) {
                    result = 7;
                } else if (x >= 204) {
                    result = 6;
                } else if (x >= 191) {
                    result = 5;
                } else if (x >= 177) {
                    result = 4;
                } else if (x >= 163) {
                    result = 3;
                } else if (x >= 149) {
                    result = 2;
                } else if (x >= 135) {
                    result = 1;
                } else if (x >= 121) {
                    // Below mark 1 the scale has two fractional steps, 0.5 from 121 °C and 0.25
                    // from 107 °C; anything cooler, negatives included, falls to the last branch
                    // and gives 0.
                    result = 0.5;
                } else if (x >= 107) {
                    result = 0.25;
                } else {
                    result = 0;
                }
            }
        } else if (tabKey.equals("tab_time")) {
            // Time values are carried in hours. These lists hold every spelling the
            // resource-backed labels can take, and a spelling missing from them passes through
            // unchanged. The same lists appear in unitToBase and, with a few entries moved to their
            // own branches, in describe, and all three must be kept in step.
            if (unit.equals("sec") ||
                    unit.equals("\ucd08") ||
                    unit.equals("\u79d2") ||
                    unit.equals("seg") ||
                    unit.equals("sek.") ||
                    unit.equals("sek") ||
                    unit.equals("mp") ||
                    unit.equals("\u0441\u0435\u043a") ||
                    unit.equals("saniye") ||
                    unit.equals("\u0938\u0947\u0915\u0902\u0921") ||
                    unit.equals("\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("detik") ||
                    unit.equals("\u03b4\u03b5\u03c5\u03c4\u03b5\u03c1.") ||
                    unit.equals("\u062b\u0627\u0646\u064a\u0629")
            ) {
                // 3600 seconds per hour: 0.5 h gives 1800 s.
                result = value * 3600;
            } else if (unit.equals("min") ||
                    unit.equals("\ubd84") ||
                    unit.equals("\u5206") ||
                    unit.equals("min.") ||
                    unit.equals("perc") ||
                    unit.equals("\u043c\u0438\u043d") ||
                    unit.equals("dakika") ||
                    unit.equals("\u092e\u093f\u0928\u091f") ||
                    unit.equals("\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("menit") ||
                    unit.equals("\u03bb\u03b5\u03c0\u03c4\u03cc") ||
                    unit.equals("\u062f\u0642\u064a\u0642\u0629")
            ) {
                // 60 minutes per hour: 1.5 h gives 90 min.
                result = value * 60;
            } else if (unit.equals("hour") ||
                    unit.equals("\uc2dc\uac04") ||
                    unit.equals("\u6642\u9593") ||
                    unit.equals("\u5c0f\u6642") ||
                    unit.equals("\u5c0f\u65f6") ||
                    unit.equals("hora") ||
                    unit.equals("uur") ||
                    unit.equals("Stunde") ||
                    unit.equals("hod") ||
                    unit.equals("heure") ||
                    unit.equals("\u00f3ra") ||
                    unit.equals("ora") ||
                    unit.equals("or\u0103") ||
                    unit.equals("godzina") ||
                    unit.equals("\u0447\u0430\u0441") ||
                    unit.equals("\u03ce\u03c1\u03b1") ||
                    unit.equals("saat") ||
                    unit.equals("\u0918\u0902\u091f\u0947") ||
                    unit.equals("\u0e0a\u0e31\u0e48\u0e27\u0e42\u0e21\u0e07") ||
                    unit.equals("jam") ||
                    unit.equals("tunti") ||
                    unit.equals("\u010das") ||
                    unit.equals("\u0633\u0627\u0639\u0629")
            ) {
                // Hours are the base unit for time, so these labels keep the value.
                result = value * 1;
            } else if (unit.equals("day") ||
                    unit.equals("\uc77c") ||
                    unit.equals("\u65e5") ||
                    unit.equals("d\u00eda") ||
                    unit.equals("dia") ||
                    unit.equals("dag") ||
                    unit.equals("Tag") ||
                    unit.equals("de\u0148") ||
                    unit.equals("den") ||
                    unit.equals("jour") ||
                    unit.equals("nap") ||
                    unit.equals("giorno") ||
                    unit.equals("zi") ||
                    unit.equals("dzie\u0144") ||
                    unit.equals("\u0434\u0435\u043d\u044c") ||
                    unit.equals("\u03b7\u03bc\u03ad\u03c1\u03b1") ||
                    unit.equals("g\u00fcn") ||
                    unit.equals("\u0926\u093f\u0928") ||
                    unit.equals("\u0e27\u0e31\u0e19") ||
                    unit.equals("hari") ||
                    unit.equals("p\u00e4iv\u00e4") ||
                    unit.equals("dan") ||
                    unit.equals("\u064a\u0648\u0645")
            ) {
                // 24 hours per day: 36 h gives 1.5 days.
                result = value / 24;
            } else if (unit.equals("week") ||
                    unit.equals("\uc8fc") ||
                    unit.equals("\u9031") ||
                    unit.equals("\u5468") ||
                    unit.equals("semana") ||
                    unit.equals("Woche") ||
                    unit.equals("t\u00fd\u017ede\u0148") ||
                    unit.equals("t\u00fdden") ||
                    unit.equals("sem") ||
                    unit.equals("h\u00e9t") ||
                    unit.equals("settimana") ||
                    unit.equals("tydzie\u0144") ||
                    unit.equals("s\u0103pt\u0103m\u00e2n\u0103") ||
                    unit.equals("\u043d\u0435\u0434\u0435\u043b\u044f") ||
                    unit.equals("hafta") ||
                    unit.equals("\u0938\u092a\u094d\u0924\u093e\u0939") ||
                    unit.equals("\u0e2a\u0e31\u0e1b\u0e14\u0e32\u0e2b\u0e4c") ||
                    unit.equals("minggu") ||
                    unit.equals("viikko") ||
                    unit.equals("sedmica") ||
                    unit.equals("\u03b5\u03b2\u03b4\u03bf\u03bc\u03ac\u03b4\u03b1") ||
                    unit.equals("\u0625\u0633\u0628\u0648\u0639")
            ) {
                // 168 = 7 × 24 hours per week: 84 h gives 0.5 weeks.
                result = value / 168;
            } else if (unit.equals("month") ||
                    unit.equals("\uac1c\uc6d4") ||
                    unit.equals("\u6708") ||
                    unit.equals("m\u011bs\u00edc") ||
                    unit.equals("Monat") ||
                    unit.equals("mes") ||
                    unit.equals("mois") ||
                    unit.equals("h\u00f3nap") ||
                    unit.equals("mese") ||
                    unit.equals("maand") ||
                    unit.equals("miesi\u0105c") ||
                    unit.equals("m\u00eas") ||
                    unit.equals("lun\u0103") ||
                    unit.equals("\u043c\u0435\u0441\u044f\u0446") ||
                    unit.equals("mesiac") ||
                    unit.equals("ay") ||
                    unit.equals("\u092e\u0939\u0940\u0928\u0947") ||
                    unit.equals("\u0e40\u0e14\u0e37\u0e2d\u0e19") ||
                    unit.equals("bulan") ||
                    unit.equals("kuukausi") ||
                    unit.equals("mesec") ||
                    unit.equals("\u03bc\u03ae\u03bd\u03b1\u03c2") ||
                    unit.equals("\u0634\u0647\u0631")
            ) {
                // Dividing by 8760 and multiplying by 12 is 730 hours per month: 1460 h gives 2
                // months.
                result = value / 8760 * 12;
            } else if (unit.equals("year") ||
                    unit.equals("\ub144") ||
                    unit.equals("\u5e74") ||
                    unit.equals("a\u00f1o") ||
                    unit.equals("ano") ||
                    unit.equals("jaar") ||
                    unit.equals("Jahr") ||
                    unit.equals("rok") ||
                    unit.equals("ann\u00e9e") ||
                    unit.equals("\u00e9v") ||
                    unit.equals("anno") ||
                    unit.equals("an") ||
                    unit.equals("\u0433\u043e\u0434") ||
                    unit.equals("y\u0131l") ||
                    unit.equals("\u0938\u093e\u0932") ||
                    unit.equals("\u0e1b\u0e35") ||
                    unit.equals("tahun") ||
                    unit.equals("vuosi") ||
                    unit.equals("godina") ||
                    unit.equals("\u03c7\u03c1\u03cc\u03bd\u03bf\u03c2") ||
                    unit.equals("\u0633\u0646\u0629")
            ) {
                // 8760 = 365 × 24, so 8760 h gives exactly 1 year; leap days play no part.
                result = value / 8760;
            } else if (unit.equals("\u03bcs")) {
                // 3.6e9 µs per hour: 1 h gives 3,600,000,000 µs.
                result = value * 3600e6;
            } else if (unit.equals("ms")) {
                // 3.6e6 ms per hour: 0.001 h gives 3600 ms.
                result = value * 3600e3;
            } else if (unit.equals("hh:mm:ss")) {
                // hh:mm:ss passes the hour value through unchanged; nothing in this method splits
                // it into hours, minutes and seconds.
                result = value * 1;
            }
        } else if (tabKey.equals("tab_speed")) {
            if (unit.equals("m/s")) {
                // m/s is the base unit for speed, so the value is returned as is.
                result = value * 1;
            } else if (unit.equals("mm/s")) {
                result = value * 1e3;
            } else if (unit.equals("ft/s")) {
                // 1 ft = 0.3048 m exactly, so 1 m/s gives about 3.2808 ft/s.
                result = value / 0.3048;
            } else if (unit.equals("km/s")) {
                result = value / 1e3;
            } else if (unit.equals("mi/s")) {
                // Divides by 1609.344 m per mile: 1609.344 m/s gives 1 mi/s.
                result = value / 1.609344 / 1e3;
            } else if (unit.equals("m/min")) {
                // 60 seconds per minute: 1 m/s gives 60 m/min.
                result = value * 60;
            } else if (unit.equals("ft/min")) {
                result = value / 0.3048 * 60;
            } else if (unit.equals("km/min")) {
                result = value / 1e3 * 60;
            } else if (unit.equals("km/h")) {
                // Multiplies by 3600 s per hour and divides by 1000 m per km: 10 m/s gives 36
                // km/h.
                result = value / 1e3 * 3600;
            } else if (unit.equals("mi/h (mph)")) {
                // 1 m/s gives 3600 / 1609.344 ≈ 2.2369 mph.
                result = value / 1.609344 / 1e3 * 3600;
            } else if (unit.equals("knot")) {
                // A knot is 1852 m per hour, so 1 m/s gives 3600 / 1852 ≈ 1.9438 knots.
                result = value / 1.852 / 1e3 * 3600;
            } else if (unit.equals("mach")) {
                // Uses a fixed speed of sound of 340 m/s, so 680 m/s gives mach 2 whatever the
                // temperature or altitude.
                result = value / 340;
            } else if (unit.equals("Beaufort")) {
                // wind speed in knots, mapped to the Beaufort scale
                int knots = (int) (value / 1.852 / 1e3 * 3600 + 1e-8);
                // Starts at 1 because speeds of 1 to 3 knots meet no threshold below and must keep
                // force 1; only a speed under 1 knot reaches the last branch and becomes 0.
                int scale = 1;
                // Thresholds are tested from the top down and the first one met wins: 20 m/s is
                // 38.88 knots, truncated to 38, which meets 34 and gives force 8.
                if (knots >= 64) {
                    scale = 12;
                } else if (knots >= 56) {
                    scale = 11;
                } else if (knots >= 48) {
                    scale = 10;
                } else if (knots >= 41) {
                    scale = 9;
                } else if (knots >= 34) {
                    scale = 8;
                } else if (knots >= 28) {
                    scale = 7;
                } else if (knots >= 22) {
                    scale = 6;
                } else if (knots >= 16) {
                    scale = 5;
                } else if (knots >= 11) {
                    scale = 4;
                } else if (knots >= 7) {
                    scale = 3;
                } else if (knots >= 4) {
                    scale = 2;
                } else if (knots < 1) {
                    // Negative speeds truncate to 0 or less and also land here, so they give force
                    // 0.
                    scale = 0;
                }
                // The result is a Beaufort number, not a speed, so baseToUnit followed by unitToBase
                // does not return the input. 10 m/s becomes force 5 and comes back as about 8.23
                // m/s.
                result = scale;
            } else if (unit.equals("min/km")) {
                // Pace is the reciprocal of speed: 5 m/s gives 1000 / 300 ≈ 3.33 min/km, and a
                // speed of 0 divides by zero and gives Infinity.
                result = 1e3 / (value * 60);
            } else if (unit.equals("min/mile")) {
                // 1609.344 m per mile: 5 m/s gives 1609.344 / 300 ≈ 5.36 min/mile.
                result = 1609.344 / (value * 60);
            }
        } else if (tabKey.equals("tab_pressure")) {
            if (unit.equals("atm")) {
                result = value * 1;
            } else if (unit.equals("Pa")) {
                // Every pressure factor in this chain is one atmosphere expressed in the target
                // unit, so a value in atm is simply multiplied: 2 atm gives 202650 Pa, and the
                // hPa, kPa, MPa, bar and N/cm² lines scale 101325 by powers of ten.
                result = value * 101325;
            } else if (unit.equals("hPa (mbar)")) {
                result = value * 1013.25;
            } else if (unit.equals("kPa")) {
                result = value * 101.325;
            } else if (unit.equals("MPa")) {
                result = value * 0.101325;
            } else if (unit.equals("bar")) {
                result = value * 1.01325;
            } else if (unit.equals("N/cm²")) {
                result = value * 10.1325;
            } else if (unit.equals("kgf/cm²") || unit.equals("kgf/cm² (at)")) {
                // 1.033227 kgf/cm² per atm, shared by the plain label and the "(at)" label so
                // either spelling converts alike.
                result = value * 1.033227;
            } else if (unit.equals("kgf/m²")) {
                // 1 m² = 10000 cm², so 1 atm ≈ 10332.27 kgf/m².
                result = value * 1.033227 * 10000;
            } else if (unit.equals("kgf/mm²")) {
                // 1 cm² = 100 mm², so the per-mm² figure is a hundredth: 1 atm ≈ 0.01033 kgf/mm².
                result = value * 1.033227 / 100;
            } else if (unit.equals("psi (lbf/in²)")) {
                // 14.69595 psi per atm; the osi, ksi and psf lines below scale this figure by 16,
                // by 1/1000 and by 144.
                result = value * 14.69595;
            } else if (unit.equals("osi (oz/in²)")) {
                result = value * 14.69595 * 16;
            } else if (unit.equals("ksi")) {
                result = value * 14.69595 / 1000;
            } else if (unit.equals("psf (lbf/ft²)")) {
                result = value * 14.69595 * 144;
            } else if (unit.equals("mmHg (Torr)")) {
                // 760 mmHg per atm; cmHg is a tenth of that and the mTorr labels a thousand times
                // it.
                result = value * 760;
            } else if (unit.equals("cmHg")) {
                result = value * 76;
            } else if (unit.equals("mTorr") || unit.equals("\u00b5mHg (mTorr)")) {
                // Both mTorr spellings share the factor 760000 per atm.
                result = value * 760e3;
            } else if (unit.equals("inchHg")) {
                // 29.9213 inHg per atm, which is 760 mm divided by 25.4 mm per inch.
                result = value * 29.921259842519685;
            } else if (unit.equals("mmH₂O")) {
                // 10332.2676 mm of water per atm; the cm and m water columns below are that figure
                // over 10 and over 1000.
                result = value * 10332.2676;
            } else if (unit.equals("cmH₂O")) {
                result = value * 1033.22676;
            } else if (unit.equals("mH₂O")) {
                result = value * 10.3322676;
            } else if (unit.equals("inchH₂O")) {
                // 406.782 = 10332.2676 / 25.4, and the ftH₂O factor below is that divided by 12
                // inches per foot.
                result = value * 406.78218897637794;
            } else if (unit.equals("ftH₂O")) {
                result = value * 33.89851574803149;
            } else if (unit.equals("mca")) {
                // mca uses the same factor as mH₂O, so both give 10.3322676 per atm.
                result = value * 10.3322676;
            }
        } else if (tabKey.equals("tab_force")) {
            if (unit.equals("dyn")) {
                // 1 N = 100000 dyn: 0.5 N gives 50000 dyn.
                result = value * 100e3;
            } else if (unit.equals("mN")) {
                result = value * 1e3;
            } else if (unit.equals("N")) {
                result = value * 1;
            } else if (unit.equals("daN")) {
                // 10 N per daN and 1000 N per kN below: 25 N gives 2.5 daN.
                result = value / 10;
            } else if (unit.equals("kN")) {
                result = value / 1e3;
            } else if (unit.equals("gf")) {
                // Dividing by standard gravity 9.80665 gives kgf, and gf is a thousand of those,
                // so 9.80665 N gives 1000 gf.
                result = value / 9.80665 * 1e3;
            } else if (unit.equals("kgf")) {
                result = value / 9.80665;
            } else if (unit.equals("tonf (US)")) {
                // Goes N to kgf, to pounds by dividing by 0.45359237 kg per lb, and to short tons
                // by dividing by 2000: about 8896.44 N gives 1 tonf (US).
                result = value / 9.80665 / 453.59237 / 2000.0 * 1e3;
            } else if (unit.equals("lbf")) {
                // The ×1e3 turns the gram figure 453.59237 into kilograms, so 4.448222 N gives 1
                // lbf.
                result = value / 9.80665 / 453.59237 * 1e3;
            } else if (unit.equals("kip")) {
                // Leaves out the ×1e3 of the lbf line, so the result is in thousands of
                // pound-force: 4448.22 N gives 1 kip.
                result = value / 9.80665 / 453.59237;
            }
        } else if (tabKey.equals("tab_work")) {
            if (unit.equals("J")) {
                result = value * 1;
            } else if (unit.equals("kJ")) {
                result = value / 1e3;
            } else if (unit.equals("cal")) {
                // 4.184 J per calorie: 4.184 J gives 1 cal.
                result = value / 4.184;
            } else if (unit.equals("kcal (Cal)")) {
                // The kcal label is a thousand calories, so 4184 J gives 1 kcal (Cal).
                result = value / 4.184 / 1e3;
            } else if (unit.equals("kW·h")) {
                // 3.6e6 J per kW·h: 3.6e6 J gives 1 kW·h.
                result = value / 3600.0 / 1e3;
            } else if (unit.equals("kgf·m")) {
                // 9.80665 J per kgf·m, the same factor that turns N into kgf.
                result = value / 9.80665;
            } else if (unit.equals("in·lbf")) {
                // Turns J into kgf·m, then kilograms into pounds (×1000 ÷ 453.59237) and metres
                // into feet (÷ 304.8 × 1000), and ×12 for inches: 1 J gives about 8.8507 in·lbf.
                result = value / 9.80665 / 453.59237 * 1000 / 304.8 * 1000 * 12;
            } else if (unit.equals("ft·lbf")) {
                // Same chain without the ×12: 1 J gives about 0.73756 ft·lbf.
                result = value / 9.80665 / 453.59237 * 1000 / 304.8 * 1000;
            } else if (unit.equals("BTU")) {
                // 1055.05585262 J per BTU: 1055.06 J gives about 1 BTU.
                result = value / 1055.05585262;
            } else if (unit.equals("kg legna equiv.")) {
                // 18.5e6 J per kg legna equiv.: 37e6 J gives 2.
                result = value / 18.5e6;
            } else if (unit.equals("toe")) {
                // 41.868e9 J per toe: 4.1868e10 J gives 1 toe.
                result = value / 41.868e9;
            } else if (unit.equals("eV")) {
                // Multiplying by 1e19 and dividing by 1.60217646 equals dividing by 1.60217646e-19
                // J per eV: 1 J gives about 6.2415e18 eV.
                result = value * 1e19 / 1.60217646;
            }
        } else if (tabKey.equals("tab_power")) {
            if (unit.equals("W")) {
                result = value * 1;
            } else if (unit.equals("mW")) {
                // 1000 mW per W; the kW and MW lines below divide by 1e3 and 1e6.
                result = value * 1e3;
            } else if (unit.equals("kW")) {
                result = value / 1e3;
            } else if (unit.equals("MW")) {
                result = value / 1e6;
            } else if (unit.equals("kcal/s")) {
                // 4184 J per kcal: 4184 W gives 1 kcal/s, and the per-hour labels below multiply
                // that by 3600.
                result = value / 4.184e3;
            } else if (unit.equals("kcal/h") || unit.equals("kcal/h (fg)")) {
                // Both kcal/h spellings share one branch: 4184 W gives 3600 kcal/h.
                result = value / 4.184e3 * 3600;
            } else if (unit.equals("BTU/h")) {
                // 1 W is 3600 J per hour, so 1 W gives 3600 / 1055.05585 ≈ 3.412 BTU/h; kBTU/h
                // divides that by 1000.
                result = value / 1055.05585262 * 3600;
            } else if (unit.equals("kBTU/h")) {
                result = value / 1055.05585262 * 3600 / 1e3;
            } else if (unit.equals("TR")) {
                // Divides W by 4184 for kcal/s, multiplies by 3600 for kcal/h, divides by
                // 0.2519957 kcal per BTU for BTU/h and by 12000 BTU/h per TR.
                result = value / 12000 / 4184e0 * 3600 / 0.2519957;
            } else if (unit.equals("HP")) {
                // 745.7 W per horsepower: 1491.4 W gives 2 HP.
                result = value / 745.7;
            } else if (unit.equals("PS") || unit.equals("cv") || unit.equals("KM")) {
                // 735.5 W per metric horsepower, shared by the PS, cv and KM labels.
                result = value / 735.5;
            } else if (unit.equals("dBm")) {
                // dBm is 10·log10 of milliwatts: 1 W gives 10·log10(1000) = 30 dBm. Math.log10
                // gives -Infinity for 0 W and NaN for negative power.
                result = Math.log10(value * 1000.0) * 10.0;
            } else if (unit.equals("BHP")) {
                // 9810.55407 W per BHP: 9810.55407 W gives 1 BHP.
                result = value / 9810.55407;
            }
        } else if (tabKey.equals("tab_torque")) {
            if (unit.equals("N·cm") || unit.equals("cN·m")) {
                // 100 N·cm per N·m; cN·m is the same size and shares the branch.
                result = value * 100;
            } else if (unit.equals("N·m")) {
                result = value * 1;
            } else if (unit.equals("daN·m")) {
                result = value / 10;
            } else if (unit.equals("kN·m")) {
                result = value / 1e3;
            } else if (unit.equals("kgf·m")) {
                // Dividing by 9.80665 turns N into kgf with the metre arm kept, so 9.80665 N·m
                // gives 1 kgf·m.
                result = value / 9.80665;
            } else if (unit.equals("gf·cm")) {
                // N·m to kgf·m (÷ 9.80665), to gf·m (× 1e3), to gf·cm (× 1e2): 1 N·m ≈ 10197.2
                // gf·cm.
                result = value / 9.80665 * 1e3 * 1e2;
            } else if (unit.equals("kgf·cm")) {
                result = value / 9.80665 * 1e2;
            } else if (unit.equals("ozf·in")) {
                // Turns N into kgf, kilograms into ounces (×1000 ÷ 28.349523125 g per oz) and
                // metres into inches (÷ 0.0254): 1 N·m ≈ 141.6 ozf·in.
                result = value / 28.349523125 * 1e3 / 9.80665 / 0.0254;
            } else if (unit.equals("lbf·in")) {
                // Same chain in pounds: 1 N·m ≈ 8.8507 lbf·in.
                result = value / 453.59237 * 1e3 / 9.80665 / 0.0254;
            } else if (unit.equals("lbf·ft")) {
                // Feet instead of inches: 1 N·m ≈ 0.73756 lbf·ft.
                result = value / 453.59237 * 1e3 / 9.80665 / 0.3048;
            }
        } else if (tabKey.equals("tab_flow")) {
            // Litres per second are the base; the "ℓ" and "l" spellings share this branch and the
            // per-minute and per-hour branches below.
            if (unit.equals("ℓ/sec") || unit.equals("l/sec")) {
                result = value * 1;
            } else if (unit.equals("m³/sec")) {
                // 1000 litres per m³: 1 l/s gives 0.001 m³/s.
                result = value / 1e3;
            } else if (unit.equals("ft³/sec")) {
                // 2.8316846592e7 is the cubic foot in mm³ and ×1e6 turns litres into mm³, so 1 l/s
                // ≈ 0.035315 ft³/s.
                result = value / 2.8316846592000004E07 * 1e6;
            } else if (unit.equals("ℓ/min") || unit.equals("l/min")) {
                // 60 seconds per minute: 1 l/s gives 60 l/min.
                result = value * 60;
            } else if (unit.equals("m³/min")) {
                result = value / 1e3 * 60;
            } else if (unit.equals("ft³/min") || unit.equals("ft³/min (CFM)")) {
                result = value / 2.8316846592000004E07 * 1e6 * 60.0;
            } else if (unit.equals("ℓ/hr") || unit.equals("l/hr")) {
                result = value * 3600;
            } else if (unit.equals("ft³/hr")) {
                result = value / 2.8316846592000004E07 * 1e6 * 3600.0;
            } else if (unit.equals("m³/hr")) {
                // 1 l/s gives 3600 litres, or 3.6 m³, per hour.
                result = value / 1e3 * 3600;
            } else if (unit.equals("m³/day")) {
                // 86400 seconds per day: 1 l/s gives 86.4 m³/day.
                result = value / 1e3 * 86400;
            } else if (unit.equals("bbl/day")) {
                // 158987.294928 ml per barrel, so 1 l/s ≈ 543.4 bbl/day.
                result = value / 158987.294928 * 1e3 * 86400;
            } else if (unit.equals("gal(UK)/min")) {
                // 4546.09 ml per UK gallon: 1 l/s ≈ 13.198 gal(UK)/min.
                result = value / 4546.089987027647 * 1e3 * 60;
            } else if (unit.equals("gal(US)/min")) {
                // 3785.411784 ml per US gallon: 1 l/s ≈ 15.850 gal(US)/min.
                result = value / 3785.411784 * 1e3 * 60;
            }
        } else if (tabKey.equals("tab_current")) {
            // From here on each tab's conversion is done by a helper in CategoryConverter or
            // UnitConverter2 that receives the label as well as the value, so labels for these
            // tabs are matched there and not in this class.
            result = CategoryConverter.currentFromAmperes(unit, value);
        } else if (tabKey.equals("tab_voltage")) {
            result = UnitConverter2.voltageFromVolts(unit, value);
        } else if (tabKey.equals("tab_density")) {
            result = CategoryConverter.densityFromKgPerM3(unit, value);
        } else if (tabKey.equals("tab_viscosity")) {
            result = UnitConverter2.viscosityFromPoise(unit, value);
        } else if (tabKey.equals("tab_concentration")) {
            result = CategoryConverter.concentrationFromPpm(unit, value);
        } else if (tabKey.equals("tab_astronomy")) {
            result = CategoryConverter.astronomyFromMeters(unit, value);
        } else if (tabKey.equals("tab_angle")) {
            result = CategoryConverter.angleFromDegrees(unit, value);
        } else if (tabKey.equals("tab_data")) {
            result = CategoryConverter.dataFromBits(unit, value);
        } else if (tabKey.equals("tab_fuel")) {
            result = CategoryConverter.fuelFromKmPerLiter(unit, value);
        } else if (tabKey.equals("tab_cooking")) {
            result = CategoryConverter.cookingFromMilliliters(unit, value);
        } else if (tabKey.equals("tab_illuminance")) {
            result = CategoryConverter.illuminanceFromLux(unit, value);
        } else if (tabKey.equals("tab_radiation")) {
            result = UnitConverter2.radiationFromSv(unit, value);
        } else if (tabKey.equals("tab_prefix")) {
            result = CategoryConverter.prefixFromUnprefixed(unit, value);
        } else if (tabKey.equals("tab_timezone")) {
            // The time-zone tab uses the gmtToLocalHour helper here and localToGmtHour in
            // unitToBase, a pair that has to stay inverse for a round trip to return the input.
            result = UnitConverter2.gmtToLocalHour(unit, value);
        } else if (tabKey.equals("tab_bloodsugar")) {
            result = CategoryConverter.bloodSugarFromMgPerDl(unit, value);
        }

        // Tabs with no branch, such as the size and reference tables, reach here with result still
        // equal to value.
        return result;
    }

    /**
     * Counterpart of baseToUnit: takes a value in the named unit and returns it in the tab's base
     * unit, so unitToBase("°F", 212) gives 100 and unitToBase("sec", 7200) gives 2. Most branches
     * apply the reciprocal of the factor baseToUnit uses, so a factor changed on one side has to be
     * changed on the other. The step tables (Gas mark, Beaufort) and the pace units are the
     * exceptions and are explained at their branches.
     */
    protected double unitToBase(String unit, double value) {
        // Starts as the input, so unknown tabs and labels return the value unchanged, as in
        // baseToUnit.
        double result = value;
        if (tabKey.equals("tab_currency")) {
            result = CurrencyConverter.currencyToUsd(21, value);
        } else if (tabKey.equals("tab_temperature")) {
            if (unit.equals("°C")) {
                result = value * 1;
            } else if (unit.equals("°F")) {
                // 0.5555555555555556 is the double nearest 5/9: 98.6 °F gives 66.6 × 5/9 = 37 °C.
                result = (value - 32) * 0.5555555555555556;
            } else if (unit.equals("K")) {
                // Mirror of the baseToUnit window: Kelvin readings from 273.15 up to one or two
                // representable doubles above it return exactly 0 °C instead of a tiny positive
                // residue. Outside the window, 300 K gives 26.85 °C.
                if ((value >= 273.15) && (value <= 273.1500000000001)) {
                    result = 0;
                } else {
                    result = value - 273.15;
                }
            } else if (unit.equals("°R")) {
                // Exactly 0 °R maps straight to -273.15 °C, the absolute zero the formula would
                // reach only up to rounding. Other values take the formula: 671.67 °R gives 180 ×
                // 5/9 = 100 °C.
                if (value == 0) {
                    result = -273.15;
                } else {
                    result = (value - 491.67) * 0.5555555555555556;
                }
            } else if (unit.equals("°Ré")) {
                // 80 °Ré gives 80 × 5 / 4 = 100 °C, undoing the 4/5 of baseToUnit.
                result = value * 5 / 4;
            } else if (unit.equals("Gas mark")) {
                // Reverse of the step scale in baseToUnit: each mark returns the lowest °C of its
                // band, and a value between marks falls back to the lower one, so 1.5 gives 135
                // and 0.3 gives 107. Values below 0.25 give 0, and 12 or more give 288. These
                // bounds must stay equal to the thresholds in baseToUnit. Otherwise a round trip from
                // °C to mark and back would land in a different band; for example 140 °C currently
                // goes to mark 1 and back to 135 °C.
                if (value < 0.25) {
                    result = 0;
                } else if (value < 0.5) {
                    result = 107;
                } else if (value < 1) {
                    result = 121;
                } else if (value < 2) {
                    result = 135;
                } else if (value < 3) {
                    result = 149;
                } else if (value < 4) {
                    result = 163;
                } else if (value < 5) {
                    result = 177;
                } else if (value < 6) {
                    result = 191;
                } else if (value < 7) {
                    result = 204;
                } else if (value < 8) {
                    result = 218;
                } else if (value < 9) {
                    result = 232;
                } else if (value < 10) {
                    result = 246;
                } else if (value < 11) {
                    result = 260;
                } else if (value < 12) {
                    result = 274;
                } else {
                    result = 288;
                }
            }
        } else if (tabKey.equals("tab_time")) {
            // Same label lists as baseToUnit with each factor inverted: a seconds label divides by
            // 3600, so 90 s gives 0.025 h.
            if (unit.equals("sec") ||
                    unit.equals("\ucd08") ||
                    unit.equals("\u79d2") ||
                    unit.equals("seg") ||
                    unit.equals("sek.") ||
                    unit.equals("sek") ||
                    unit.equals("mp") ||
                    unit.equals("\u0441\u0435\u043a") ||
                    unit.equals("saniye") ||
                    unit.equals("\u0938\u0947\u0915\u0902\u0921") ||
                    unit.equals("\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("detik") ||
                    unit.equals("\u03b4\u03b5\u03c5\u03c4\u03b5\u03c1.") ||
                    unit.equals("\u062b\u0627\u0646\u064a\u0629")
            ) {
                result = value / 3600;
            } else if (unit.equals("min") ||
                    unit.equals("\ubd84") ||
                    unit.equals("\u5206") ||
                    unit.equals("min.") ||
                    unit.equals("perc") ||
                    unit.equals("\u043c\u0438\u043d") ||
                    unit.equals("dakika") ||
                    unit.equals("\u092e\u093f\u0928\u091f") ||
                    unit.equals("\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("menit") ||
                    unit.equals("\u03bb\u03b5\u03c0\u03c4\u03cc") ||
                    unit.equals("\u062f\u0642\u064a\u0642\u0629")
            ) {
                // 60 minutes per hour: 90 min gives 1.5 h.
                result = value / 60;
            } else if (unit.equals("hour") ||
                    unit.equals("\uc2dc\uac04") ||
                    unit.equals("\u6642\u9593") ||
                    unit.equals("\u5c0f\u6642") ||
                    unit.equals("\u5c0f\u65f6") ||
                    unit.equals("hora") ||
                    unit.equals("uur") ||
                    unit.equals("Stunde") ||
                    unit.equals("hod") ||
                    unit.equals("heure") ||
                    unit.equals("\u00f3ra") ||
                    unit.equals("ora") ||
                    unit.equals("or\u0103") ||
                    unit.equals("godzina") ||
                    unit.equals("\u0447\u0430\u0441") ||
                    unit.equals("\u03ce\u03c1\u03b1") ||
                    unit.equals("saat") ||
                    unit.equals("\u0918\u0902\u091f\u0947") ||
                    unit.equals("\u0e0a\u0e31\u0e48\u0e27\u0e42\u0e21\u0e07") ||
                    unit.equals("jam") ||
                    unit.equals("tunti") ||
                    unit.equals("\u010das") ||
                    unit.equals("\u0633\u0627\u0639\u0629")
            ) {
                // Hours pass through unchanged, as in baseToUnit.
                result = value * 1;
            } else if (unit.equals("day") ||
                    unit.equals("\uc77c") ||
                    unit.equals("\u65e5") ||
                    unit.equals("d\u00eda") ||
                    unit.equals("dia") ||
                    unit.equals("dag") ||
                    unit.equals("Tag") ||
                    unit.equals("de\u0148") ||
                    unit.equals("den") ||
                    unit.equals("jour") ||
                    unit.equals("nap") ||
                    unit.equals("giorno") ||
                    unit.equals("zi") ||
                    unit.equals("dzie\u0144") ||
                    unit.equals("\u0434\u0435\u043d\u044c") ||
                    unit.equals("\u03b7\u03bc\u03ad\u03c1\u03b1") ||
                    unit.equals("g\u00fcn") ||
                    unit.equals("\u0926\u093f\u0928") ||
                    unit.equals("\u0e27\u0e31\u0e19") ||
                    unit.equals("hari") ||
                    unit.equals("p\u00e4iv\u00e4") ||
                    unit.equals("dan") ||
                    unit.equals("\u064a\u0648\u0645")
            ) {
                // 24 hours per day: 2 days give 48 h.
                result = value * 24;
            } else if (unit.equals("week") ||
                    unit.equals("\uc8fc") ||
                    unit.equals("\u9031") ||
                    unit.equals("\u5468") ||
                    unit.equals("semana") ||
                    unit.equals("Woche") ||
                    unit.equals("t\u00fd\u017ede\u0148") ||
                    unit.equals("t\u00fdden") ||
                    unit.equals("sem") ||
                    unit.equals("h\u00e9t") ||
                    unit.equals("settimana") ||
                    unit.equals("tydzie\u0144") ||
                    unit.equals("s\u0103pt\u0103m\u00e2n\u0103") ||
                    unit.equals("\u043d\u0435\u0434\u0435\u043b\u044f") ||
                    unit.equals("hafta") ||
                    unit.equals("\u0938\u092a\u094d\u0924\u093e\u0939") ||
                    unit.equals("\u0e2a\u0e31\u0e1b\u0e14\u0e32\u0e2b\u0e4c") ||
                    unit.equals("minggu") ||
                    unit.equals("viikko") ||
                    unit.equals("sedmica") ||
                    unit.equals("\u03b5\u03b2\u03b4\u03bf\u03bc\u03ac\u03b4\u03b1") ||
                    unit.equals("\u0625\u0633\u0628\u0648\u0639")
            ) {
                // 168 hours per week: 1 week gives 168 h.
                result = value * 168;
            } else if (unit.equals("month") ||
                    unit.equals("\uac1c\uc6d4") ||
                    unit.equals("\u6708") ||
                    unit.equals("m\u011bs\u00edc") ||
                    unit.equals("Monat") ||
                    unit.equals("mes") ||
                    unit.equals("mois") ||
                    unit.equals("h\u00f3nap") ||
                    unit.equals("mese") ||
                    unit.equals("maand") ||
                    unit.equals("miesi\u0105c") ||
                    unit.equals("m\u00eas") ||
                    unit.equals("lun\u0103") ||
                    unit.equals("\u043c\u0435\u0441\u044f\u0446") ||
                    unit.equals("mesiac") ||
                    unit.equals("ay") ||
                    unit.equals("\u092e\u0939\u0940\u0928\u0947") ||
                    unit.equals("\u0e40\u0e14\u0e37\u0e2d\u0e19") ||
                    unit.equals("bulan") ||
                    unit.equals("kuukausi") ||
                    unit.equals("mesec") ||
                    unit.equals("\u03bc\u03ae\u03bd\u03b1\u03c2") ||
                    unit.equals("\u0634\u0647\u0631")
            ) {
                // 730 hours per month and 8760 per year, matching baseToUnit. describe quotes 30.4167
                // and 365.2425 days as approximations, but the arithmetic here uses 365-day years.
                result = value * 8760 / 12;
            } else if (unit.equals("year") ||
                    unit.equals("\ub144") ||
                    unit.equals("\u5e74") ||
                    unit.equals("a\u00f1o") ||
                    unit.equals("ano") ||
                    unit.equals("jaar") ||
                    unit.equals("Jahr") ||
                    unit.equals("rok") ||
                    unit.equals("ann\u00e9e") ||
                    unit.equals("\u00e9v") ||
                    unit.equals("anno") ||
                    unit.equals("an") ||
                    unit.equals("\u0433\u043e\u0434") ||
                    unit.equals("y\u0131l") ||
                    unit.equals("\u0938\u093e\u0932") ||
                    unit.equals("\u0e1b\u0e35") ||
                    unit.equals("tahun") ||
                    unit.equals("vuosi") ||
                    unit.equals("godina") ||
                    unit.equals("\u03c7\u03c1\u03cc\u03bd\u03bf\u03c2") ||
                    unit.equals("\u0633\u0646\u0629")
            ) {
                // 1 year gives 8760 h, so months and years agree exactly with baseToUnit: 12
                // months = 12 × 730 = 8760 h = 1 year.
                result = value * 8760;
            } else if (unit.equals("\u03bcs")) {
                // 3.6e9 µs per hour, the reciprocal of the baseToUnit factor: 3.6e9 µs gives 1 h.
                result = value / 3.6E09;
            } else if (unit.equals("ms")) {
                result = value / 3.6E06;
            } else if (unit.equals("hh:mm:ss")) {
                // Passes through unchanged, matching baseToUnit, so this label adds no arithmetic
                // of its own.
                result = value * 1;
            }
        } else if (tabKey.equals("tab_speed")) {
            if (unit.equals("m/s")) {
                result = value * 1;
            } else if (unit.equals("mm/s")) {
                result = value / 1e3;
            } else if (unit.equals("ft/s")) {
                // 1 ft = 0.3048 m: 3.2808 ft/s gives about 1 m/s.
                result = value * 0.3048;
            } else if (unit.equals("km/s")) {
                result = value * 1e3;
            } else if (unit.equals("mi/s")) {
                result = value * 1.609344 * 1e3;
            } else if (unit.equals("m/min")) {
                result = value / 60;
            } else if (unit.equals("ft/min")) {
                result = value * 0.3048 / 60;
            } else if (unit.equals("km/min")) {
                result = value * 1e3 / 60;
            } else if (unit.equals("km/h")) {
                // 1000 m per km over 3600 s per hour: 36 km/h gives 10 m/s.
                result = value * 1e3 / 3600;
            } else if (unit.equals("mi/h (mph)")) {
                // 60 mph gives 60 × 1609.344 / 3600 ≈ 26.82 m/s.
                result = value * 1.609344 * 1e3 / 3600;
            } else if (unit.equals("knot")) {
                // 1 knot = 1852 m / 3600 s ≈ 0.5144 m/s.
                result = value * 1.852 * 1e3 / 3600;
            } else if (unit.equals("mach")) {
                // Same fixed 340 m/s as baseToUnit, so mach 2 gives 680 m/s.
                result = value * 340;
            } else if (unit.equals("Beaufort")) {
                // In this case, "value" means scale: int
                int scale = (int) (value + 1e-8);
                // Each force returns the lowest wind speed of its band in knots, using the
                // same thresholds baseToUnit tests; force 1 returns 1 kn, matching the 1 to 3 knot
                // band that baseToUnit assigns to it. For example force 5 gives 16 kn = 16 × 1852 /
                // 3600 ≈ 8.23 m/s.
                float knots = 0;
                // Scales below 1, negatives included, give 0 knots and scales above 12 give 64, so
                // input outside the table is clamped to its ends.
                if (scale <= 0) {
                    knots = 0;
                } else if (scale == 1) {
                    knots = 1;
                } else if (scale == 2) {
                    knots = 4;
                } else if (scale == 3) {
                    knots = 7;
                } else if (scale == 4) {
                    knots = 11;
                } else if (scale == 5) {
                    knots = 16;
                } else if (scale == 6) {
                    knots = 22;
                } else if (scale == 7) {
                    knots = 28;
                } else if (scale == 8) {
                    knots = 34;
                } else if (scale == 9) {
                    knots = 41;
                } else if (scale == 10) {
                    knots = 48;
                } else if (scale == 11) {
                    knots = 56;
                } else if (scale >= 12) {
                    knots = 64;
                }
                // knots holds whole numbers, which a float stores exactly, so 64 kn gives 64 ×
                // 1852 / 3600 ≈ 32.92 m/s.
                result = knots * 1.852 * 1e3 / 3600;
            } else if (unit.equals("min/km")) {
                // Identical to the baseToUnit line because x → 1000 / (60x) is its own inverse: 4.17
                // min/km returns about 4 m/s. A pace of 0 gives Infinity.
                result = 1e3 / (value * 60);
            } else if (unit.equals("min/mile")) {
                // 8 min/mile gives 1609.344 / 480 ≈ 3.35 m/s.
                result = 1609.344 / (value * 60);
            }
        } else if (tabKey.equals("tab_pressure")) {
            if (unit.equals("atm")) {
                result = value * 1;
            } else if (unit.equals("Pa")) {
                // Each pressure line divides by the factor baseToUnit multiplies by: 101325 Pa
                // gives 1 atm, and 1 bar gives 1 / 1.01325 ≈ 0.98692 atm.
                result = value / 101325;
            } else if (unit.equals("hPa (mbar)")) {
                result = value / 1013.25;
            } else if (unit.equals("kPa")) {
                result = value / 101.325;
            } else if (unit.equals("MPa")) {
                result = value / 0.101325;
            } else if (unit.equals("bar")) {
                result = value / 1.01325;
            } else if (unit.equals("N/cm²")) {
                result = value / 10.1325;
            } else if (unit.equals("kgf/cm²") || unit.equals("kgf/cm² (at)")) {
                result = value / 1.033227;
            } else if (unit.equals("kgf/m²")) {
                // kgf/m² divides by a further 10000: 10332.27 kgf/m² gives about 1 atm.
                result = value / 1.033227 / 10000;
            } else if (unit.equals("kgf/mm²")) {
                // kgf/mm² multiplies by 100 instead: 0.01033 kgf/mm² gives about 1 atm.
                result = value / 1.033227 * 100;
            } else if (unit.equals("psi (lbf/in²)")) {
                result = value / 14.69595;
            } else if (unit.equals("osi (oz/in²)")) {
                result = value / 14.69595 / 16;
            } else if (unit.equals("ksi")) {
                result = value / 14.69595 * 1000;
            } else if (unit.equals("psf (lbf/ft²)")) {
                result = value / 14.69595 / 144;
            } else if (unit.equals("mmHg (Torr)")) {
                // 760 mmHg gives 1 atm.
                result = value / 760;
            } else if (unit.equals("cmHg")) {
                result = value / 76;
            } else if (unit.equals("mTorr") || unit.equals("\u00b5mHg (mTorr)")) {
                result = value / 760e3;
            } else if (unit.equals("inchHg")) {
                result = value / 29.921259842519685;
            } else if (unit.equals("mmH₂O")) {
                result = value / 10332.2676;
            } else if (unit.equals("cmH₂O")) {
                result = value / 1033.22676;
            } else if (unit.equals("mH₂O")) {
                result = value / 10.3322676;
            } else if (unit.equals("inchH₂O")) {
                result = value / 406.78218897637794;
            } else if (unit.equals("ftH₂O")) {
                result = value / 33.89851574803149;
            } else if (unit.equals("mca")) {
                result = value / 10.3322676;
            }
        } else if (tabKey.equals("tab_force")) {
            if (unit.equals("dyn")) {
                // 100000 dyn give 1 N.
                result = value / 100e3;
            } else if (unit.equals("mN")) {
                result = value / 1e3;
            } else if (unit.equals("N")) {
                result = value * 1;
            } else if (unit.equals("daN")) {
                result = value * 10;
            } else if (unit.equals("kN")) {
                result = value * 1e3;
            } else if (unit.equals("gf")) {
                // 1000 gf give 9.80665 N.
                result = value * 9.80665 / 1e3;
            } else if (unit.equals("kgf")) {
                result = value * 9.80665;
            } else if (unit.equals("tonf (US)")) {
                // 1 tonf (US) is 2000 lbf ≈ 8896.44 N.
                result = value * 9.80665 * 453.59237 * 2000 / 1e3;
            } else if (unit.equals("lbf")) {
                // 1 lbf = 9.80665 × 0.45359237 ≈ 4.44822 N.
                result = value * 9.80665 * 453.59237 / 1e3;
            } else if (unit.equals("kip")) {
                // 1 kip ≈ 4448.22 N, a thousand lbf, since the division by 1e3 of the lbf line is
                // left out.
                result = value * 9.80665 * 453.59237;
            }
        } else if (tabKey.equals("tab_work")) {
            if (unit.equals("J")) {
                result = value * 1;
            } else if (unit.equals("kJ")) {
                result = value * 1e3;
            } else if (unit.equals("cal")) {
                result = value * 4.184;
            } else if (unit.equals("Cal") || unit.equals("kcal (Cal)")) {
                // Accepts a bare "Cal" as well as "kcal (Cal)", both worth 4184 J.
                result = value * 4.184 * 1e3;
            } else if (unit.equals("kW·h")) {
                // 1 kW·h = 3.6e6 J.
                result = value * 3600.0 * 1e3;
            } else if (unit.equals("kgf·m")) {
                result = value * 9.80665;
            } else if (unit.equals("in·lbf")) {
                // 1lb = 453.59237g
                result = value * 9.80665 * 453.59237 / 1000 * 304.8 / 1000 / 12;
            } else if (unit.equals("ft·lbf")) {
                // 1 ft·lbf ≈ 1.35582 J; the in·lbf line above divides the same figure by 12.
                result = value * 9.80665 * 453.59237 / 1000 * 304.8 / 1000;
            } else if (unit.equals("BTU")) {
                // 1 BTU = 1055.05585262 J.
                result = value * 1055.05585262;
            } else if (unit.equals("kg legna equiv.")) {
                result = value * 18.5e6;
            } else if (unit.equals("toe")) {
                result = value * 41.868e9;
            } else if (unit.equals("eV")) {
                // 1 eV = 1.60217646e-19 J.
                result = value / 1e19 * 1.60217646;
            }
        } else if (tabKey.equals("tab_power")) {
            if (unit.equals("W")) {
                result = value * 1;
            } else if (unit.equals("mW")) {
                result = value / 1e3;
            } else if (unit.equals("kW")) {
                result = value * 1e3;
            } else if (unit.equals("MW")) {
                result = value * 1e6;
            } else if (unit.equals("kcal/s")) {
                // 1 kcal/s = 4184 W, and the per-hour labels below divide that by 3600.
                result = value * 4.184e3;
            } else if (unit.equals("kcal/h") || unit.equals("kcal/h (fg)")) {
                result = value * 4.184e3 / 3600;
            } else if (unit.equals("BTU/h")) {
                result = value * 1055.05585262 / 3600;
            } else if (unit.equals("kBTU/h")) {
                result = value * 1055.05585262 / 3600 * 1e3;
            } else if (unit.equals("TR")) {
                // Reverse of the TR chain in baseToUnit: 12000 BTU/h × 0.2519957 kcal/BTU × 4184
                // J/kcal ÷ 3600 s ≈ 3514.5 W per TR.
                result = value * 12000 * 4184e0 / 3600 * 0.2519957;
            } else if (unit.equals("HP")) {
                // 1 HP = 745.7 W, the same factor baseToUnit divides by.
                result = value * 745.7;
            } else if (unit.equals("PS") || unit.equals("cv") || unit.equals("KM")) {
                result = value * 735.5;
            } else if (unit.equals("dBm")) {
                // Counterpart of the dBm branch in baseToUnit: 30 dBm gives 10^0 = 1 W and 0 dBm gives
                // 0.001 W. Every finite dBm value gives a positive power.
                result = (Math.pow(10, (value - 30.0) / 10.0));
            } else if (unit.equals("BHP")) {
                // 1 BHP = 9810.55407 W.
                result = value * 9810.55407;
            }
        } else if (tabKey.equals("tab_torque")) {
            if (unit.equals("N·cm") || unit.equals("cN·m")) {
                // 250 N·cm, or 250 cN·m, gives 2.5 N·m.
                result = value / 100;
            } else if (unit.equals("N·m")) {
                result = value * 1;
            } else if (unit.equals("daN·m")) {
                result = value * 10;
            } else if (unit.equals("kN·m")) {
                result = value * 1e3;
            } else if (unit.equals("kgf·m")) {
                result = value * 9.80665;
            } else if (unit.equals("gf·cm")) {
                // 1 gf·cm = 9.80665e-5 N·m.
                result = value * 9.80665 / 1e3 / 1e2;
            } else if (unit.equals("kgf·cm")) {
                result = value * 9.80665 / 1e2;
            } else if (unit.equals("ozf·in")) {
                // 1 ozf·in ≈ 0.0070616 N·m.
                result = value * 28.349523125 / 1e3 * 9.80665 * 0.0254;
            } else if (unit.equals("lbf·in")) {
                // 1lb = 453.59237g
                result = value * 453.59237 / 1e3 * 9.80665 * 0.0254;
            } else if (unit.equals("lbf·ft")) {
                // 1 lbf·ft ≈ 1.35582 N·m.
                result = value * 453.59237 / 1e3 * 9.80665 * 0.3048;
            }
        } else if (tabKey.equals("tab_flow")) {
            if (unit.equals("ℓ/sec") || unit.equals("l/sec")) {
                result = value * 1;
            } else if (unit.equals("m³/sec")) {
                // 1 m³/s gives 1000 l/s.
                result = value * 1.0e3;
            } else if (unit.equals("ft³/sec")) {
                // 1 ft³/s ≈ 28.317 l/s.
                result = value * 2.8316846592000004E07 / 1.0e6;
            } else if (unit.equals("ℓ/min") || unit.equals("l/min")) {
                result = value / 60.0;
            } else if (unit.equals("m³/min")) {
                result = value * 1e3 / 60.0;
            } else if (unit.equals("ft³/min") || unit.equals("ft³/min (CFM)")) {
                // 1 CFM ≈ 0.47195 l/s; both cubic-foot-per-minute spellings share the branch.
                result = value * 2.8316846592000004E07 / 1e6 / 60.0;
            } else if (unit.equals("ℓ/hr") || unit.equals("l/hr")) {
                result = value / 3600.0;
            } else if (unit.equals("m³/hr")) {
                result = value * 1e3 / 3600.0;
            } else if (unit.equals("ft³/hr")) {
                result = value * 2.8316846592000004E07 / 1e6 / 3600.0;
            } else if (unit.equals("m³/day")) {
                result = value * 1e3 / 86400.0;
            } else if (unit.equals("bbl/day")) {
                // 1 bbl/day ≈ 0.00184 l/s.
                result = value * 158987.294928 / 1e3 / 86400.0;
            } else if (unit.equals("gal(UK)/min")) {
                result = value * 4546.089987027647 / 1e3 / 60.0;
            } else if (unit.equals("gal(US)/min")) {
                // 1 gal(US)/min ≈ 0.06309 l/s.
                result = value * 3785.411784 / 1e3 / 60.0;
            }
        } else if (tabKey.equals("tab_current")) {
            // As in baseToUnit, the remaining tabs call the counterpart helper of each one used
            // there, and each pair has to stay inverse for a round trip to return the input.
            result = CategoryConverter.currentToAmperes(unit, value);
        } else if (tabKey.equals("tab_voltage")) {
            result = UnitConverter2.voltageToVolts(unit, value);
        } else if (tabKey.equals("tab_density")) {
            result = CategoryConverter.densityToKgPerM3(unit, value);
        } else if (tabKey.equals("tab_viscosity")) {
            result = UnitConverter2.viscosityToPoise(unit, value);
        } else if (tabKey.equals("tab_concentration")) {
            result = CategoryConverter.concentrationToPpm(unit, value);
        } else if (tabKey.equals("tab_astronomy")) {
            result = CategoryConverter.astronomyToMeters(unit, value);
        } else if (tabKey.equals("tab_angle")) {
            result = CategoryConverter.angleToDegrees(unit, value);
        } else if (tabKey.equals("tab_data")) {
            result = CategoryConverter.dataToBits(unit, value);
        } else if (tabKey.equals("tab_fuel")) {
            result = CategoryConverter.fuelToKmPerLiter(unit, value);
        } else if (tabKey.equals("tab_cooking")) {
            result = CategoryConverter.cookingToMilliliters(unit, value);
        } else if (tabKey.equals("tab_illuminance")) {
            result = CategoryConverter.illuminanceToLux(unit, value);
        } else if (tabKey.equals("tab_radiation")) {
            result = UnitConverter2.radiationToSv(unit, value);
        } else if (tabKey.equals("tab_prefix")) {
            result = CategoryConverter.prefixToUnprefixed(unit, value);
        } else if (tabKey.equals("tab_timezone")) {
            result = UnitConverter2.localToGmtHour(unit, value);
        } else if (tabKey.equals("tab_bloodsugar")) {
            result = CategoryConverter.bloodSugarToMgPerDl(unit, value);
        }

        // Tabs with no branch reach here with result still equal to value.
        return result;
    }

    /**
     * Returns a one-line note for the unit, such as its formula or size. The digitStyle argument
     * is passed to the number formatters. Tabs with no branch here return the unit label itself,
     * while temperature, time, speed, force and current end in an else that returns an empty
     * string for any unrecognised label.
     */
    protected String describe(String unit, int digitStyle) {
        // Starts as the label itself, which is what tabs with no branch below return, the void tab
        // included.
        String result = unit;

        if (tabKey.equals("tab_currency")) {
            // The currency note comes from CurrencyConverter.getRateInfo, which receives the label
            // and the digit style.
            result = CurrencyConverter.getRateInfo(unit, digitStyle);
        } else if (tabKey.equals("tab_temperature")) {
            if (unit.equals("°C")) {
                // Fixed text; only notes that show a number pass through formatLocalized and so
                // depend on digitStyle.
                result = "°C (Celsius) = (°F - 32) x 5/9";
            } else if (unit.equals("°F")) {
                result = "°F (Fahrenheit) = (°C x 9/5) + 32";
            } else if (unit.equals("K")) {
                StringBuilder ta = new StringBuilder("K (Kelvin) = °C + ");
                // Only the numeric constant goes through formatLocalized, so it follows digitStyle
                // while the text around it stays fixed.
                ta.append(NumericValue.formatLocalized(273.15, digitStyle));
                result = ta.toString();
            } else if (unit.equals("°R")) {
                StringBuilder ta = new StringBuilder("°R (Rankine) = °F + ");
                // 459.67 is the Fahrenheit offset, so this note is stated against °F, unlike the
                // Kelvin note, which is stated against °C.
                ta.append(NumericValue.formatLocalized(459.67, digitStyle));
                result = ta.toString();
            } else if (unit.equals("°Ré")) {
                result = "°Ré (Réaumur) = °C x 4/5";
            } else if (unit.equals("Gas mark")) {
                // The note ties mark 1 to 135 °C, the same lower bound the Gas mark thresholds in
                // baseToUnit and unitToBase use.
                result = "Gas mark 1 = 275 °F = 135 °C";
            } else {
                // Any label outside the six above gets an empty note.
                result = "";
            }
        } else if (tabKey.equals("tab_time")) {
            // Matches the seconds list in baseToUnit except for one entry, which has its own
            // branch further down with a note written in the same characters as that label.
            if (unit.equals("sec") ||
                    unit.equals("\ucd08") ||
                    unit.equals("seg") ||
                    unit.equals("sek.") ||
                    unit.equals("sek") ||
                    unit.equals("mp") ||
                    unit.equals("\u0441\u0435\u043a") ||
                    unit.equals("saniye") ||
                    unit.equals("\u0938\u0947\u0915\u0902\u0921") ||
                    unit.equals("\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("detik") ||
                    unit.equals("\u03b4\u03b5\u03c5\u03c4\u03b5\u03c1.") ||
                    unit.equals("\u062b\u0627\u0646\u064a\u0629")
            ) {
                result = "1min = 60sec";
            } else if (unit.equals("min") ||
                    unit.equals("\ubd84") ||
                    unit.equals("min.") ||
                    unit.equals("perc") ||
                    unit.equals("\u043c\u0438\u043d") ||
                    unit.equals("dakika") ||
                    unit.equals("\u092e\u093f\u0928\u091f") ||
                    unit.equals("\u0e19\u0e32\u0e17\u0e35") ||
                    unit.equals("menit") ||
                    unit.equals("\u03bb\u03b5\u03c0\u03c4\u03cc") ||
                    unit.equals("\u062f\u0642\u064a\u0642\u0629")
            ) {
                // NumericValue.separator() joins two facts in one note; what it inserts is decided
                // in NumericValue.
                StringBuilder ta = new StringBuilder("1min = 60sec");
                ta.append(NumericValue.separator());
                ta.append("1hour = 60min");
                result = ta.toString();
            } else if (unit.equals("hour") ||
                    unit.equals("\uc2dc\uac04") ||
                    unit.equals("hora") ||
                    unit.equals("uur") ||
                    unit.equals("Stunde") ||
                    unit.equals("hod") ||
                    unit.equals("heure") ||
                    unit.equals("\u00f3ra") ||
                    unit.equals("ora") ||
                    unit.equals("or\u0103") ||
                    unit.equals("godzina") ||
                    unit.equals("\u0447\u0430\u0441") ||
                    unit.equals("\u03ce\u03c1\u03b1") ||
                    unit.equals("saat") ||
                    unit.equals("\u0918\u0902\u091f\u0947") ||
                    unit.equals("\u0e0a\u0e31\u0e48\u0e27\u0e42\u0e21\u0e07") ||
                    unit.equals("jam") ||
                    unit.equals("tunti") ||
                    unit.equals("\u010das") ||
                    unit.equals("\u0633\u0627\u0639\u0629")
            ) {
                StringBuilder ta = new StringBuilder();
                ta.append("1hour = 60min = ");
                // 3600 goes through formatLocalized so that its digits follow digitStyle, while
                // the rest of the note is fixed.
                ta.append(NumericValue.formatLocalized(3600.0, digitStyle));
                ta.append("sec");
                result = ta.toString();
            } else if (unit.equals("day") ||
                    unit.equals("\uc77c") ||
                    unit.equals("d\u00eda") ||
                    unit.equals("dia") ||
                    unit.equals("dag") ||
                    unit.equals("Tag") ||
                    unit.equals("de\u0148") ||
                    unit.equals("den") ||
                    unit.equals("jour") ||
                    unit.equals("nap") ||
                    unit.equals("giorno") ||
                    unit.equals("zi") ||
                    unit.equals("dzie\u0144") ||
                    unit.equals("\u0434\u0435\u043d\u044c") ||
                    unit.equals("\u03b7\u03bc\u03ad\u03c1\u03b1") ||
                    unit.equals("g\u00fcn") ||
                    unit.equals("\u0926\u093f\u0928") ||
                    unit.equals("\u0e27\u0e31\u0e19") ||
                    unit.equals("hari") ||
                    unit.equals("p\u00e4iv\u00e4") ||
                    unit.equals("dan") ||
                    unit.equals("\u064a\u0648\u0645")
            ) {
                // Fixed note; it holds no number that needs formatting.
                result = "1day = 24hours";
            } else if (unit.equals("week") ||
                    unit.equals("\uc8fc") ||
                    unit.equals("semana") ||
                    unit.equals("Woche") ||
                    unit.equals("t\u00fd\u017ede\u0148") ||
                    unit.equals("t\u00fdden") ||
                    unit.equals("sem") ||
                    unit.equals("h\u00e9t") ||
                    unit.equals("settimana") ||
                    unit.equals("tydzie\u0144") ||
                    unit.equals("s\u0103pt\u0103m\u00e2n\u0103") ||
                    unit.equals("\u043d\u0435\u0434\u0435\u043b\u044f") ||
                    unit.equals("hafta") ||
                    unit.equals("\u0938\u092a\u094d\u0924\u093e\u0939") ||
                    unit.equals("\u0e2a\u0e31\u0e1b\u0e14\u0e32\u0e2b\u0e4c") ||
                    unit.equals("minggu") ||
                    unit.equals("viikko") ||
                    unit.equals("sedmica") ||
                    unit.equals("\u03b5\u03b2\u03b4\u03bf\u03bc\u03ac\u03b4\u03b1") ||
                    unit.equals("\u0625\u0633\u0628\u0648\u0639")
            ) {
                result = "1week = 7days";
            } else if (unit.equals("month") ||
                    unit.equals("\uac1c\uc6d4") ||
                    unit.equals("m\u011bs\u00edc") ||
                    unit.equals("Monat") ||
                    unit.equals("mes") ||
                    unit.equals("mois") ||
                    unit.equals("h\u00f3nap") ||
                    unit.equals("mese") ||
                    unit.equals("maand") ||
                    unit.equals("miesi\u0105c") ||
                    unit.equals("m\u00eas") ||
                    unit.equals("lun\u0103") ||
                    unit.equals("\u043c\u0435\u0441\u044f\u0446") ||
                    unit.equals("mesiac") ||
                    unit.equals("ay") ||
                    unit.equals("\u092e\u0939\u0940\u0928\u0947") ||
                    unit.equals("\u0e40\u0e14\u0e37\u0e2d\u0e19") ||
                    unit.equals("bulan") ||
                    unit.equals("kuukausi") ||
                    unit.equals("mesec") ||
                    unit.equals("\u03bc\u03ae\u03bd\u03b1\u03c2") ||
                    unit.equals("\u0634\u0647\u0631")
            ) {
                // 30.4167 is 365 / 12 rounded to four decimals.
                StringBuilder ta = new StringBuilder("1month = 28-31days ≈ ");
                ta.append(NumericValue.formatLocalized(30.4167, digitStyle));
                ta.append("days");
                result = ta.toString();
            } else if (unit.equals("year") ||
                    unit.equals("\ub144") ||
                    unit.equals("a\u00f1o") ||
                    unit.equals("ano") ||
                    unit.equals("jaar") ||
                    unit.equals("Jahr") ||
                    unit.equals("rok") ||
                    unit.equals("ann\u00e9e") ||
                    unit.equals("\u00e9v") ||
                    unit.equals("anno") ||
                    unit.equals("an") ||
                    unit.equals("\u0433\u043e\u0434") ||
                    unit.equals("y\u0131l") ||
                    unit.equals("\u0938\u093e\u0932") ||
                    unit.equals("\u0e1b\u0e35") ||
                    unit.equals("tahun") ||
                    unit.equals("vuosi") ||
                    unit.equals("godina") ||
                    unit.equals("\u03c7\u03c1\u03cc\u03bd\u03bf\u03c2") ||
                    unit.equals("\u0633\u0646\u0629")
            ) {
                StringBuilder ta = new StringBuilder("1year = 365/366days ≈ ");
                // 365.2425 days is the mean length of a Gregorian calendar year.
                ta.append(NumericValue.formatLocalized(365.2425, digitStyle));
                ta.append("days");
                result = ta.toString();
            } else if (unit.equals("hh:mm:ss")) {
                // A fixed example of the hh:mm:ss entry pattern; it ignores the digit style.
                result = "2:02:57 => [2] + [.:] + [2] + [.:] + [5][7]";
            } else if (unit.equals("\u03bcs")) {
                StringBuilder ta = new StringBuilder("1sec = ");
                // The note reads "1sec = ", then 1,000,000 in the chosen digit style, then the
                // unit name.
                ta.append(NumericValue.formatLocalized(1.0e6, digitStyle));
                ta.append(" micro second(\u03bcs)");
                result = ta.toString();
            } else if (unit.equals("ms")) {
                StringBuilder ta = new StringBuilder("1sec = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append(" milli second(ms)");
                result = ta.toString();
            } else if (unit.equals("\u79d2")) {
                // These labels get notes written with the same characters as the labels rather
                // than the English notes used by the lists above.
                result = "1\u5206 = 60\u79d2";
            } else if (unit.equals("\u5206")) {
                StringBuilder ta = new StringBuilder("1\u5206 = 60\u79d2");
                ta.append(NumericValue.separator());
                ta.append("1\u6642\u9593 = 60\u5206");
                result = ta.toString();
            } else if (unit.equals("\u6642\u9593")) {
                StringBuilder ta = new StringBuilder();
                ta.append("1\u6642\u9593 = 60\u5206 = ");
                ta.append(NumericValue.formatLocalized(3600.0, digitStyle));
                ta.append("\u79d2");
                result = ta.toString();
            } else if (unit.equals("\u5c0f\u6642") ||
                    unit.equals("\u5c0f\u65f6")
            ) {
                // Two label spellings share one note, which is written with the first spelling.
                StringBuilder ta = new StringBuilder();
                ta.append("1\u5c0f\u6642 = 60\u5206 = ");
                ta.append(NumericValue.formatLocalized(3600.0, digitStyle));
                ta.append("\u79d2");
                result = ta.toString();
            } else if (unit.equals("\u65e5")) {
                result = "1\u65e5 = 24\u6642\u9593";
            } else if (unit.equals("\u9031") ||
                    unit.equals("\u5468")
            ) {
                // Two label spellings share one fixed note, written with the first spelling.
                result = "1\u9031 = 7\u65e5";
            } else if (unit.equals("\u6708")) {
                StringBuilder ta = new StringBuilder("1\u6708 = 28~31\u65e5 ≈ ");
                ta.append(NumericValue.formatLocalized(30.4167, digitStyle));
                ta.append("\u65e5");
                result = ta.toString();
            } else if (unit.equals("\u5e74")) {
                StringBuilder ta = new StringBuilder("1\u5e74 = 365/366\u65e5 ≈ ");
                ta.append(NumericValue.formatLocalized(365.2425, digitStyle));
                ta.append("\u65e5");
                result = ta.toString();
            } else {
                // Any label without a branch, including spellings baseToUnit can convert, gets an
                // empty note.
                result = "";
            }
        } else if (tabKey.equals("tab_speed")) {
            if (unit.equals("m/s")) {
                // The m/s note states the same 1 km/s = 1000 m/s fact as the km/s note below.
                StringBuilder ta = new StringBuilder();
                ta.append("1km/s = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("m/s");
                result = ta.toString();
            } else if (unit.equals("mm/s")) {
                StringBuilder ta = new StringBuilder("1m/s = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("mm/s");
                result = ta.toString();
            } else if (unit.equals("ft/s")) {
                // Shows a foot as 12 inches of 0.0254 m rather than the 0.3048 the conversion
                // uses; both give the same length.
                StringBuilder ta = new StringBuilder("1ft/s = 12in/s = 12 x ");
                ta.append(NumericValue.formatLocalized(0.0254, digitStyle));
                ta.append("m/s");
                result = ta.toString();
            } else if (unit.equals("km/s")) {
                StringBuilder ta = new StringBuilder();
                ta.append("1km/s = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("m/s");
                result = ta.toString();
            } else if (unit.equals("mi/s")) {
                StringBuilder ta = new StringBuilder("1 mile per second ≈ ");
                // 1.61 is a rounded figure for display; the conversions use 1.609344.
                ta.append(NumericValue.formatLocalized(1.61e0, digitStyle));
                ta.append("km/s");
                result = ta.toString();
            } else if (unit.equals("m/min")) {
                result = "1m/min = 1m / 60sec";
            } else if (unit.equals("ft/min")) {
                result = "1ft/min = 12in / 60sec";
            } else if (unit.equals("km/min")) {
                StringBuilder ta = new StringBuilder("1km/min = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle)).append("m / 60sec");
                result = ta.toString();
            } else if (unit.equals("km/h")) {
                result = "1km/h = 1000m / 3600sec";
            } else if (unit.equals("mi/h (mph)")) {
                StringBuilder ta = new StringBuilder("1 mile per hour (mph) ≈ ");
                ta.append(NumericValue.formatLocalized(1.61e0, digitStyle));
                ta.append("km/h");
                result = ta.toString();
            } else if (unit.equals("knot")) {
                StringBuilder ta = new StringBuilder("1 knot(kn) = 1nmile/h = ");
                ta.append(NumericValue.formatLocalized(1.852e0, digitStyle));
                ta.append("km/h");
                result = ta.toString();
            } else if (unit.equals("mach")) {
                // 340 matches the fixed speed of sound in both conversion methods.
                result = "1 mach(Ma) ≈ 340m/s";
            } else if (unit.equals("Beaufort")) {
                // States the 0 to 12 range that the Beaufort branches of both conversion methods
                // clamp to.
                result = "Beaufort wind force scale : 0-12";
            } else if (unit.equals("min/km")) {
                // Both pace notes describe the reciprocal form used by the pace branches of
                // baseToUnit and unitToBase.
                result = "Running pace : min/km = 1 / (km/min)";
            } else if (unit.equals("min/mile")) {
                result = "Running pace : min/mile = 1 / (mi/min)";
            } else {
                result = "";
            }
        } else if (tabKey.equals("tab_shoesmen")) {
            // The unit argument is ignored, so every row of this tab gets the same note, the first
            // five region labels joined with " - "; the label array needs at least five entries or
            // indexing throws.
            StringBuilder ta = new StringBuilder();
            ta.append(ShoeSizeMmTable.getRegionLabels()[0]);
            ta.append(" - ");
            ta.append(ShoeSizeMmTable.getRegionLabels()[1]);
            ta.append(" - ");
            ta.append(ShoeSizeMmTable.getRegionLabels()[2]);
            ta.append(" - ");
            ta.append(ShoeSizeMmTable.getRegionLabels()[3]);
            ta.append(" - ");
            ta.append(ShoeSizeMmTable.getRegionLabels()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_shoeswomen")) {
            // Same five-label note as the men's tab, built from ShoeSizeCmTable.
            StringBuilder ta = new StringBuilder();
            ta.append(ShoeSizeCmTable.getRegionLabels()[0]);
            ta.append(" - ");
            ta.append(ShoeSizeCmTable.getRegionLabels()[1]);
            ta.append(" - ");
            ta.append(ShoeSizeCmTable.getRegionLabels()[2]);
            ta.append(" - ");
            ta.append(ShoeSizeCmTable.getRegionLabels()[3]);
            ta.append(" - ");
            ta.append(ShoeSizeCmTable.getRegionLabels()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_shoeskids")) {
            // Same five-label note, built from ShoeSizeInchTable.
            StringBuilder ta = new StringBuilder();
            ta.append(ShoeSizeInchTable.getRegionLabels()[0]);
            ta.append(" - ");
            ta.append(ShoeSizeInchTable.getRegionLabels()[1]);
            ta.append(" - ");
            ta.append(ShoeSizeInchTable.getRegionLabels()[2]);
            ta.append(" - ");
            ta.append(ShoeSizeInchTable.getRegionLabels()[3]);
            ta.append(" - ");
            ta.append(ShoeSizeInchTable.getRegionLabels()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_clothingmen")) {
            // Joins the first five SuitSizeTable region names with " - "; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(SuitSizeTable.getRegionNames()[0]);
            ta.append(" - ");
            ta.append(SuitSizeTable.getRegionNames()[1]);
            ta.append(" - ");
            ta.append(SuitSizeTable.getRegionNames()[2]);
            ta.append(" - ");
            ta.append(SuitSizeTable.getRegionNames()[3]);
            ta.append(" - ");
            ta.append(SuitSizeTable.getRegionNames()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_clothingwomen")) {
            // Joins the first five DressSizeTable region names with " - "; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(DressSizeTable.getRegionNames()[0]);
            ta.append(" - ");
            ta.append(DressSizeTable.getRegionNames()[1]);
            ta.append(" - ");
            ta.append(DressSizeTable.getRegionNames()[2]);
            ta.append(" - ");
            ta.append(DressSizeTable.getRegionNames()[3]);
            ta.append(" - ");
            ta.append(DressSizeTable.getRegionNames()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_hat")) {
            // Joins the first five HatSizeTable region names, matching the five columns set in the
            // constructor.
            StringBuilder ta = new StringBuilder();
            ta.append(HatSizeTable.getRegionNames()[0]);
            ta.append(" - ");
            ta.append(HatSizeTable.getRegionNames()[1]);
            ta.append(" - ");
            ta.append(HatSizeTable.getRegionNames()[2]);
            ta.append(" - ");
            ta.append(HatSizeTable.getRegionNames()[3]);
            ta.append(" - ");
            ta.append(HatSizeTable.getRegionNames()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_ring")) {
            // Joins the first five RingSizeTable region labels with " - "; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(RingSizeTable.getRegionLabels()[0]);
            ta.append(" - ");
            ta.append(RingSizeTable.getRegionLabels()[1]);
            ta.append(" - ");
            ta.append(RingSizeTable.getRegionLabels()[2]);
            ta.append(" - ");
            ta.append(RingSizeTable.getRegionLabels()[3]);
            ta.append(" - ");
            ta.append(RingSizeTable.getRegionLabels()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_pressure")) {
            // The pressure note comes from UnitConverter2.pressureNote with the label and digit
            // style.
            result = UnitConverter2.pressureNote(unit, digitStyle);
        } else if (tabKey.equals("tab_force")) {
            if (unit.equals("dyn")) {
                // Gives the CGS definition of the dyne and the 100000 dyn per N factor, joined by
                // the separator.
                StringBuilder ta = new StringBuilder("1 dyne = 1g·cm/s²");
                ta.append(NumericValue.separator());
                ta.append("1N = ");
                ta.append(NumericValue.formatLocalized(100e3, digitStyle));
                ta.append("dyn");
                result = ta.toString();
            } else if (unit.equals("mN")) {
                StringBuilder ta = new StringBuilder("1N = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("mN (milli newton)");
                result = ta.toString();
            } else if (unit.equals("N")) {
                result = "1 newton(N) = 1kg·m/s²";
            } else if (unit.equals("daN")) {
                result = "1 deca newton(daN) = 10N";
            } else if (unit.equals("kN")) {
                StringBuilder ta = new StringBuilder("1kN = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("N = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("kg·m/s²");
                result = ta.toString();
            } else if (unit.equals("gf")) {
                StringBuilder ta = new StringBuilder("1kgf = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle)).append("gf");
                result = ta.toString();
            } else if (unit.equals("kgf")) {
                StringBuilder ta = new StringBuilder("1kgf ≈ 1kg x ");
                // 9.8 is rounded for display; the conversions use 9.80665.
                ta.append(NumericValue.formatLocalized(9.8, digitStyle));
                ta.append("m/s² = ");
                ta.append(NumericValue.formatLocalized(9.8, digitStyle));
                ta.append("N");
                result = ta.toString();
            } else if (unit.equals("tonf (US)")) {
                StringBuilder ta = new StringBuilder("1ton(US) = 1 short ton = ");
                // 2000 pounds per short ton, the same factor the tonf (US) conversions use.
                ta.append(NumericValue.formatLocalized(2000.0, digitStyle));
                ta.append(" pounds");
                result = ta.toString();
            } else if (unit.equals("lbf")) {
                StringBuilder ta = new StringBuilder("1lbf ≈ 1lb x ");
                ta.append(NumericValue.formatLocalized(9.8, digitStyle));
                ta.append("m/s²");
                ta.append(NumericValue.separator());
                ta.append("1lb ≈ ");
                // .453 kg is rounded for display; the conversions use 0.45359237.
                ta.append(NumericValue.formatLocalized(.453, digitStyle));
                ta.append("kg");
                result = ta.toString();
            } else if (unit.equals("kip")) {
                StringBuilder ta = new StringBuilder("1kip = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append(" pound-force = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append("lbf");
                result = ta.toString();
            } else {
                result = "";
            }
        } else if (tabKey.equals("tab_work")) {
            // Notes for the remaining list tabs come from the same helper classes that convert
            // them; only dataNote and timeZoneNote receive no digitStyle.
            result = UnitConverter2.energyNote(unit, digitStyle);
        } else if (tabKey.equals("tab_power")) {
            result = CategoryConverter.powerNote(unit, digitStyle);
        } else if (tabKey.equals("tab_torque")) {
            result = UnitConverter2.torqueNote(unit, digitStyle);
        } else if (tabKey.equals("tab_flow")) {
            result = CategoryConverter.flowNote(unit, digitStyle);
        } else if (tabKey.equals("tab_current")) {
            if (unit.equals("mA")) {
                StringBuilder ta = new StringBuilder("1A = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle));
                ta.append(" milli ampere(mA)");
                result = ta.toString();
            } else if (unit.equals("A")) {
                StringBuilder ta = new StringBuilder("1 ampere(A) = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle)).append("mA");
                result = ta.toString();
            } else if (unit.equals("kA")) {
                StringBuilder ta = new StringBuilder("1 kilo ampere(kA) = ");
                ta.append(NumericValue.formatLocalized(1.0e3, digitStyle)).append("A");
                result = ta.toString();
            } else if (unit.equals("EMU (abA)")) {
                // Fixed note; 10 A per EMU has no digits that need formatting.
                result = "1 EMU (CGS e.m. unit) = 10A";
            } else if (unit.equals("ESU (stA)")) {
                StringBuilder ta = new StringBuilder("1 ESU (CGS e.s. unit) ≈ ");
                // Formats 3.334 in the chosen style and appends a fixed "e-10 A" exponent.
                ta.append(NumericValue.formatLocalized(3.334, digitStyle));
                ta.append("e-10 A");
                result = ta.toString();
            } else {
                result = "";
            }
        } else if (tabKey.equals("tab_voltage")) {
            result = UnitConverter2.voltageNote(unit, digitStyle);
        } else if (tabKey.equals("tab_density")) {
            result = CategoryConverter.densityNote(unit, digitStyle);
        } else if (tabKey.equals("tab_viscosity")) {
            result = UnitConverter2.viscosityNote(unit, digitStyle);
        } else if (tabKey.equals("tab_concentration")) {
            result = CategoryConverter.concentrationNote(unit, digitStyle);
        } else if (tabKey.equals("tab_astronomy")) {
            result = CategoryConverter.astronomyNote(unit, digitStyle);
        } else if (tabKey.equals("tab_angle")) {
            result = CategoryConverter.angleNote(unit, digitStyle);
        } else if (tabKey.equals("tab_data")) {
            result = CategoryConverter.dataNote(unit);
        } else if (tabKey.equals("tab_fuel")) {
            result = CategoryConverter.fuelNote(unit, digitStyle);
        } else if (tabKey.equals("tab_cooking")) {
            result = CategoryConverter.cookingNote(unit, digitStyle);
        } else if (tabKey.equals("tab_illuminance")) {
            result = CategoryConverter.illuminanceNote(unit, digitStyle);
        } else if (tabKey.equals("tab_radiation")) {
            result = UnitConverter2.radiationNote(unit, digitStyle);
        } else if (tabKey.equals("tab_prefix")) {
            result = CategoryConverter.prefixNote(unit, digitStyle);
        } else if (tabKey.equals("tab_binary")) {
            // Joins the four AsciiTable column names, appending a bracketed tag, [10], [16] and
            // [2], after each of the first three; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(AsciiTable.getColumnNames()[0]);
            ta.append("[10]   ");
            ta.append(AsciiTable.getColumnNames()[1]);
            ta.append("[16]   ");
            ta.append(AsciiTable.getColumnNames()[2]);
            ta.append("[2]   ");
            ta.append(AsciiTable.getColumnNames()[3]);
            result = ta.toString();
        } else if (tabKey.equals("tab_timezone")) {
            result = UnitConverter2.timeZoneNote(unit);
        } else if (tabKey.equals("tab_bloodsugar")) {
            result = CategoryConverter.bloodSugarNote(unit, digitStyle);
        } else if (tabKey.equals("tab_awg")) {
            // Joins the first four WireGauge unit names with two spaces; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(WireGauge.getUnits()[0]);
            ta.append("  ");
            ta.append(WireGauge.getUnits()[1]);
            ta.append("  ");
            ta.append(WireGauge.getUnits()[2]);
            ta.append("  ");
            ta.append(WireGauge.getUnits()[3]);
            result = ta.toString();
        } else if (tabKey.equals("tab_hardness")) {
            // Joins the five HardnessTable scale names with two spaces, matching the five columns
            // set in the constructor.
            StringBuilder ta = new StringBuilder();
            ta.append(HardnessTable.getScaleNames()[0]);
            ta.append("  ");
            ta.append(HardnessTable.getScaleNames()[1]);
            ta.append("  ");
            ta.append(HardnessTable.getScaleNames()[2]);
            ta.append("  ");
            ta.append(HardnessTable.getScaleNames()[3]);
            ta.append("  ");
            ta.append(HardnessTable.getScaleNames()[4]);
            result = ta.toString();
        } else if (tabKey.equals("tab_number")) {
            // Joins the first four NumeralSystems headers with two spaces; unit is ignored.
            StringBuilder ta = new StringBuilder();
            ta.append(NumeralSystems.getNumeralHeaders()[0]);
            ta.append("  ");
            ta.append(NumeralSystems.getNumeralHeaders()[1]);
            ta.append("  ");
            ta.append(NumeralSystems.getNumeralHeaders()[2]);
            ta.append("  ");
            ta.append(NumeralSystems.getNumeralHeaders()[3]);
            result = ta.toString();
        }

        // Tabs with no branch return the label they were given.
        return result;
    }

    /**
     * Returns the rows of the table tab named by tabKey by asking its table class, or null for
     * list tabs and unknown keys, so a caller has to check for null before using the result.
     */
    protected String[][] getTable() {
        // The eleven keys tested here are the same eleven tested in getColumnHeaders, each paired
        // with the same table class, so rows and headers always come from one source.
        if (tabKey.equals("tab_shoesmen")) {
            return ShoeSizeMmTable.getSizeTable();
        }
        if (tabKey.equals("tab_shoeswomen")) {
            return ShoeSizeCmTable.getSizeTable();
        }
        if (tabKey.equals("tab_shoeskids")) {
            return ShoeSizeInchTable.getSizeTable();
        }
        if (tabKey.equals("tab_clothingmen")) {
            return SuitSizeTable.getSizeRows();
        }
        if (tabKey.equals("tab_clothingwomen")) {
            return DressSizeTable.getSizeRows();
        }
        if (tabKey.equals("tab_hat")) {
            return HatSizeTable.getSizeTable();
        }
        if (tabKey.equals("tab_ring")) {
            return RingSizeTable.getSizeTable();
        }
        if (tabKey.equals("tab_binary")) {
            return AsciiTable.getTable();
        }
        if (tabKey.equals("tab_awg")) {
            return WireGauge.getGaugeTable();
        }
        if (tabKey.equals("tab_hardness")) {
            return HardnessTable.getTable();
        }
        if (tabKey.equals("tab_number")) {
            return NumeralSystems.getNumeralTable();
        }
        // null covers every list tab, such as temperature or currency, as well as unknown keys.
        return null;
    }

    /**
     * Returns the header labels of the table tab, the same arrays describe joins into its note, or
     * null for any other key.
     */
    protected String[] getColumnHeaders() {
        if (tabKey.equals("tab_shoesmen")) {
            return ShoeSizeMmTable.getRegionLabels();
        }
        if (tabKey.equals("tab_shoeswomen")) {
            return ShoeSizeCmTable.getRegionLabels();
        }
        if (tabKey.equals("tab_shoeskids")) {
            return ShoeSizeInchTable.getRegionLabels();
        }
        if (tabKey.equals("tab_clothingmen")) {
            return SuitSizeTable.getRegionNames();
        }
        if (tabKey.equals("tab_clothingwomen")) {
            return DressSizeTable.getRegionNames();
        }
        if (tabKey.equals("tab_hat")) {
            return HatSizeTable.getRegionNames();
        }
        if (tabKey.equals("tab_ring")) {
            return RingSizeTable.getRegionLabels();
        }
        if (tabKey.equals("tab_binary")) {
            return AsciiTable.getColumnNames();
        }
        if (tabKey.equals("tab_awg")) {
            return WireGauge.getUnits();
        }
        if (tabKey.equals("tab_hardness")) {
            return HardnessTable.getScaleNames();
        }
        if (tabKey.equals("tab_number")) {
            return NumeralSystems.getNumeralHeaders();
        }
        // null here mirrors getTable, which returns null for the same keys.
        return null;
    }
}
