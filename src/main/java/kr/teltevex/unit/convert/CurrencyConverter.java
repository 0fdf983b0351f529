package kr.teltevex.unit.convert;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import java.text.DecimalFormat;
import java.util.Locale;

import kr.teltevex.unit.CurrencyDatabase;
import kr.teltevex.unit.NumericValue;
import kr.teltevex.unit.R;

/**
 * All state is static: each loadCurrencies call rebuilds the list by position, and every getter,
 * usdToCurrency and currencyToUsd read positions from the most recent load.
 */
public class CurrencyConverter {
	private static final String[] currencyCodes = {"USD", "EUR", "JPY", "GBP", "CHF", "AUD", "CAD"};
	private static final String[] prefKeys = {"pref_currency0", "pref_currency1", "pref_currency2", "pref_currency3",
		"pref_currency4", "pref_currency5", "pref_currency6", "pref_currency7", "pref_currency8", "pref_currency9"};
	
	/**
	 * These parallel arrays are indexed by list position, and 123 is the most entries a load can
	 * hold. Only keys and labels are reallocated per load, so slots past the current list keep
	 * values from earlier loads.
	 */
	private static String[] labels = new String[123];
	private static int[] currencyIds = new int[123];
	private static double[] rates = new double[123];
	private static String[] symbols = new String[123];
	private static String[] names = new String[123];

	private static int selectedIndex = 0;

	/**
	 * This array is indexed by database currency number, not list position, so its order must
	 * follow those numbers: USD is id 22 and sits at position 22.
	 */
	private static final int[] flagResIds = new int[]{
		R.drawable.flag_eur,	// EUR
		R.drawable.flag_gbp,	// GBP
		R.drawable.flag_chf,	// CHF
		R.drawable.flag_rub,	// RUB
		
		R.drawable.flag_pln,	// PLN
		R.drawable.flag_nok,	// NOK
		R.drawable.flag_sek,	// SEK
		R.drawable.flag_dkk,	// DKK
		R.drawable.flag_czk,	// CZK
		R.drawable.flag_huf,	// HUF

		R.drawable.flag_ron,	// RON
		R.drawable.flag_isk,	// ISK
		R.drawable.flag_uah,	// UAH
		R.drawable.flag_hrk,	// HRK
		R.drawable.flag_rsd,	// RSD

        R.drawable.flag_bgn,	// BGN	
        R.drawable.flag_byn,	// BYN
        R.drawable.flag_bam,	// BAM
		R.drawable.flag_mkd,	// MKD
        R.drawable.flag_all,	// ALL

		R.drawable.flag_gel,	// GEL
		R.drawable.flag_mdl,	// MDL
		R.drawable.flag_usd,	// USD
		R.drawable.flag_cad,	// CAD
		R.drawable.flag_mxn,	// MXN

		R.drawable.flag_dop,	// DOP
		R.drawable.flag_pab,	// PAB
		R.drawable.flag_crc,	// CRC
		R.drawable.flag_cuc,	// CUC
		R.drawable.flag_hnl,	// HNL

		R.drawable.flag_nio,	// NIO
		R.drawable.flag_jmd,	// JMD
		R.drawable.flag_bbd,	// BBD
		R.drawable.flag_htg,	// HTG
		R.drawable.flag_xcd,	// XCD
		
		R.drawable.flag_brl,	// BRL
		R.drawable.flag_ars,	// ARS
		R.drawable.flag_clp,	// CLP
		R.drawable.flag_cop,	// COP
		R.drawable.flag_pen,	// PEN

		R.drawable.flag_vef,	// VEF
		R.drawable.flag_uyu,	// UYU
		R.drawable.flag_gtq,	// GTQ
		R.drawable.flag_bob,	// BOB
		R.drawable.flag_pyg,	// PYG
		
		R.drawable.flag_ttd,	// TTD
		R.drawable.flag_gyd,	// GYD
		R.drawable.flag_awg,	// AWG
		R.drawable.flag_jpy,	// JPY
		R.drawable.flag_inr,	// INR

		R.drawable.flag_krw,	// KRW
		R.drawable.flag_cny,	// CNY
		R.drawable.flag_hkd,	// HKD
		R.drawable.flag_twd,	// TWD
		R.drawable.flag_sgd,	// SGD
		
		R.drawable.flag_mop,	// MOP
		R.drawable.flag_thb,	// THB
		R.drawable.flag_idr,	// IDR
		R.drawable.flag_myr,	// MYR
		R.drawable.flag_php,	// PHP

		R.drawable.flag_vnd,	// VND
		R.drawable.flag_bnd,	// BND
		R.drawable.flag_bdt,	// BDT
		R.drawable.flag_pkr,	// PKR
		R.drawable.flag_kzt,	// KZT
		
		R.drawable.flag_uzs,	// UZS
		R.drawable.flag_kgs,	// KGS
		R.drawable.flag_tjs,	// TJS
		R.drawable.flag_npr,	// NPR
		R.drawable.flag_mnt,	// MNT
		
		R.drawable.flag_mmk,	// MMK
		R.drawable.flag_khr,	// KHR
		R.drawable.flag_lak,	// LAK
		R.drawable.flag_lkr,	// LKR
		R.drawable.flag_mvr,	// MVR
		
		R.drawable.flag_aed,	// AED
		R.drawable.flag_sar,	// SAR
		R.drawable.flag_irr,	// IRR
		R.drawable.flag_iqd,	// IQD
		R.drawable.flag_try,	// TRY
		
		R.drawable.flag_ils,	// ILS
		R.drawable.flag_qar,	// QAR
		R.drawable.flag_kwd,	// KWD
		R.drawable.flag_syp,	// SYP
		R.drawable.flag_jod,	// JOD
		
		R.drawable.flag_yer,	// YER
		R.drawable.flag_omr,	// OMR
		R.drawable.flag_lbp,	// LBP
		R.drawable.flag_bhd,	// BHD
		R.drawable.flag_afn,	// AFN
		
		R.drawable.flag_azn,	// AZN
		R.drawable.flag_amd,	// AMD
		R.drawable.flag_zar,	// ZAR
		R.drawable.flag_ngn,	// NGN
		R.drawable.flag_egp,	// EGP
				
		R.drawable.flag_mad,	// MAD
		R.drawable.flag_dzd,	// DZD
		R.drawable.flag_tnd,	// TND
		R.drawable.flag_kes,	// KES
		R.drawable.flag_tzs,	// TZS

		R.drawable.flag_aoa,	// AOA
		R.drawable.flag_mur,	// MUR
		R.drawable.flag_nad,	// NAD
		R.drawable.flag_zmw,	// ZMW
		R.drawable.flag_scr,	// SCR
		
		R.drawable.flag_ghs,	// GHS
		R.drawable.flag_lyd,	// LYD
		R.drawable.flag_etb,	// ETB
		R.drawable.flag_ugx,	// UGX
		R.drawable.flag_bwp,	// BWP

		R.drawable.flag_mga,	// MGA
		R.drawable.flag_mwk,	// MWK
		R.drawable.flag_mzn,	// MZN
		R.drawable.flag_gmd,	// GMD
		R.drawable.flag_xaf,	// XAF

		R.drawable.flag_xof,	// XOF
		R.drawable.flag_aud,	// AUD
		R.drawable.flag_nzd,	// NZD
		R.drawable.flag_fjd,	// FJD
		R.drawable.flag_pgk,	// PGK

		R.drawable.flag_xpf,	// XPF
		R.drawable.flag_btc,	// BTC
		R.drawable.flag_xau 	// XAU
	};

	// converting an amount of US Dollars to the currency
	public static double usdToCurrency(int currencyIndex, double amount) {
		// A zero amount returns without reading rates, so the index is not checked in that case.
		if(amount == 0.0){
			return 0.0;
		}else{
			// A rate is units per US Dollar, so 10 USD at rate 0.5 give 5.0 units.
			return amount * rates[currencyIndex];
		}
	}

	// sepIndex 0 keeps the default locale; 1..3 use US digits with other
	// grouping/decimal separators (space/comma, space/dot, dot/comma).
	public static String formatAmount(double amount, int sepIndex) {
		// DecimalFormat takes its separators from the default locale when it is built. US is set
		// only for the build and restored before returning, but other code in the process sees the
		// US default in the meantime.
		Locale deflocale = Locale.getDefault();
		
		if(sepIndex > 0) {
			Locale.setDefault(Locale.US);
		}
		
	 	DecimalFormat df = new DecimalFormat("#,##0.00");
	 	String formated = df.format(amount);
		
		// Example: 1234567.891 formats as "1,234,567.89". Case 1 gives "1 234 567,89", case 2
		// gives "1 234 567.89" and case 3 gives "1.234.567,89".
		switch(sepIndex){
			case 1 : formated = formated.replace(",", " ").replace(".", ",");
				break;
			case 2 : formated = formated.replace(",", " ");
				break;
			// The colon holds the decimal point while commas become dots, so the two separators
			// swap without merging.
			case 3 : formated = formated.replace(".", ":").replace(",", ".").replace(":", ",");
				break;
			default :
		}
		
		if(sepIndex > 0) {
			Locale.setDefault(deflocale);
		}
		
		return formated;
	}

	public static String getName(int index){
		return names[index];
	}

	// the following is to show the rate in Currency Converter.
	public static String getRateInfo(String nameCode, int sepIndex) {
		// Returns an empty string when the cursor is null or the code has no row.
		String infostr = "";
		Cursor c = CurrencyDatabase.queryByName(nameCode);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					// Columns from queryByName are 0 id, 1 rate, 2 name and 3 symbol.
					infostr = c.getString(2) + " (" + c.getString(3) + ")"
							+ NumericValue.separator() + nameCode + "/USD="
							+ formatAmount(c.getDouble(1), sepIndex);
				}
				c.close();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		return infostr;
	}
	
	public static String[] getLabels(){
		int i=0;
		// Returns null at the first empty slot, so a load that left any label unset yields no
		// list. The two long names are shortened in place and stay shortened.
		while(i<labels.length){
			if(labels[i] == null){
				return null;
			}else if(labels[i].equals("BAM - Bosnia and Herzegovina convertible mark")){
				labels[i] = "BAM - Bosnia-H mark";
			}else if(labels[i].equals("AED - United Arab Emirates Dirham")){
				labels[i] = "AED - UAE Dirham";
			}
			i++;
		}
		return labels;
	}

	/**
	 * selected picks the list: 1 gives all currencies, 2 the stored shortlist, 3 or more one
	 * region, and any other value the major currencies. The region and all-currency lists fall
	 * through to the major list when their query is null, empty or throws IllegalStateException.
	 */
	public static String[] loadCurrencies(Context context, int selected) {
		String[] keys;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Preferences hold these numbers as strings, and 22 is USD's id. A non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		int myCurrency = Integer.valueOf(prefs.getString("mycurrency", "22"));
		int myRegion = Integer.valueOf(prefs.getString("myregion", "5"));
		String myCurrencyCode = "USD";
		double myRate = 1.0;
		String myCurrencyName = "United States Dollar";
		String mySymbol = "$";
		
		// Columns from queryByNum are 0 rate, 1 code, 2 name, 3 symbol and 4 region. With no row,
		// the USD values above stand and myRegion keeps its preference value.
		Cursor c = CurrencyDatabase.queryByNum(myCurrency);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					myRate = c.getDouble(0);
					myCurrencyCode = c.getString(1);
					myCurrencyName = c.getString(2);
					mySymbol = c.getString(3);
					myRegion = c.getInt(4);
				}
				c.close();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		Cursor cc = null;
		if (selected >= 3) {// selected & sync with current region.
			cc = CurrencyDatabase.queryByRegion(selected);
			if (cc != null) {
				try {
					int count = cc.getCount();
					// true when the region has at least one currency
					boolean hasRows = cc.moveToFirst();
					// diff is how many slots come before the region's rows: 0, 1 (the user's
					// currency or USD), or 2 (the user's currency, then USD).
					int diff = 1;
					if ((myRegion == 5) && (selected == 5)) {
						diff = 0; // the Currency Phone shall be displayed on top.
					} else if ((selected == 5) || (selected == myRegion)
							|| (myCurrencyCode.equals("USD"))) {
					} else {
						diff = 2; // in this case, US Dollar shall be displayed next to the Currency Phone.
					}

					if (hasRows) {
						keys = new String[count + diff];
						labels = new String[count + diff];
						if (myCurrencyCode.equals("USD")) {
							keys[0] = "USD";
							currencyIds[0] = 22;
							rates[0] = 1.0;
							names[0] = "United States Dollar";
							symbols[0] = "$";
							labels[0] = keys[0] + " - " + names[0];
						} else {
							keys[0] = myCurrencyCode;
							currencyIds[0] = myCurrency;
							rates[0] = myRate;
							names[0] = myCurrencyName;
							symbols[0] = mySymbol;
							labels[0] = keys[0] + " - " + names[0];
							keys[1] = "USD";
							currencyIds[1] = 22;
							rates[1] = 1.0;
							names[1] = "United States Dollar";
							symbols[1] = "$";
							labels[1] = keys[1] + " - " + names[1];
						}
						if (selected == myRegion) {
							// In the user's own region, the user's row is met and skipped with
							// diff--, so diff is raised here first. Example: for user EUR in a
							// 4-row region with EUR as row 2, rows 0 and 1 go to slots 2 and 3 and
							// row 3 goes to slot 4, after EUR and USD in slots 0 and 1.
							diff += 1; // since USD has been displayed.
						}

						for (int i = 0; i < count; i++) {
							try {
								// Skipping the user's currency keeps it from appearing twice.
								if (cc.getString(1).equals(myCurrencyCode)) {
									diff--;
								} else {
									currencyIds[i + diff] = cc.getInt(0);
									keys[i + diff] = cc.getString(1);
									rates[i + diff] = cc.getDouble(2);
									names[i + diff] = cc.getString(3);
									symbols[i + diff] = cc.getString(4);
									labels[i + diff] = keys[i + diff] + " - " + names[i + diff];
								}
							} catch (ArrayIndexOutOfBoundsException e) {
								// An index past the arrays ends the copy, and slots already filled
								// are kept.
								e.printStackTrace();
								break;
							}
							cc.moveToNext();
						}
						cc.close();

						// Any slot left empty or with a zero rate becomes USD, so the list
						// returned here holds no zero rate for currencyToUsd to divide by.
						for (int i = 0; i < keys.length; i++) {
							if ((keys[i] == null) || (rates[i] == 0.0)) {
								keys[i] = "USD";
								currencyIds[i] = 22;
								rates[i] = 1.0;
								names[i] = "United States Dollar";
								symbols[i] = "$";
								labels[i] = keys[i] + " - " + names[i];
							}
						}
						return keys;
					} else {// If there are no data matching with specified zone.
						cc.close();
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		} else if (selected == 1) {// all currencies.
			cc = CurrencyDatabase.queryAll();
			if (cc != null) {
				int count = 0;
				boolean hasRows = false;
				try {
					// No more than 123 rows fit the fixed arrays, and only IllegalStateException
					// is caught here.
					count = cc.getCount();
					hasRows = cc.moveToFirst();
					if ((count > 0) && hasRows) {
						keys = new String[count];
						labels = new String[count];
						for (int i = 0; i < count; i++) {
							currencyIds[i] = cc.getInt(0);
							keys[i] = cc.getString(1);
							rates[i] = cc.getDouble(2);
							names[i] = cc.getString(3);
							symbols[i] = cc.getString(4);
							labels[i] = keys[i] + " - " + names[i];
							if (myCurrencyCode.equals(keys[i])) {
								// selectedIndex changes only in this list. If the user's currency
								// has no row, it keeps its previous value.
								selectedIndex = i;
							}
							cc.moveToNext();
						}
						cc.close();

						for (int i = 0; i < keys.length; i++) {
							if ((keys[i] == null) || (rates[i] == 0.0)) {
								keys[i] = "USD";
								currencyIds[i] = 22;
								rates[i] = 1.0;
								names[i] = "United States Dollar";
								symbols[i] = "$";
								labels[i] = keys[i] + " - " + names[i];
							}
						}
						return keys;
					}else{
						cc.close();
					}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		} else if(selected == 2){ // shortlist stored in the preferences.
		    int shortListed = prefKeys.length;
		    // The loop ends at the lowest unset key, so only the prefix before the first gap
		    // counts. With pref_currency0..2 set, 3 unset and 4 set, the list has 3 entries.
		    for (int i=shortListed-1; i>=0; i--){
				if(prefs.getString(prefKeys[i], "tab_void").equals("tab_void")){
				    shortListed = i;
				}
		    }
		    keys = new String[shortListed > 0 ? shortListed : 1];
		    labels = new String[shortListed > 0 ? shortListed : 1];
		    // An empty shortlist shows just the user's currency.
		    if(shortListed==0){
				keys[0] = myCurrencyCode;
				currencyIds[0] = myCurrency;
				rates[0] = myRate;
				names[0] = myCurrencyName;
				symbols[0] = mySymbol;
				labels[0] = keys[0] + " - " + names[0];
		    }else{
				for(int i=0; i<shortListed; i++){
					keys[i] = prefs.getString(prefKeys[i], "USD");
				}
				for(int i=0; i<shortListed; i++){
					Cursor csc = CurrencyDatabase.queryByName(keys[i]);
					if(csc != null){
						try{
							// A stored code with no row keeps its key but leaves its label null,
							// so getLabels then returns null.
							if(csc.moveToFirst()){
								currencyIds[i] = csc.getInt(0);
								rates[i] = csc.getDouble(1);
								names[i] = csc.getString(2);
								symbols[i] = csc.getString(3);
								labels[i] = keys[i] + " - " + names[i];		
							}
							csc.close();
						}catch (IllegalStateException e) {
							e.printStackTrace();
						}
					}
				}
		    }
		    return keys;
		}

		// Default: the major currencies in currencyCodes.
		boolean exists = false;
		int diff = 1;
		// USD is currencyCodes[0] and is placed explicitly, so the copy loop below starts at 1.
		for (int i = 0; i < currencyCodes.length; i++) {
			if (currencyCodes[i].equals(myCurrencyCode)) {
				exists = true;
				break;
			}
		}
		// diff shifts currencyCodes[i] past the user's currency in slot 0. When the user's
		// currency is USD, nothing shifts.
		if (myCurrencyCode.equals("USD")) {
			diff = 0;
		}
		// the user's currency needs its own slot only when it is not among currencyCodes
		int extra = exists ? 0 : 1;

		keys = new String[currencyCodes.length + extra];
		labels = new String[currencyCodes.length + extra];

		if (!myCurrencyCode.equals("USD")) {
			keys[0] = myCurrencyCode;
			currencyIds[0] = myCurrency;
			rates[0] = myRate;
			names[0] = myCurrencyName;
			symbols[0] = mySymbol;
			labels[0] = keys[0] + " - " + names[0];
			keys[1] = "USD";
			currencyIds[1] = 22;
			rates[1] = 1.0;
			names[1] = "United States Dollar";
			symbols[1] = "$";
			labels[1] = keys[1] + " - " + names[1];
		} else {
			keys[0] = "USD";
			currencyIds[0] = 22;
			rates[0] = 1.0;
			names[0] = "United States Dollar";
			symbols[0] = "$";
			labels[0] = keys[0] + " - " + names[0];
		}

		// Example: user KRW gives 8 slots, with KRW, USD, then EUR..CAD at 2..7. User EUR gives 7
		// slots, with EUR, USD, then JPY..CAD at 2..6 once diff drops to 0.
		for (int i = 1; i < currencyCodes.length; i++) {
			cc = CurrencyDatabase.queryByName(currencyCodes[i]);
			if (cc != null) {
				try {
					boolean hasRows = cc.moveToFirst();
					if (exists && myCurrencyCode.equals(currencyCodes[i])) {
						diff--;// when the currency is already listed on top.
					} else if (hasRows) {
						keys[i + diff] = currencyCodes[i];
						currencyIds[i + diff] = cc.getInt(0);
						rates[i + diff] = cc.getDouble(1);
						names[i + diff] = cc.getString(2);
						symbols[i + diff] = cc.getString(3);
						labels[i + diff] = keys[i + diff] + " - " + names[i + diff];
					}
					cc.close();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}

		// A code with no row leaves its slot empty, and that slot is filled with USD, so USD can
		// appear more than once.
		for (int i = 0; i < keys.length; i++) {
			if ((keys[i] == null) || (rates[i] == 0.0)) {
				keys[i] = "USD";
				currencyIds[i] = 22;
				rates[i] = 1.0;
				names[i] = "United States Dollar";
				symbols[i] = "$";
				labels[i] = keys[i] + " - " + names[i];
			}
		}
		return keys;
	}

	// converting an amount of the currency to the US Dollar
	public static double currencyToUsd(int currencyIndex, double amount) {
		if(amount == 0.0){
			return 0.0;
		}else{
			// This is the inverse of usdToCurrency: 5.0 units at rate 0.5 give 10 USD.
			return amount / rates[currencyIndex];
		}
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static int getFlagResId(int currencyIndex) {
		// Maps the list position to its database id, then the id to its flag.
		return flagResIds[currencyIds[currencyIndex]];
	}

	public static String getSymbol(int currencyIndex){
		return symbols[currencyIndex];
	}
}
