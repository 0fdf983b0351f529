/*
 * Picks one suit-size conversion table for the device's country, in the same way as the dress
 * tables. selectRegion stores a static index from the LocaleCode country code, and the getters
 * return that table's headings and rows. Table 0 is used until selectRegion runs or when the
 * country is neither kr nor jp.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class SuitSizeTable {

	/**
	 * The fourth heading is the only one that differs between tables.
	 */
	private static String[][] regionNames = {
		{"US", "UK", "FR", "IT", "S-M-L"},
		{"US", "UK", "Europe", "한국", "S-M-L"},
		{"US", "UK", "Europe", "日本", "S-M-L"}
	};
	/**
	 * Rows line up with the headings, and only the fourth cell varies between tables. For jp, the
	 * row starting "36" gives "S/M" under 日本.
	 */
	private static String[][][] sizeRows = {
		{
			{"30", "30", "40", "40", "XXS"},		
			{"32", "32", "42", "42", "XS"},
			{"34", "34", "44", "44", "S"},
			{"36", "36", "46", "46", "S"},
			{"38", "38", "48", "48", "M"},
			{"40", "40", "50", "50", "M"},
			{"42", "42", "52", "52", "L"},
			{"44", "44", "54", "54", "L"},
			{"46", "46", "56", "56", "XL"},
			{"48", "48", "58", "58", "XXL"},
			{"50", "50", "60", "60", "XXXL"}
		},
		{
			{"30", "30", "40", "-", "XXS"},		
			{"32", "32", "42", "80", "XS"},
			{"34", "34", "44", "85", "S"},
			{"36", "36", "46", "90", "S"},
			{"38", "38", "48", "95", "M"},
			{"40", "40", "50", "100", "M"},
			{"42", "42", "52", "105", "L"},
			{"44", "44", "54", "110", "L"},
			{"46", "46", "56", "115", "XL"},
			{"48", "48", "58", "120", "XXL"},
			{"50", "50", "60", "-", "XXXL"}
		},
		{
			{"30", "30", "40", "-", "XXS"},		
			{"32", "32", "42", "S", "XS"},
			{"34", "34", "44", "S", "S"},
			{"36", "36", "46", "S/M", "S"},
			{"38", "38", "48", "M", "M"},
			{"40", "40", "50", "L", "M"},
			{"42", "42", "52", "L", "L"},
			{"44", "44", "54", "XL", "L"},
			{"46", "46", "56", "XL", "XL"},
			{"48", "48", "58", "XL", "XXL"},
			{"50", "50", "60", "-", "XXXL"}
		}
	};

	private static int selectedIndex = 0;
	
	public static int selectRegion(Context context) {
		String countryCode = LocaleCode.getCountryCode(context);
		// A substring test on this list; the equals checks below set the index.
		String regionCodes = "kr jp";
    	selectedIndex = 0;

		if ( regionCodes.contains(countryCode) ) {
    		if ( countryCode.equals("kr") )
    			selectedIndex = 1;
    		else if ( countryCode.equals("jp") )
    			selectedIndex = 2;
    	}
		// Always 5 with these tables.
		return regionNames[selectedIndex].length;
	}
	
	/**
	 * Returns the shared static array without copying it.
	 */
	public static String[][] getSizeRows() {
		return sizeRows[selectedIndex];
	}
	
	public static String[] getRegionNames() {
		return regionNames[selectedIndex];
	}
}
