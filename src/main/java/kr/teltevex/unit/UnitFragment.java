/*
 * Runs a four-tab unit converter for length, area, mass and volume inside an Android fragment. The
 * user types a value on an on-screen keypad. Each key press updates the current tab's NumericValue
 * and then rebuilds the list: the value is converted to a base unit, and from there to every unit
 * the tab offers. onStart builds the per-country unit lists after onActivityCreated has wired the
 * views, so the first real refresh comes in onResume through clampSelection. The chosen tab and
 * each tab's unit index are read from SharedPreferences in onCreate and written back in onStop.
 */
package kr.teltevex.unit;

import android.app.AlertDialog;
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

import kr.teltevex.unit.convert.CategoryConverter;

import java.util.ArrayList;
import java.util.Locale;

import kr.teltevex.unit.convert.LocaleCode;
import kr.teltevex.unit.convert.UnitConverter;
import kr.teltevex.unit.convert.UnitConverter2;
import kr.teltevex.unit.list.ListItem;
import kr.teltevex.unit.list.RowTouchListener;
import kr.teltevex.unit.list.UnitRowAdapter;

/**
 * Handles every click on its own views through the single onClick switch. The state is kept per
 * tab, in parallel arrays indexed by selectedTab: 0 length, 1 area, 2 mass, 3 volume. The arrays
 * are units, selections, values and inputCleared, and all of them need four entries.
 */
public class UnitFragment extends Fragment implements View.OnClickListener
{
  /**
   * The result list. Its layout manager is set to a LinearLayoutManager in onActivityCreated, and
   * refreshDisplay relies on that when it casts for an offset scroll.
   */
  private RecyclerView list;
  private RecyclerView.Adapter adapter;
  /**
   * The backing list shared with the adapter. rebuildRows clears and refills it in place, so the
   * adapter keeps the same list object. The touch callbacks index into it by adapter position.
   */
  private ArrayList<ListItem> rows = new ArrayList<>();
  /**
   * One flag per tab. When the keypad is first opened on a tab, the flag lets that tab's value be
   * reset to "0" once. After that, reopening the keypad keeps what was typed.
   */
  private boolean[] inputCleared = {false, false, false, false};

  private TextView input;
  private TextView selector;

  /**
   * The editor is taken once in onCreate and reused in onStop. Nothing is written until apply is
   * called there.
   */
  private SharedPreferences prefs;
  private SharedPreferences.Editor prefsEditor;

  private LinearLayout[] tabLayouts;
  private ImageView[] tabImages;
  private TextView[] tabLabels;
  private TextView formula;

  /**
   * Static, so hideKeypad can be static as well. The flag and the view are shared by every
   * instance of this fragment, and onResume re-reads the flag from the view.
   */
  private static LinearLayout keypad;
  private static boolean keypadVisible;
  private TextView pointButton;
  private TextView equalButton;
  private FragmentActivity activity;
  /**
   * Placeholder lists of ten blanks per tab. onStart replaces each row with the unit list for the
   * device's country code, and those lists have different lengths. That is why any stored index is
   * checked against the current length by clampSelection.
   */
  private String[][] units = {
      {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
      {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
      {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "},
      {" ", " ", " ", " ", " ", " ", " ", " ", " ", " "}
  };
  /**
   * Each row is one tab. Columns are picked by SmartUnit.selectedIconStyle for the selected tab and
   * SmartUnit.unselectedIconStyle for the others, so both must stay within 0–4.
   */
  private int[][] tabIcons = {
      {R.drawable.unit_length, R.drawable.unit_length_og, R.drawable.unit_length_dark, R.drawable.unit_length_gray, R.drawable.unit_length_light},
      {R.drawable.unit_area, R.drawable.unit_area_og, R.drawable.unit_area_dark, R.drawable.unit_area_gray, R.drawable.unit_area_light},
      {R.drawable.unit_weight, R.drawable.unit_weight_og, R.drawable.unit_weight_dark, R.drawable.unit_weight_gray, R.drawable.unit_weight_light},
      {R.drawable.unit_volume, R.drawable.unit_volume_og, R.drawable.unit_volume_dark, R.drawable.unit_volume_gray, R.drawable.unit_volume_light}
  };
  /**
   * Index of the active tab, from 0 to 3. onCreate restores it from the "tab0_selected"
   * preference, and onStop saves it back under the same key.
   */
  private int selectedTab = 0;
  /**
   * The unit index currently chosen on each tab. Mass starts at 1, the same default that onCreate
   * passes to prefs.getInt for "tab_weight".
   */
  private int[] selections = {0, 0, 1, 0};
  /**
   * The row that currently shows the highlight. A tap moves only this value, while a long press or
   * the dialog commits a new entry in selections. rebuildRows resets it to the committed index.
   */
  private int lastSelection = 0;

  /**
   * The typed value per tab, kept both as display text and as a number. Each starts as "1" so the
   * list shows one of the selected unit before anything is typed.
   */
  private NumericValue[] values = {
      new NumericValue("1", 1),
      new NumericValue("1", 1),
      new NumericValue("1", 1),
      new NumericValue("1", 1)
  };

  /**
   * Redraws the whole tab: the rows, the scroll position, the input text, the selector label, the
   * point-key icon and the formula hint. The scrollTo value is the row to bring into view. A
   * positive top keeps that row at the same pixel offset, so a long-pressed row does not jump.
   */
  private void refreshDisplay(int scrollTo, int top)
  {
    try
    {
      // Must run before the scroll. The scroll positions refer to the rows that rebuildRows has
      // just written into the list.
      rebuildRows();

      if (list != null)
      {
        // scrollToPositionWithOffset exists only on LinearLayoutManager, so the cast depends on
        // the manager set in onActivityCreated.
        if (top > 0)
          ((LinearLayoutManager)list.getLayoutManager()).scrollToPositionWithOffset(scrollTo, top);
        else
          list.getLayoutManager().scrollToPosition(scrollTo);
      }

      if (input != null) input.setText(values[selectedTab].text);

      if (selector != null) selector.setText(units[selectedTab][selections[selectedTab]]);

      // Picks the point-key icon for the selected unit. On length, "ft in" gets the feet-inches
      // icon and other units the slash icon. On mass, "lb oz" gets its own icon. The other tabs
      // get a plain decimal point or a comma. These icons match the characters that the
      // tab0_numpoint case sends.
      if (selectedTab == 0)
      {
        // The comma variants follow NumericValue.usesCommaDecimal, so locales that write decimals
        // with a comma see a matching key.
        if (units[0][selections[0]].equals("ft in"))
        {
          if (NumericValue.usesCommaDecimal())
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaftin));
          else
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_ftin));
        }
        else
        {
          if (NumericValue.usesCommaDecimal())
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
          else
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));
        }
      }
      else if (selectedTab == 2)
      {
        if (units[2][selections[2]].equals("lb oz"))
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_lboz));
        else
        {
          if (NumericValue.usesCommaDecimal())
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
          else
            pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));
        }
      }
      else
      {
        if (NumericValue.usesCommaDecimal())
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
        else
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_point));
      }
    }
    catch (ArrayIndexOutOfBoundsException exception)
    {
      // An index past the end of the current list is reset to 0 here. The display is not redrawn
      // in this pass; the next refresh shows the first unit.
      selections[selectedTab] = 0;
      exception.printStackTrace();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }

    // Builds a one-line hint about the selected unit. Numbers in the hint go through
    // NumericValue.formatLocalized, using the current digit setting, so they match the list's
    // formatting. Units with no branch here leave the text empty, which clears the hint.
    if (formula != null)
    {
      String text = "";

      // Matches by exact label. A label added to a country list in onStart without a matching
      // branch here simply shows no hint.
      if (selectedTab == 0) // length
      {
        int digitStyle = SmartUnit.digitKind;
        String selected = units[0][selections[0]];

        if (selected.equals("\u00b5m"))
          text = "1m = " + NumericValue.formatLocalized(1_000_000, digitStyle) + "\u00b5m (micro meter)";
        else if (selected.equals("mm"))
          text = "1cm = 10mm (milli meter)";
        else if (selected.equals("cm"))
          text = "1cm (centi meter) = 10mm";
        else if (selected.equals("dm"))
          text = "1dm (deci meter) = " + NumericValue.formatLocalized(0.1, digitStyle) + "m";
        else if (selected.equals("m"))
          text = "1m (meter) = 100cm" + NumericValue.separator() + "1km = " + NumericValue.formatLocalized(1000, digitStyle) + "m";
        else if (selected.equals("hm"))
          text = "1hm (hecto meter) = 100m";
        else if (selected.equals("km"))
          text = "1km (kilo meter) = " + NumericValue.formatLocalized(1000, digitStyle) + "m";
        else if (selected.equals("inch") || selected.equals("in (Zoll)") || selected.equals("in (pouce)") || selected.equals("in (cal)"))
          text = "1 inch(in) = " + NumericValue.formatLocalized(25.4, digitStyle) + "mm";
        else if (selected.equals("inch (1/n)"))
          text = "3/8in = 0 3/8in => [0] + [./] + [3] + [./] + [8]";
        else if (selected.equals("mil"))
          text = "1 inch = 1000 mils (thousandth of an inch)";
        else if (selected.equals("ft"))
          text = "1 foot(ft) = 12 inches";
        else if (selected.equals("ft in"))
          text = "2ft 3 5/8in => [2] + ['.\"] + [3] + ['.\"] + [5] + ['.\"] + [8]";
        else if (selected.equals("yd"))
          text = "1 yard(yd) = 3ft" + NumericValue.separator() + "1ft = 12in";
        else if (selected.equals("mile"))
          text = "1 mile(mi) ≈ " + NumericValue.formatLocalized(1.609, digitStyle) + "km";
        else if (selected.equals("tommer"))
          text = "1 tommer = " + NumericValue.formatLocalized(26.15, digitStyle) + "mm";
        else if (selected.equals("fod"))
          text = "1 fod = " + NumericValue.formatLocalized(31.385, digitStyle) + "cm";
        else if (selected.equals("fathom"))
          text = "1 fathom = 6 feet";
        else if (selected.equals("NM") || selected.equals("NM (nautical)") || selected.equals("해리") || selected.equals("海里"))
          text = "1 nautical mile (NM) = " + NumericValue.formatLocalized(1.852, digitStyle) + "km";
        else if (selected.equals("Seemeile"))
          text = "1 Seemeile (sm) = " + NumericValue.formatLocalized(1.852, digitStyle) + "km";
        else if (selected.equals("자")) // Korean
          text = "1자 = 1/" + NumericValue.formatLocalized(3.3, digitStyle) + "m";
        else if (selected.equals("尺"))
          text = "1尺 = 1/" + NumericValue.formatLocalized(3.3, digitStyle) + "m = " + NumericValue.formatLocalized(0.303, digitStyle) + "m";
        else if (selected.equals("寸"))
          text = "1尺 = 10寸" + NumericValue.separator() + "1寸 = " + NumericValue.formatLocalized(3.03, digitStyle) + "cm";
        else if (selected.equals("間"))
          text = "1間 = 6尺";
        else if (selected.equals("lieue"))
          text = "1 lieue = " + NumericValue.formatLocalized(4.4448, digitStyle) + "km";
        else if (selected.equals("legua"))
          text = "1 legua = " + NumericValue.formatLocalized(5.572, digitStyle) + "km";
        else if (selected.equals("mil (SE)"))
          text = "1 mil(Swedish) = 10km";
        else if (selected.equals("mil (DK)"))
          text = "1 mil(Danish) = " + NumericValue.formatLocalized(7532.48, digitStyle) + "m";
        else if (selected.equals("hand"))
          text = "1 hand = 4 inches" + NumericValue.separator() + NumericValue.formatLocalized(1.1, digitStyle) + "h = 5 inches";
        else if (selected.equals("chain"))
          text = "1 chain = 22 yards" + NumericValue.separator() + "1 mile = 80 chains";
        else if (selected.equals("link"))
          text = "1 link = " + NumericValue.formatLocalized(0.01, digitStyle) + " chains = " + NumericValue.formatLocalized(0.22, digitStyle) + " yards";
        else if (selected.equals("rod"))
          text = "1 rod = 5 1/2 yards";
        else if (selected.equals("vara"))
          text = "1 vara = " + NumericValue.formatLocalized(0.8359, digitStyle) + "m";
        else if (selected.equals("U.S. Survey foot"))
          text = "1 U.S. Survey foot = 1200/3937 meters";
      }
      else if (selectedTab == 1) // area
      {
        // The area hints use the same pattern. Several labels that share one conversion in
        // rebuildRows, such as 평, 坪 and py, each get their own branch here with identical numbers.
        int digitStyle = SmartUnit.digitKind;
        String selected = units[1][selections[1]];

        if (selected.equals("cm²"))
          text = "1m² = 100cm x 100cm = " + NumericValue.formatLocalized(10_000, digitStyle) + "cm²";
        else if (selected.equals("dm²"))
          text = "1dm² = " + NumericValue.formatLocalized(0.1, digitStyle) + "m x " + NumericValue.formatLocalized(0.1, digitStyle) + "m";
        else if (selected.equals("m²"))
          text = "1m² = 1m x 1m";
        else if (selected.equals("1/m²"))
          text = "per unit Area : 100m² <-> " + NumericValue.formatLocalized(0.01, digitStyle) + "/m²";
        else if (selected.equals("a") || selected.equals("ar")) // 1 hectare = 100 a
          text = "1 are(a, ar) = 10m x 10m = 100m²";
        else if (selected.equals("dunam"))
          text = "1 dunam = " + NumericValue.formatLocalized(1000, digitStyle) + "m²";
        else if (selected.equals("ha"))
          text = "1 hectare(ha) = 100m x 100m";
        else if (selected.equals("km²"))
          text = "1km² = " + NumericValue.formatLocalized(1000, digitStyle) + "m x " + NumericValue.formatLocalized(1000, digitStyle) + "m";
        else if (selected.equals("mm²"))
          text = "1m² = " + NumericValue.formatLocalized(1000, digitStyle) + "mm x " + NumericValue.formatLocalized(1000, digitStyle) + "mm";
        else if (selected.equals("in²"))
          text = "1in² = " + NumericValue.formatLocalized(25.4, digitStyle) + "mm x " + NumericValue.formatLocalized(25.4, digitStyle) + "mm";
        else if (selected.equals("ft²"))
          text = "1ft² = 12in x 12in";
        else if (selected.equals("1/ft²"))
          text = "per unit Area : 100ft² <-> " + NumericValue.formatLocalized(0.01, digitStyle) + "/ft²";
        else if (selected.equals("yd²"))
          text = "1yd² = 3ft x 3ft";
        else if (selected.equals("Gunta"))
          text = "1 Gunta = 121yd²" + NumericValue.separator() + "1 Gunta=" + NumericValue.formatLocalized(2.5, digitStyle) + "Cents";
        else if (selected.equals("Cent (dismil)"))
          text = "1 acre = 100 Cents = 100 dismil";
        else if (selected.equals("Bigha (Kaccha)"))
          text = "1 Kaccha Bigha = 9075ft²";
        else if (selected.equals("acre"))
          text = "1 acre(ac) = " + NumericValue.formatLocalized(43560, digitStyle) + "ft²";
        else if (selected.equals("mile²"))
          text = "1 mile(mi) ≈ " + NumericValue.formatLocalized(1.6, digitStyle) + "km";
        else if (selected.equals("평"))
          text = "1평 = " + NumericValue.formatLocalized(3.3058, digitStyle) + "m²";
        else if (selected.equals("坪"))
          text = "1坪 = " + NumericValue.formatLocalized(3.3058, digitStyle) + "m²";
        else if (selected.equals("py"))
          text = "1py = " + NumericValue.formatLocalized(3.3058, digitStyle) + "m²";
        else if (selected.equals("畳 (江戸間)"))
          text = "0.44坪 (団地間), 0.50坪 (中京間), 0.55坪 (京間)";
        else if (selected.equals("反"))
          text = "1反 = 300坪";
        else if (selected.equals("町歩"))
          text = "1町歩 = 10反 = 3000坪";
        else if (selected.equals("ตารางวา")) // Thai Wa
          text = "1 ตารางวา = 4m²";
        else if (selected.equals("ไร่")) // Thai Rai
          text = "1 ไร่ = 400 ตารางวา" + NumericValue.separator() + "1 ตารางวา = 4m²";
        else if (selected.equals("square")) // Australian
          text = "1 square = 100ft²";
        else if (selected.equals("rood"))
          text = "1 acre = 4 roods";
        else if (selected.equals("perch²"))
          text = "1 rood = 40 perch²";
        else if (selected.equals("nöl"))
          text = "1 négyszögöl(nöl) = " + NumericValue.formatLocalized(3.59665, digitStyle) + "m²";
        else if (selected.equals("kh"))
          text = "1 katasztrális hold(kh) = " + NumericValue.formatLocalized(5754.642, digitStyle) + "m²";
        else if (selected.equals("cuerda"))
          text = "1 Spanish acre(cuerda) ≈ " + NumericValue.formatLocalized(3930.39, digitStyle) + "m²";
        else if (selected.equals("marla"))
          text = "1 original marla = 9 karm = " + NumericValue.formatLocalized(272.25, digitStyle) + "ft²";
        else if (selected.equals("kanal"))
          text = "1 kanal = 20 marlas";
        else if (selected.equals("manzana"))
          text = "1 manzana ≈ " + NumericValue.formatLocalized(7000, digitStyle) + "m²";
        else if (selected.equals("arpent²"))
          text = "1 arpent carré ≈ " + NumericValue.formatLocalized(3419, digitStyle) + "m²";
        else if (selected.equals("vara²"))
          text = "1 vara cuadrada ≈ " + NumericValue.formatLocalized(0.6987, digitStyle) + "m²";
        else if (selected.equals("feddan"))
          text = "1 feddan = 24 kirat = " + NumericValue.formatLocalized(4200, digitStyle) + "m²";
      }
      else if (selectedTab == 2) // mass
      {
        // The mass hints. Different spellings of the same unit across country lists, for example
        // the tonne and ton labels, are grouped into one branch with ||.
        int digitStyle = SmartUnit.digitKind;
        String selected = units[2][selections[2]];

        if (selected.equals("\u00b5g"))
          text = "1g = " + NumericValue.formatLocalized(1_000_000, digitStyle) + "\u00b5g (micro gram)";
        else if (selected.equals("mg"))
          text = "1g = " + NumericValue.formatLocalized(1000, digitStyle) + "mg";
        else if (selected.equals("g"))
          text = "1 gram(g) = " + NumericValue.formatLocalized(1000, digitStyle) + "mg" + NumericValue.separator() + "1kg = " + NumericValue.formatLocalized(1000, digitStyle) + "g";
        else if (selected.equals("dag") || selected.equals("dkg"))
          text = "1 dekagram (dkg-dag) = 10g";
        else if (selected.equals("kg"))
          text = "1kg = " + NumericValue.formatLocalized(1000, digitStyle) + "g";
        else if (selected.equals("q"))
          text = "1 quintal(q) = 100kg";
        else if (selected.equals("qq"))
          text = "1 quintale(qq) = 100lb";
        else if (selected.equals("tonne") || selected.equals("tonne (metric)"))
          text = "1 tonne(t) = 1 metric ton = " + NumericValue.formatLocalized(1000, digitStyle) + "kg";
        else if (selected.equals("ton (UK)") || selected.equals("ton (UK, long)"))
          text = "1ton(UK) = 1 long ton = " + NumericValue.formatLocalized(2240, digitStyle) + " pounds";
        else if (selected.equals("ton (US)") || selected.equals("ton (US, short)"))
          text = "1ton(US) = 1ton = 1 short ton = " + NumericValue.formatLocalized(2000, digitStyle) + " pounds";
        else if (selected.equals("grain"))
          text = "1 pound = " + NumericValue.formatLocalized(7000, digitStyle) + " grains(gr)";
        else if (selected.equals("oz"))
          text = "1 pound = 16 ounces = " + NumericValue.formatLocalized(7000, digitStyle) + " grains";
        else if (selected.equals("lb (pound)") || selected.equals("lb (파운드)") || selected.equals("lb (ポンド)") || selected.equals("lb (磅)"))
          text = "1 pound(lb) = 16 ounces = " + NumericValue.formatLocalized(7000, digitStyle) + " grains";
        else if (selected.equals("lb oz"))
          text = "3lb 12oz => [3] + [lb oz] + [1][2]";
        else if (selected.equals("oz t"))
          text = "1 troy ounce(oz t) = 480 grains = 20dwt";
        else if (selected.equals("dwt"))
          text = "1oz t = 20 pennyweights(dwt)";
        else if (selected.equals("carat") || selected.equals("캐럿") || selected.equals("カラット"))
          text = "1 carat = " + NumericValue.formatLocalized(0.2, digitStyle) + "g";
        else if (selected.equals("돈"))
          text = "1돈 = " + NumericValue.formatLocalized(3.75, digitStyle) + "g";
        else if (selected.equals("냥"))
          text = "1냥 = 10돈 = " + NumericValue.formatLocalized(37.5, digitStyle) + "g";
        else if (selected.equals("両"))
          text = "1両 = 10匁 = " + NumericValue.formatLocalized(37.5, digitStyle) + "g";
        else if (selected.equals("貫"))
          text = "1貫 = 100両 = " + NumericValue.formatLocalized(3.75, digitStyle) + "kg";
        else if (selected.equals("stone (UK)"))
          text = "1stone(UK) = 14 pounds";
        else if (selected.equals("cwt"))
          text = "1 hundredweight(cwt) = 8stones(UK)";
        else if (selected.equals("lb t"))
          text = "1 troy pound(lb t) = " + NumericValue.formatLocalized(5760, digitStyle) + " grains = 12 oz t";
        else if (selected.equals("tola"))
          text = "1 tola = 180 troy grains";
        else if (selected.equals("ratti"))
          text = "1 ratti = " + NumericValue.formatLocalized(0.182, digitStyle) + "g";
        else if (selected.equals("catty"))
          text = "1catty = 1 1/3 pounds";
        else if (selected.equals("斤"))
          text = "1斤 = 16兩 = 600g";
        else if (selected.equals("兩") || selected.equals("tael"))
          text = "1兩 = 1/16斤";
        else if (selected.equals("slug"))
          text = "1 slug = 1 lbf·s²/ft = " + NumericValue.formatLocalized(14.594, digitStyle) + "kg";
      }
      else if (selectedTab == 3) // volume
      {
        // Volume hints come from UnitConverter2.volumeNote rather than from inline branches, and
        // the unit list comes from the same class in onStart.
        String selected = units[3][selections[3]];

        text = UnitConverter2.volumeNote(selected, SmartUnit.digitKind);
      }
      else
        return;

      // Only reached for tabs 0 to 3. Any other selectedTab has returned above without touching
      // the hint.
      formula.setText(text);
    }
  }

  /**
   * Fills rows with the current value shown in every unit of the active tab. First, the typed
   * value in the selected unit goes to a base quantity: metres, square metres, grams or litres.
   * Then each unit's branch scales that base, and a row is added for each unit. Example on length:
   * 1 ft gives a base of 0.3048 m, so the cm row is 0.3048 × 100 = 30.48 and the inch row is
   * 0.3048 / 25.4 × 1000 = 12.
   */
  private void rebuildRows()
  {
    double base;

    try
    {
      // Each converter takes the selected unit's label and the typed number. The index into units
      // can fail when a stored selection is longer than the list onStart built for this country.
      if (selectedTab == 0)
        base = UnitConverter.toMeters(units[0][selections[0]], values[0].value);
      else if (selectedTab == 1)
        base = CategoryConverter.areaToSquareMeters(units[1][selections[1]], values[1].value);
      else if (selectedTab == 2)
        base = UnitConverter2.massToGrams(units[2][selections[2]], values[2].value);
      else
        base = UnitConverter2.volumeToLiters(units[3][selections[3]], values[3].value);
    }
    catch (ArrayIndexOutOfBoundsException exception)
    {
      // Recovers by choosing the first unit and a base of zero, so every row is built from 0
      // instead of leaving the list unchanged.
      selections[selectedTab] = 0;
      input.setText("0");
      selector.setText(units[selectedTab][0]);
      base = 0.0;
    }

    double converted;

    int digitStyle = SmartUnit.digitKind;
    Locale locale = Locale.getDefault();
    // While the rows are formatted with a fixed digit setting, the default locale is switched to
    // US. It must be restored at the end of this method on every path that reaches it.
    if (digitStyle > 0) Locale.setDefault(Locale.US);

    // Cleared in place because the adapter holds this same list. The loop below then writes
    // exactly one row per unit.
    rows.clear();

    // Row i belongs to units[selectedTab][i], so adapter positions and unit indices line up. The
    // long-press and dialog handlers depend on that.
    for (int i = 0; i < units[selectedTab].length; i++)
    {
      if (selectedTab == 0) // length
      {
        String currentUnit = units[0][i];

        // Length factors turn metres into the row's unit. Multiplying by 1000 after dividing by a
        // millimetre length converts the metre base to millimetres first. For example, 1 m gives 1
        // / 25.4 × 1000 ≈ 39.37 inches.
        if (currentUnit.equals("\u00b5m"))
          converted = base * 1_000_000;
        else if (currentUnit.equals("mm"))
          converted = base * 1000;
        else if (currentUnit.equals("cm"))
          converted = base * 100;
        else if (currentUnit.equals("dm"))
          converted = base * 10;
        else if (currentUnit.equals("m"))
          converted = base * 1;
        else if (currentUnit.equals("hm"))
          converted = base / 100;
        else if (currentUnit.equals("km"))
          converted = base / 1000;
        else if (currentUnit.equals("inch") || currentUnit.equals("in (Zoll)") || currentUnit.equals("in (pouce)") || currentUnit.equals("in (cal)") || currentUnit.equals("inch (1/n)"))
          converted = base / 25.4 * 1000;
        else if (currentUnit.equals("mil"))
          converted = base / 25.4 * 1000 * 1000;
        else if (currentUnit.equals("ft") || currentUnit.equals("ft in")) // 1 feet = 0.3048 meters.
          converted = base / 304.8 * 1000;
        else if (currentUnit.equals("yd"))
          converted = base / 914.4000000000001 * 1000;
        else if (currentUnit.equals("mile"))
          converted = base / 1609.344;
        else if (currentUnit.equals("tommer"))
          converted = base / 26.15 * 1000;
        else if (currentUnit.equals("fod"))
          converted = base / 0.31385;
        else if (currentUnit.equals("fathom"))
          converted = base / 1828.8000000000002 * 1000;
        else if (currentUnit.equals("NM") || currentUnit.equals("NM (nautical)") || currentUnit.equals("해리") || currentUnit.equals("海里") || currentUnit.equals("Seemeile"))
          converted = base / 1852;
        else if (currentUnit.equals("자") || currentUnit.equals("尺"))
          converted = base * 3.3;
        else if (currentUnit.equals("寸"))
          converted = base * 33;
        else if (currentUnit.equals("間"))
          converted = 3.3 * base / 6;
        else if (currentUnit.equals("lieue"))
          converted = base / 4444.8;
        else if (currentUnit.equals("legua"))
          converted = base / 5572;
        else if (currentUnit.equals("mil (SE)"))
          converted = base / 10000;
        else if (currentUnit.equals("mil (DK)"))
          converted = base / 7532.48;
        else if (currentUnit.equals("hand")) // 1 hand: 4 inches
        {
          // hands notation: the digit after the point counts the remaining inches
          double inches = base / 25.4 * 1000 + 0.00000001;
          // Example: 0.4572 m is 18 inches, giving hands = 4 and rest = 2, so the row reads 4.2. A
          // rest of 3.5 or more rounds up to the next whole hand: 15.8 inches gives 3 + 1.0 = 4.0.
          double rest = inches % 4;
          int hands = (int)(inches / 4);

          // Each step of one inch around the whole numbers 0 to 3 picks the tenth digit, so the
          // fraction is only ever .0 to .3. The tiny amount added to inches above keeps an exact
          // multiple of 4 from landing just below it.
          if (rest < 0.5)
            converted = hands;
          else if (rest < 1.5)
            converted = hands + 0.1;
          else if (rest < 2.5)
            converted = hands + 0.2;
          else if (rest < 3.5)
            converted = hands + 0.3;
          else
            converted = hands + 1.0;
        }
        else if (currentUnit.equals("chain"))
          converted = base / 20116.800000000003 * 1000;
        else if (currentUnit.equals("link"))
          converted = base / 20116.800000000003 * 100_000;
        else if (currentUnit.equals("rod"))
          converted = base / 5029.2 * 1000;
        else if (currentUnit.equals("vara"))
          converted = base / 0.8359;
        else if (currentUnit.equals("U.S. Survey foot"))
          converted = base / 1200D * 3937;
        else
          converted = base;
      }
      else if (selectedTab == 1) // area
      {
        // Area factors work from square metres. The reciprocal entries divide into the base, so
        // with a base of 100 m² the "1/m²" row is 0.01, as the hint shows. A zero base gives
        // Infinity under Java double division.
        String currentUnit = units[1][i];

        // The imperial rows convert through square millimetres. For example, 1 m² / 92903.04 × 1
        // 000 000 ≈ 10.764 ft², and acre divides that by 43560 square feet per acre.
        if (currentUnit.equals("cm²"))
          converted = base * 10000;
        else if (currentUnit.equals("dm²"))
          converted = base * 100;
        else if (currentUnit.equals("m²"))
          converted = base * 1;
        else if (currentUnit.equals("1/m²"))
          converted = 1 / base;
        else if (currentUnit.equals("a") || currentUnit.equals("ar"))
          converted = base / 100;
        else if (currentUnit.equals("dunam"))
          converted = base / 1000;
        else if (currentUnit.equals("ha"))
          converted = base / 10000;
        else if (currentUnit.equals("km²"))
          converted = base / 1_000_000;
        else if (currentUnit.equals("mm²"))
          converted = base * 1_000_000;
        else if (currentUnit.equals("in²"))
          converted = base / 645.16 * 1_000_000;
        else if (currentUnit.equals("ft²"))
          converted = base / 92903.04000000001 * 1_000_000;
        else if (currentUnit.equals("1/ft²"))
          converted = 0.09290304 / base;
        else if (currentUnit.equals("yd²"))
          converted = base / 836127.36 * 1_000_000;
        else if (currentUnit.equals("Gunta"))
          converted = base / 836127.36 * 1_000_000 / 121;
        else if (currentUnit.equals("Cent (dismil)"))
          converted = base / 92903.04000000001 * 100_000_000 / 43560;
        else if (currentUnit.equals("Bigha (Kaccha)"))
          converted = base / 92903.04000000001 * 1_000_000 / 9075;
        else if (currentUnit.equals("acre"))
          converted = base / 92903.04000000001 * 1_000_000 / 43560;
        else if (currentUnit.equals("mile²"))
          converted = base / 2.589988110336E06;
        else if (currentUnit.equals("평") || currentUnit.equals("坪") || currentUnit.equals("py"))
          converted = 0.3025 * base;
        else if (currentUnit.equals("畳 (江戸間)"))
          converted = base / 1.5488;
        else if (currentUnit.equals("反"))
          converted = 0.3025 * base / 300;
        else if (currentUnit.equals("町歩"))
          converted = 0.3025 * base / 3000;
        else if (currentUnit.equals("ตารางวา"))
          converted = base / 4;
        else if (currentUnit.equals("ไร่"))
          converted = base / 4 / 400;
        else if (currentUnit.equals("square"))
          converted = base / 92903.04000000001 * 10000;
        else if (currentUnit.equals("rood"))
          converted = base / 92903.04000000001 * 1_000_000 / 43560 * 4;
        else if (currentUnit.equals("perch²"))
          converted = base / 92903.04000000001 * 1_000_000 / 43560 * 160;
        else if (currentUnit.equals("nöl"))
          converted = base / 3.59665125;
        else if (currentUnit.equals("kh"))
          converted = base / 5754.642;
        else if (currentUnit.equals("cuerda"))
          converted = base / 3930.395625;
        else if (currentUnit.equals("marla"))
          converted = base / 25.29285264;
        else if (currentUnit.equals("kanal"))
          converted = base / 25.29285264 / 20;
        else if (currentUnit.equals("manzana"))
          converted = base / 6987.37169025;
        else if (currentUnit.equals("arpent²"))
          converted = base / 3418.74;
        else if (currentUnit.equals("vara²"))
          converted = base / 0.69872881;
        else if (currentUnit.equals("feddan"))
          converted = base / 4200;
        else
          converted = base;
      }
      else if (selectedTab == 2) // mass
      {
        // Mass factors work from grams and mostly go through 453.59237 g per pound. For example,
        // 1000 g gives kg 1, lb ≈ 2.2046 and oz ≈ 35.27.
        String currentUnit = units[2][i];

        // "lb oz" shares the pound branch, so its converted value is decimal pounds. The lb oz
        // block below splits that into pounds and ounces.
        if (currentUnit.equals("\u00b5g"))
          converted = base * 1_000_000;
        else if (currentUnit.equals("mg"))
          converted = base * 1000;
        else if (currentUnit.equals("g"))
          converted = base * 1;
        else if (currentUnit.equals("dag") || currentUnit.equals("dkg"))
          converted = base / 10;
        else if (currentUnit.equals("kg"))
          converted = base / 1000;
        else if (currentUnit.equals("tonne") || currentUnit.equals("tonne (metric)"))
          converted = base / 1_000_000;
        else if (currentUnit.equals("ton (UK)") || currentUnit.equals("ton (UK, long)"))
          converted = base / 453.59237 / 2240;
        else if (currentUnit.equals("ton (US)") || currentUnit.equals("ton (US, short)"))
          converted = base / 453.59237 / 2000;
        else if (currentUnit.equals("grain"))
          converted = base / 453.59237 * 7000;
        else if (currentUnit.equals("oz"))
          converted = base / 28.349523125;
        else if (currentUnit.equals("lb (pound)") || currentUnit.equals("lb (파운드)") || currentUnit.equals("lb (ポンド)") || currentUnit.equals("lb (磅)") || currentUnit.equals("lb oz"))
          converted = base / 453.59237;
        else if (currentUnit.equals("q"))
          converted = base / 100000;
        else if (currentUnit.equals("qq"))
          converted = base / 45359.237;
        else if (currentUnit.equals("carat") || currentUnit.equals("캐럿") || currentUnit.equals("カラット"))
          converted = base / 0.2;
        else if (currentUnit.equals("돈"))
          converted = base / 3.75;
        else if (currentUnit.equals("냥") || currentUnit.equals("両"))
          converted = base / 37.5;
        else if (currentUnit.equals("貫"))
          converted = base / 3750;
        else if (currentUnit.equals("stone (UK)"))
          converted = base / 6350.293180000001;
        else if (currentUnit.equals("cwt"))
          converted = base / 50802.345440000005;
        else if (currentUnit.equals("dwt"))
          converted = base / 10886.21688 * 7000;
        else if (currentUnit.equals("oz t"))
          converted = base / 453.59237 * 7000 / 480;
        else if (currentUnit.equals("lb t"))
          converted = base / 453.59237 * 7000 / 5760;
        else if (currentUnit.equals("catty"))
          converted = base / 453.59237 / 4 * 3;
        else if (currentUnit.equals("斤"))
          converted = base / 600;
        else if (currentUnit.equals("兩") || currentUnit.equals("tael"))
          converted = base / 453.59237 / 4 * 48;
        else if (currentUnit.equals("tola"))
          converted = base / 453.59237 * 7000 / 180;
        else if (currentUnit.equals("ratti"))
          converted = base / 0.182;
        else if (currentUnit.equals("slug"))
          converted = base / 14593.903;
        else
          converted = base;
      }
      else // volume
      {
        // Volume factors work from litres. For example, a 1 L base gives 1000 in the ml rows and 1
        // / 3785.411784 × 1000 ≈ 0.2642 in the US gallon rows.
        String currentUnit = units[3][i];

        // Several spellings of millilitre and litre appear across country lists, so each group of
        // labels shares one branch.
        if (currentUnit.equals("mℓ (cc)") || currentUnit.equals("ml (cc)") || currentUnit.equals("ml"))
          converted = base * 1000;
        else if (currentUnit.equals("cl"))
          converted = base * 100;
        else if (currentUnit.equals("dℓ") || currentUnit.equals("dl"))
          converted = base * 10;
        else if (currentUnit.equals("ℓ") || currentUnit.equals("L") || currentUnit.equals("dm³") || currentUnit.equals("L (liter)") || currentUnit.equals("L (litre)") || currentUnit.equals("ℓ (リットル)"))
          converted = base * 1;
        else if (currentUnit.equals("1/L"))
          converted = 1 / base;
        else if (currentUnit.equals("hl"))
          converted = base / 100;
        else if (currentUnit.equals("mm³"))
          converted = base * 1_000_000;
        else if (currentUnit.equals("cm³"))
          converted = base * 1000;
        else if (currentUnit.equals("m³"))
          converted = base / 1000;
        else if (currentUnit.equals("in³"))
          converted = base / 16.387064 * 1000;
        else if (currentUnit.equals("ft³"))
          converted = base / 2.8316846592000004E07 * 1_000_000;
        else if (currentUnit.equals("yd³"))
          converted = base / 7.64554857984E08 * 1_000_000;
        else if (currentUnit.equals("gal (UK)") || currentUnit.equals("gal (英)"))
          converted = base / 4546.089987027647 * 1000;
        else if (currentUnit.equals("gal (US)") || currentUnit.equals("gal (美)") || currentUnit.equals("gal (米)"))
          converted = base / 3785.411784 * 1000;
        else if (currentUnit.equals("bbl") || currentUnit.equals("bbl (oil)"))
          converted = base / 158987.294928 * 1000;
        else if (currentUnit.equals("bbl (fluid)"))
          converted = base / 119240.471196 * 1000;
        else if (currentUnit.equals("合"))
          converted = base / 0.18039;
        else if (currentUnit.equals("되") || currentUnit.equals("升"))
          converted = base / 1.8039;
        else if (currentUnit.equals("말") || currentUnit.equals("斗"))
          converted = base / 18.038999999999998;
        else if (currentUnit.equals("fl oz (UK)"))
          converted = base / 4546.089987027647 * 160000;
        else if (currentUnit.equals("fl oz (US)"))
          converted = base / 3785.411784 * 128000;
        else if (currentUnit.equals("qt (US)"))
          converted = base / 3785.411784 * 1000 * 4;
        else if (currentUnit.equals("pt (UK)"))
          converted = base / 4546.089987027647 * 1000 * 8;
        else if (currentUnit.equals("pt (US)"))
          converted = base / 3785.411784 * 1000 * 8;
        else if (currentUnit.equals("bu\u0219el"))
          converted = base / 36;
        else if (currentUnit.equals("bushel"))
          converted = base / 35239.070166879996 * 1000;
        else if (currentUnit.equals("brass"))
          converted = base / 2.8316846592000004E07 * 10000;
        else if (currentUnit.equals("acre-foot"))
          converted = base / 2.8316846592000004E07 * 1_000_000 / 43560;
        else
          converted = base;
      }

      // Three labels need text that formatNumber cannot produce: fractional inches, feet with
      // inches, and pounds with ounces. Every other unit goes through the generic formatter with
      // the current digit setting.
      if (selectedTab == 0 && units[0][i].equals("inch (1/n)"))
      {
        // The value passed is in decimal inches, because "inch (1/n)" shares the inch factor
        // above. UnitConverter.toFractionalInches turns it into the row text.
        rows.add(new ListItem(UnitConverter.toFractionalInches(converted), units[selectedTab][i], selections[selectedTab] == i));
      }
      else if (selectedTab == 0 && units[0][i].equals("ft in"))
      {
        String text;

        // Values under 0.0013 ft in magnitude are shown as a bare "0" rather than a split of feet
        // and inches.
        if (Math.abs(converted) < 0.0013)
          text = "0";
        else
        {
          // nudge against floating-point truncation
          if (converted < 0)
            converted -= 0.000000000000004;
          else
            converted += 0.000000000000004;

          // A cast to long truncates toward zero, so for -0.5 ft whole is 0 and the sign is lost;
          // the check below restores it. Example: 2.25 ft gives whole 2 and a remainder of 0.25 ×
          // 12 = 3 inches.
          long whole = (long)converted;
          float remainder = (float)(converted - whole);
          remainder *= 12.0f;
          String inchText = UnitConverter.toFractionalInches(remainder);

          // The sign is carried by whole, so it is stripped from the inch part. Example: −1.5 ft
          // gives whole −1 and a remainder of −0.5 × 12 = −6, which becomes 6 and then "-1' "
          // followed by the inch text.
          if (converted < 0) inchText = inchText.replace("-", "");

          if (converted < 0 && converted > -1)
            text = "-" + whole + "' " + inchText;
          else
            text = whole + "' " + inchText;
        }

        rows.add(new ListItem(text, units[selectedTab][i], selections[selectedTab] == i));
      }
      else if (selectedTab == 2 && units[2][i].equals("lb oz")) // lb oz
      {
        String text;

        // The lb oz row shows "0" when the magnitude is below 0.003 lb.
        if (Math.abs(converted) < 0.003)
          text = "0";
        else
        {
          // Same split as ft in, with the same nudge and 16 ounces to the pound. Example: 3.75 lb
          // gives whole 3 and 0.75 × 16 = 12 oz.
          converted += (converted < 0) ? -0.000000000000004 : 0.000000000000004;
          long whole = (long)converted;
          float remainder = (float)(converted - whole);
          remainder *= 16.0f;
          // Ounces are printed with AppUtils.oneDecimalFormat, while the ft in row uses fractional
          // inches.
          String ounceText = AppUtils.oneDecimalFormat.format(remainder);

          if (converted < 0) ounceText = ounceText.replace("-", "");

          // Between 0 and −1, whole is 0 and cannot carry the sign, so a "-" is added. Exactly one
          // pound uses "lb", and any other whole count, including 0 and negatives, uses "lbs".
          if (converted < 0 && converted > -1)
            text = "-" + whole + "lb " + ounceText + "oz";
          else
            text = whole + (whole == 1 ? "lb " : "lbs ") + ounceText + "oz";
        }

        rows.add(new ListItem(text, units[selectedTab][i], selections[selectedTab] == i));
      }
      else
      {
        // The third argument marks the committed unit, so that row is drawn highlighted.
        rows.add(new ListItem(NumericValue.formatNumber(converted, digitStyle), units[selectedTab][i], selections[selectedTab] == i));
      }
    }

    // A blank row follows the units, so the adapter holds one more item than the unit list. Long
    // presses on it are ignored by the length check in onItemLongClick.
    rows.add(new ListItem("", "", false));

    adapter.notifyDataSetChanged();
    // Realigns the highlight with the committed unit. This discards any tap highlight that was not
    // confirmed by a long press.
    lastSelection = selections[selectedTab];

    // Puts back the default locale saved above. Keep this as the last step so that every row
    // above is formatted under the same locale.
    if (digitStyle > 0) Locale.setDefault(locale);
  }

  /**
   * Wires the views that the activity inflated for this fragment. That covers the tab strip, the
   * formula hint, the input and selector, the list with its adapter and touch listener, and every
   * keypad key. Nothing is computed here; the first refresh comes from onResume, after onStart has
   * built the unit lists.
   */
  @Override
  public void onActivityCreated(Bundle state)
  {
    super.onActivityCreated(state);

    try
    {
      // The four tab containers are looked up by id, and each click lands in onClick, which tells
      // them apart by view id.
      tabLayouts = new LinearLayout[4];
      tabLayouts[0] = (LinearLayout)activity.findViewById(R.id.tab0_layout0);
      tabLayouts[0].setOnClickListener(this);
      tabLayouts[1] = (LinearLayout)activity.findViewById(R.id.tab0_layout1);
      tabLayouts[1].setOnClickListener(this);
      tabLayouts[2] = (LinearLayout)activity.findViewById(R.id.tab0_layout2);
      tabLayouts[2].setOnClickListener(this);
      tabLayouts[3] = (LinearLayout)activity.findViewById(R.id.tab0_layout3);
      tabLayouts[3].setOnClickListener(this);

      tabImages = new ImageView[4];
      tabImages[0] = (ImageView)activity.findViewById(R.id.image_length);
      tabImages[1] = (ImageView)activity.findViewById(R.id.image_area);
      tabImages[2] = (ImageView)activity.findViewById(R.id.image_weight);
      tabImages[3] = (ImageView)activity.findViewById(R.id.image_volume);

      tabLabels = new TextView[4];
      tabLabels[0] = (TextView)activity.findViewById(R.id.text_length);
      tabLabels[1] = (TextView)activity.findViewById(R.id.text_area);
      tabLabels[2] = (TextView)activity.findViewById(R.id.text_weight);
      tabLabels[3] = (TextView)activity.findViewById(R.id.text_volume);

      // The hint view is shown only when SmartUnit.adFree is set and the layout had it hidden.
      // Otherwise its visibility is left as the layout defines it.
      formula = activity.findViewById(R.id.tab0_formula);
      if (SmartUnit.adFree && formula != null && formula.getVisibility() == View.GONE) formula.setVisibility(View.VISIBLE);

      // Must run after tabLabels is filled, since it reads and rewrites those four TextViews.
      shortenLabels();

      // Only the active tab is styled here. The other tabs keep their layout defaults until a tab
      // click restyles them.
      tabLayouts[selectedTab].setBackgroundResource(SmartUnit.selectedDrawable);
      tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.selectedIconStyle]);
      tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

      input = activity.findViewById(R.id.tab0_input);
      selector = (TextView)activity.findViewById(R.id.tab0_selector);

      // In landscape the input is not clickable, so the keypad cannot be toggled from it.
      // hideKeypad also does nothing in landscape.
      if (!SmartUnit.isLandscape) input.setOnClickListener(this);
      selector.setOnClickListener(this);

      list = activity.findViewById(R.id.tab0_list);
      list.setHasFixedSize(true);
      list.setItemAnimator(new DefaultItemAnimator());
      // The adapter is built over the shared rows list, so rebuildRows only needs to refill it and
      // notify.
      adapter = new UnitRowAdapter(rows, activity, CurrencyDatabase.themeLayout(R.layout.unit_listrow_og), SmartUnit.dividerColor, 1);
      list.setAdapter(adapter);
      list.setLayoutManager(new LinearLayoutManager(activity));

      // A throwaway LinearLayoutManager is created just to read the default orientation for the
      // divider.
      DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, new LinearLayoutManager(activity).getOrientation());
      itemDecoration.setDrawable(ContextCompat.getDrawable(activity, SmartUnit.dividerDrawable));
      list.addItemDecoration(itemDecoration);

      // A tap only moves the highlight. A long press commits the row as the selected unit and
      // recomputes the display.
      list.addOnItemTouchListener(new RowTouchListener(activity, list, new RowTouchListener.RowClickListener()
      {
        @Override
        public void onItemClick(View view, int position)
        {
          // Tapping the row that is already highlighted does nothing.
          if (position == lastSelection) return; // ignore

          // Both positions are checked against the adapter count, the blank trailing row included,
          // before the old and new rows are touched.
          if (adapter != null && rows != null && position < adapter.getItemCount() && lastSelection < adapter.getItemCount())
          {
            try
            {
              // The new row is highlighted before the old one is cleared, and each change is
              // redrawn on its own with notifyItemChanged.
              rows.get(position).setSelected(true);
              adapter.notifyItemChanged(position);
              rows.get(lastSelection).setSelected(false);
              adapter.notifyItemChanged(lastSelection);
            }
            catch (IndexOutOfBoundsException exception) { exception.printStackTrace(); }
          }

          // Updated even when the bounds check failed, so the next tap compares against this
          // position.
          lastSelection = position;
        }

        @Override
        public void onItemLongClick(View view, int position)
        {
          // A long press on the unit that is already selected and highlighted does nothing. If a
          // tap had moved the highlight elsewhere, a long press on the selected row refreshes and
          // pulls the highlight back.
          if (position == selections[selectedTab] && selections[selectedTab] == lastSelection) return; // ignore

          // Rejects the blank trailing row, whose position equals the unit count.
          if (position < units[selectedTab].length)
          {
            selections[selectedTab] = position;
            // view.getTop() passes the pressed row's pixel offset, so refreshDisplay can keep that
            // row where it was.
            refreshDisplay(position, view.getTop());
            if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          }
        }
      }));

      // Stored in the static field so hideKeypad can reach it without an instance.
      keypad = activity.findViewById(R.id.tab0_keypad);

      ((TextView)activity.findViewById(R.id.tab0_num00)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num0)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num1)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num2)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num3)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num4)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num5)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num6)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num7)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num8)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_num9)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_numback)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_numclear)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_4plus)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_4minus)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_4multiply)).setOnClickListener(this);
      ((TextView)activity.findViewById(R.id.tab0_4divide)).setOnClickListener(this);
      // The equals key is kept so operator keys can show it and the ok key can hide it again.
      equalButton = activity.findViewById(R.id.tab0_4equal);
      equalButton.setOnClickListener(this);
      pointButton = activity.findViewById(R.id.tab0_numpoint);
      pointButton.setOnClickListener(this);

      // Sets the point key before the first refresh. Length and mass show the slash icon. The
      // other tabs change it only for comma locales and otherwise keep the layout's own icon.
      // refreshDisplay later replaces this with the icon for the selected unit.
      if (selectedTab == 0 || selectedTab == 2) // length or mass
      {
        if (NumericValue.usesCommaDecimal())
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
        else
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));
      }
      else
      {
        if (NumericValue.usesCommaDecimal())
          pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_comma));
      }

      // The ok key is wired only in portrait, matching the landscape rule for the input.
      if (!SmartUnit.isLandscape) ((TextView)activity.findViewById(R.id.tab0_numok)).setOnClickListener(this);
    }
    catch (NullPointerException exception) { exception.printStackTrace(); }
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      // Cases that break fall through to clampSelection, which recomputes the display. Cases that
      // return handle their own refresh or need none.
      switch (view.getId())
      {
        // Each tab case restyles the old tab as unselected, then styles the new one, sets a
        // slash-style point icon, and refreshes. That refresh then replaces the icon with the
        // right one for the new tab's unit. Clicking the active tab does nothing.
        case R.id.tab0_layout0:
          if (selectedTab != 0)
          {
            // The tab being left gets the unselected background, the unselectedIconStyle icon column and
            // the unselected colour. The new tab then gets the selectedIconStyle column.
            tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.unselectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);

            selectedTab = 0;

            tabLayouts[0].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

            if (NumericValue.usesCommaDecimal())
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
            else
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));

            // The new tab's stored index may exceed its unit list, so it is clamped before the
            // redraw.
            clampSelection();
            hideKeypad();
          }
          return;
        case R.id.tab0_layout1:
          if (selectedTab != 1)
          {
            tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.unselectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);

            selectedTab = 1;

            tabLayouts[1].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

            if (NumericValue.usesCommaDecimal())
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
            else
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));

            clampSelection();
            hideKeypad();
          }
          return;
        case R.id.tab0_layout2:
          if (selectedTab != 2)
          {
            tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.unselectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);

            selectedTab = 2;

            tabLayouts[2].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

            if (NumericValue.usesCommaDecimal())
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
            else
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));

            clampSelection();
            hideKeypad();
          }
          return;
        case R.id.tab0_layout3:
          if (selectedTab != 3)
          {
            tabLayouts[selectedTab].setBackgroundColor(SmartUnit.highlightColor);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.unselectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.unselectedColor);

            selectedTab = 3;

            tabLayouts[3].setBackgroundResource(SmartUnit.selectedDrawable);
            tabImages[selectedTab].setImageResource(tabIcons[selectedTab][SmartUnit.selectedIconStyle]);
            tabLabels[selectedTab].setTextColor(SmartUnit.selectedColor);

            if (NumericValue.usesCommaDecimal())
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_commaslash));
            else
              pointButton.setBackgroundResource(CurrencyDatabase.darkNumberIcon(R.drawable.num_slash));

            clampSelection();
            hideKeypad();
          }
          return;
        // Toggles the keypad. keypadVisible is taken from the view itself, so it stays correct
        // even if the static flag was stale.
        case R.id.tab0_input:
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          keypadVisible = keypad.getVisibility() == View.INVISIBLE;
          keypad.setVisibility(keypadVisible ? View.VISIBLE : View.INVISIBLE);
          // Clears the value only on the first opening for this tab. The clamp after the switch
          // then shows the 0.
          if (keypadVisible && !inputCleared[selectedTab])
          {
            values[selectedTab].text = "0";
            values[selectedTab].value = 0;
            inputCleared[selectedTab] = true;
          }
          break;
        // Opens a list dialog of the tab's unit labels. Picking one commits that index and redraws
        // the display with no scroll offset.
        case R.id.tab0_selector:
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          // While this dark brown theme is active, the dialog is built under the light theme, and
          // the original theme is put back after the dialog is built.
          if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d) activity.setTheme(R.style.MyTheme_LIGHT);
          try
          {
            // A BadTokenException, which Android throws when the window is no longer valid, is
            // caught so the theme restore below still runs.
            new AlertDialog.Builder(activity).setItems(units[selectedTab], new DialogInterface.OnClickListener()
            {
              @Override
              public void onClick(DialogInterface dialog, int which)
              {
                selections[selectedTab] = which;
                refreshDisplay(which, 0);
              }
            }).show();
          }
          catch (WindowManager.BadTokenException exception) { exception.printStackTrace(); }
          if (SmartUnit.themeStyle == R.style.MyTheme_BROWN_d) activity.setTheme(SmartUnit.themeStyle);
          return;
        // Each key passes one character to KeyInput.applyKey, which returns the tab's new
        // NumericValue. tab0_num00 passes '*', back passes 'b' and clear passes 'c'.
        case R.id.tab0_num00:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '*');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num0:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '0');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num1:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '1');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num2:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '2');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num3:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '3');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num4:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '4');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num5:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '5');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num6:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '6');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num7:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '7');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num8:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '8');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_num9:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '9');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_numback:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'b');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_numclear:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'c');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        // Sends '\'' for "ft in" and '_' for "lb oz", matching the icons that refreshDisplay shows
        // for those units. Other length and mass units send '/', and the remaining tabs send '.'.
        case R.id.tab0_numpoint:
          if (selectedTab == 0)
            values[0] = KeyInput.applyKey(values[0], units[0][selections[0]].equals("ft in") ? '\'' : '/');
          else if (selectedTab == 2)
            values[2] = KeyInput.applyKey(values[2], units[2][selections[2]].equals("lb oz") ? '_' : '/');
          else
            values[selectedTab] = KeyInput.applyKey(values[selectedTab], selectedTab == 2 ? '/' : '.');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_numok:
          // Passes 'k' and then hides the equals key, which the operator keys show again.
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], 'k');
          if (equalButton != null && equalButton.getVisibility() == View.VISIBLE)
            equalButton.setVisibility(View.GONE);
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          hideKeypad();
          // ok returns here without the refresh at the end, and it closes the keypad.
          return;
        // Each operator key shows the equals key if it is hidden, so '=' is only offered once an
        // operator is pending.
        case R.id.tab0_4plus:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '+');
          if (equalButton != null && equalButton.getVisibility() == View.GONE)
            equalButton.setVisibility(View.VISIBLE);
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_4minus:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '-');
          if (equalButton != null && equalButton.getVisibility() == View.GONE)
            equalButton.setVisibility(View.VISIBLE);
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_4multiply:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '×');
          if (equalButton != null && equalButton.getVisibility() == View.GONE)
            equalButton.setVisibility(View.VISIBLE);
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_4divide:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '÷');
          if (equalButton != null && equalButton.getVisibility() == View.GONE)
            equalButton.setVisibility(View.VISIBLE);
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        case R.id.tab0_4equal:
          values[selectedTab] = KeyInput.applyKey(values[selectedTab], '=');
          if (SmartUnit.vibrateEnabled) AppUtils.vibrate(activity);
          break;
        // Ids not listed here return without a redraw.
        default:
          return;
      }

      // One shared redraw for every key that changed the value. It also re-checks the stored
      // index, in case the unit list changed.
      clampSelection();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Shortens tab labels that are too long for small screens or large fonts. "Comprimento" is
   * shortened in every case. The other replacements apply only when the larger screen side is at
   * most 854 px or the font scale is at least 1.09. For example, an 800 × 480 screen at scale 1.0
   * shortens "Oppervlakte" but not "Hosszúság", which also needs a scale of 1.3.
   */
  private void shortenLabels()
  {
    // Takes the larger side, so the check gives the same answer in portrait and landscape.
    int largest = Math.max(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
    float fontScale = activity.getResources().getConfiguration().fontScale;
    int i;

    for (i = 0; i < 4; i++)
      if (tabLabels[i].getText().toString().equals("Comprimento")) tabLabels[i].setText("Compr.");

    if (largest > 854 && fontScale < 1.09f) return;

    for (i = 0; i < 4; i++)
    {
      String text = tabLabels[i].getText().toString();

      // Checked against the text read before any change in this pass, so only one replacement
      // applies per label.
      if (text.equals("Oppervlakte")) tabLabels[i].setText("Oppervlak");

      if (fontScale >= 1.3f)
      {
        if (text.equals("Hosszúság")) tabLabels[i].setText("Távolság");
        else if (text.equals("Rauminhalt")) tabLabels[i].setText("Rauminh."); // volume
        else if (text.equals("Lunghezza")) tabLabels[i].setText("Distanza"); // length
      }
    }
  }

  /**
   * Returns true only when it closed a visible keypad in portrait. In landscape, or when the
   * keypad is already hidden, it changes nothing and returns false.
   */
  protected static boolean hideKeypad()
  {
    if (keypadVisible && !SmartUnit.isLandscape)
    {
      if (keypad != null) keypad.setVisibility(View.INVISIBLE);
      keypadVisible = false;
      return true;
    }
    else
      return false;
  }

  /**
   * Resets an index that is past the end of the current tab's unit list to 0, then redraws with no
   * scroll offset. This is the usual entry point for a refresh after a tab change, a key press or
   * onResume.
   */
  private void clampSelection()
  {
    if (selections[selectedTab] >= units[selectedTab].length) selections[selectedTab] = 0;
    refreshDisplay(selections[selectedTab], 0);
  }

  /**
   * Restores the active tab and each tab's unit index from the default SharedPreferences. These
   * are the same keys that onStop writes. The indices are not checked here, because the unit lists
   * do not exist until onStart.
   */
  @Override
  public void onCreate(Bundle state)
  {
    super.onCreate(state);

    // The activity is cached once and used by every later callback for view lookups, resources and
    // dialogs.
    activity = getActivity();
    prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    prefsEditor = prefs.edit();

    selectedTab = prefs.getInt("tab0_selected", 0);
    selections[0] = prefs.getInt("tab_length", 0);
    selections[1] = prefs.getInt("tab_area", 0);
    selections[2] = prefs.getInt("tab_weight", 1);
    selections[3] = prefs.getInt("tab_volume", 0);
  }

  /**
   * Inflates the layout chosen in SmartUnit.tab0Layout. If inflation fails, it returns null, so
   * the fragment has no view and the lookups in onActivityCreated find nothing.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
  {
    try
    {
      return inflater.inflate(SmartUnit.tab0Layout, container, false);
    }
    catch (InflateException exception)
    {
      exception.printStackTrace();
    }

    return null;
  }

  /**
   * Runs after onStart has built the unit lists, so this clampSelection performs the first full
   * refresh with real labels.
   */
  @Override
  public void onResume()
  {
    super.onResume();

    UnitFragment2.updateToolbar();

    clampSelection();

    // Re-reads the static flag from the keypad view, because the flag is shared by every instance
    // and may have been changed elsewhere.
    if (keypad != null) keypadVisible = keypad.getVisibility() == View.VISIBLE;
  }

  /**
   * Builds each tab's unit list from the country code reported by LocaleCode. Unmatched codes get
   * a generic metric-plus-imperial list, and volume comes from UnitConverter2. The lists differ in
   * order and length, so stored indices can point at a different unit or past the end, which
   * clampSelection handles.
   */
  @Override
  public void onStart()
  {
    super.onStart();

    String code = LocaleCode.getCountryCode(activity);
    // The "us" list puts inch first, so index 0, the fallback after any reset, is inch there and
    // µm in most other lists.
    units[0] = code.equals("kr") ? new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "해리", "자", "mil"}
        : code.equals("jp") ? new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "海里", "寸", "尺", "間"}
        : code.equals("tw") || code.equals("cn") ? new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "海里", "寸", "尺"}
        : code.equals("in") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "fathom", "mile", "km", "NM (nautical)", "chain", "link", "mil"}
        : code.equals("de") || code.equals("at") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "in (Zoll)", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "Seemeile", "chain"}
        : code.equals("fr") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "in (pouce)", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "lieue", "fathom"}
        : code.equals("pl") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "in (cal)", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM"}
        : code.equals("gb") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "chain"}
        : code.equals("it") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "hm", "NM"}
        : code.equals("se") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "mil (SE)", "NM"}
        : code.equals("dk") ? new String[]{"\u00b5m", "mm", "cm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "tommer", "fod", "mil (DK)"}
        : code.equals("ie") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "hand"}
        : code.equals("il") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "mil"}
        : code.equals("ch") || code.equals("ph") || code.equals("gr") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "fathom"}
        : code.equals("au") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "fathom", "chain", "link"}
        : code.equals("ni") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "vara"}
        : code.equals("ar") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "legua"}
        : code.equals("us") ? new String[]{"inch", "inch (1/n)", "ft", "ft in", "yd", "m", "dm", "cm", "mm", "\u00b5m", "km", "mile", "chain", "rod", "link", "fathom", "NM", "mil", "U.S. Survey foot"}
        : code.equals("aa") ? new String[]{"\u00b5m", "mm", "cm", "dm", "m", "hm", "km", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "NM", "chain", "link", "fathom", "mil"}
        : new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM"};

    code = LocaleCode.getCountryCode(activity);
    units[1] = code.equals("kr") ? new String[]{"mm²", "cm²", "m²", "평", "in²", "ft²", "yd²", "acre", "a", "ha", "km²"}
        : code.equals("jp") ? new String[]{"mm²", "cm²", "m²", "坪", "in²", "ft²", "yd²", "acre", "a", "ha", "km²", "反", "町歩", "畳 (江戸間)"}
        : code.equals("tw") || code.equals("cn") ? new String[]{"mm²", "cm²", "m²", "坪", "in²", "ft²", "yd²", "acre", "a", "ha", "km²"}
        : code.equals("pk") ? new String[]{"mm²", "cm²", "m²", "in²", "ft²", "yd²", "acre", "a", "ha", "km²", "marla", "kanal"}
        : code.equals("th") ? new String[]{"mm²", "cm²", "m²", "in²", "ft²", "yd²", "acre", "a", "ha", "km²", "ตารางวา", "ไร่"}
        : code.equals("in") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "acre", "a", "ha", "km²", "Gunta", "Cent (dismil)", "Bigha (Kaccha)"}
        : code.equals("de") ? new String[]{"mm²", "cm²", "dm²", "m²", "ar", "ha", "km²", "in²", "ft²", "yd²", "acre", "mile²"}
        : code.equals("hu") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "mile²", "nöl", "kh"}
        : code.equals("au") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "square", "ha", "km²", "acre", "mile²", "rood", "perch²"}
        : code.equals("it") || code.equals("il") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "ha", "km²", "a", "acre", "mile²", "dunam"}
        : code.equals("eg") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "mile²", "feddan"}
        : code.equals("hn") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "mile²", "vara²"}
        : code.equals("pr") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "mile²", "cuerda"}
        : code.equals("ni") ? new String[]{"mm²", "cm²", "m²", "in²", "ft²", "yd²", "acre", "a", "ha", "km²", "manzana"}
        : code.equals("ca") ? new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "arpent²", "mile²"}
        : code.equals("us") ? new String[]{"in²", "ft²", "yd²", "m²", "dm²", "cm²", "mm²", "a", "ha", "km²", "mile²", "acre"}
        : code.equals("aa") ? new String[]{"mm²", "cm²", "dm²", "m²", "a", "ha", "km²", "in²", "ft²", "yd²", "acre", "mile²", "py", "1/m²", "1/ft²"}
        : new String[]{"mm²", "cm²", "dm²", "m²", "in²", "ft²", "yd²", "a", "ha", "km²", "acre", "mile²"};

    code = LocaleCode.getCountryCode(activity);
    units[2] = code.equals("kr") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (파운드)", "oz", "grain", "tonne", "캐럿", "돈", "냥"}
        : code.equals("jp") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (ポンド)", "oz", "grain", "tonne", "カラット", "両", "貫"}
        : code.equals("tw") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (磅)", "oz", "grain", "tonne", "carat", "斤", "両"}
        : code.equals("in") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "grain", "q", "tonne", "ton (UK)", "stone (UK)", "carat", "tola", "ratti"}
        : code.equals("my") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat", "catty", "tael"}
        : code.equals("at") || code.equals("pl") ? new String[]{"\u00b5g", "mg", "g", "dag", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"}
        : code.equals("hu") ? new String[]{"\u00b5g", "mg", "g", "dkg", "kg", "lb (pound)", "oz", "grain", "q", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"}
        : code.equals("bo") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "qq", "oz", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"}
        : code.equals("gy") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "oz t", "dwt", "carat"}
        : code.equals("ca") ? new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne (metric)", "ton (US, short)", "ton (UK, long)", "stone (UK)", "cwt", "carat"}
        : code.equals("us") ? new String[]{"grain", "oz", "lb (pound)", "lb oz", "kg", "g", "mg", "\u00b5g", "tonne (metric)", "ton (US, short)", "ton (UK, long)", "stone (UK)", "qq", "oz t", "dwt", "carat", "slug"}
        : code.equals("aa") ? new String[]{"\u00b5g", "mg", "g", "dag", "kg", "tonne (metric)", "ton (US, short)", "ton (UK, long)", "grain", "oz", "lb (pound)", "qq", "stone (UK)", "cwt", "dwt", "oz t", "carat", "slug"}
        : new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "cwt", "carat"};

    // Replaced last, which completes all four rows of units before onResume refreshes.
    units[3] = UnitConverter2.volumeUnits(activity);
  }

  /**
   * Saves the active tab and every tab's unit index under the keys that onCreate reads. apply
   * writes them in the background, without blocking the UI thread.
   */
  @Override
  public void onStop()
  {
    super.onStop();

    UnitFragment2.updateToolbar();

    prefsEditor.putInt("tab0_selected", selectedTab);
    prefsEditor.putInt("tab_length", selections[0]);
    prefsEditor.putInt("tab_area", selections[1]);
    prefsEditor.putInt("tab_weight", selections[2]);
    prefsEditor.putInt("tab_volume", selections[3]);
    prefsEditor.apply();
  }
}
