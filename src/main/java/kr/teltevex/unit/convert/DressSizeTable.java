/*
 * Picks one dress-size conversion table for the device's country and hands it out as column
 * headings plus size rows. selectRegion reads the country code through LocaleCode and stores a
 * table index in static state that both getters then read. Call selectRegion first; until then the
 * getters serve table 0. Because the index is static, one selectRegion call changes what every
 * caller of the getters sees.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class DressSizeTable {

	/**
	 * Column headings, one set per table, aligned with sizeRows by index. The first four headings
	 * repeat in every set, and only the fifth heading names the local system.
	 */
	private static String[][] regionNames = {
		{"US", "UK", "FR", "DE", "S-M-L"},
		{"US", "UK", "FR", "DE", "AU"},
		{"US", "UK", "FR", "DE", "IT"},		
		{"US", "UK", "FR", "DE", "PL"},
		{"US", "UK", "FR", "DE", "RU"},
		{"US", "UK", "FR", "DE", "한국"},
		{"US", "UK", "FR", "DE", "日本"}
	};
	/**
	 * Each table has eleven rows of five cells, and each cell matches the heading at the same
	 * position. The first four cells are the same in every table, so only the fifth column differs
	 * between tables. A "-" cell has no size value for that row. For example, in table 1 the row
	 * {"4", "6", "36", "32", "8"} puts 8 under "AU".
	 */
	private static String[][][] sizeRows = {
		{
			{"0", "2", "32", "28", "XS"},		
			{"2", "4", "34", "30", "S"},
			{"4", "6", "36", "32", "S"},
			{"6", "8", "38", "34", "M"},
			{"8", "10", "40", "36", "M"},
			{"10", "12", "42", "38", "L"},
			{"12", "14", "44", "40", "L"},
			{"14", "16", "46", "42", "XL"},
			{"16", "18", "48", "44", "XL"},
			{"18", "20", "50", "46", "XXL"},
			{"20", "22", "52", "48", "XXXL"}
		},		
		{
			{"0", "2", "32", "28", "4"},		
			{"2", "4", "34", "30", "6"},
			{"4", "6", "36", "32", "8"},
			{"6", "8", "38", "34", "10"},
			{"8", "10", "40", "36", "12"},
			{"10", "12", "42", "38", "14"},
			{"12", "14", "44", "40", "16"},
			{"14", "16", "46", "42", "18"},
			{"16", "18", "48", "44", "20"},
			{"18", "20", "50", "46", "22"},
			{"20", "22", "52", "48", "24"}
		},
		{
			{"0", "2", "32", "28", "34"},		
			{"2", "4", "34", "30", "36"},
			{"4", "6", "36", "32", "38"},
			{"6", "8", "38", "34", "40"},
			{"8", "10", "40", "36", "42"},
			{"10", "12", "42", "38", "44"},
			{"12", "14", "44", "40", "46"},
			{"14", "16", "46", "42", "48"},
			{"16", "18", "48", "44", "50"},
			{"18", "20", "50", "46", "52"},
			{"20", "22", "52", "48", "54"}
		},
		{
			{"0", "2", "32", "28", "30"},		
			{"2", "4", "34", "30", "32"},
			{"4", "6", "36", "32", "34"},
			{"6", "8", "38", "34", "36"},
			{"8", "10", "40", "36", "38"},
			{"10", "12", "42", "38", "40"},
			{"12", "14", "44", "40", "42"},
			{"14", "16", "46", "42", "44"},
			{"16", "18", "48", "44", "46"},
			{"18", "20", "50", "46", "48"},
			{"20", "22", "52", "48", "50"}
		},
		{
			{"0", "2", "32", "28", "-"},		
			{"2", "4", "34", "30", "-"},
			{"4", "6", "36", "32", "32"},
			{"6", "8", "38", "34", "34"},
			{"8", "10", "40", "36", "36"},
			{"10", "12", "42", "38", "38"},
			{"12", "14", "44", "40", "40"},
			{"14", "16", "46", "42", "42"},
			{"16", "18", "48", "44", "44"},
			{"18", "20", "50", "46", "46"},
			{"20", "22", "52", "48", "48"}
		},
		{
			{"0", "2", "32", "28", "-"},		
			{"2", "4", "34", "30", "44"},
			{"4", "6", "36", "32", "55"},
			{"6", "8", "38", "34", "66"},
			{"8", "10", "40", "36", "77"},
			{"10", "12", "42", "38", "88"},
			{"12", "14", "44", "40", "-"},
			{"14", "16", "46", "42", "-"},
			{"16", "18", "48", "44", "-"},
			{"18", "20", "50", "46", "-"},
			{"20", "22", "52", "48", "-"}
		},
		{
			{"0", "2", "32", "28", "3"},		
			{"2", "4", "34", "30", "5"},
			{"4", "6", "36", "32", "7"},
			{"6", "8", "38", "34", "9"},
			{"8", "10", "40", "36", "11"},
			{"10", "12", "42", "38", "13"},
			{"12", "14", "44", "40", "15"},
			{"14", "16", "46", "42", "17"},
			{"16", "18", "48", "44", "19"},
			{"18", "20", "50", "46", "21"},
			{"20", "22", "52", "48", "23"}
		}
	};

	/**
	 * Index into both arrays. It is shared by all callers and rewritten by each selectRegion call.
	 */
	private static int selectedIndex = 0;
	
	public static int selectRegion(Context context) {
    	String countryCode = LocaleCode.getCountryCode(context);
    	// contains is a substring test on this space-separated list. The equals chain below then
    	// picks the index, and a code that passes the test but matches no branch keeps index 0.
    	String regionCodes = "au nz it pl ru ua kr jp";
    	// Reset first so that a country outside the list falls back to table 0 rather than keeping
    	// the last choice.
    	selectedIndex = 0;
    	
    	if ( regionCodes.contains(countryCode) ) {
    		if ( countryCode.equals("au") || countryCode.equals("nz") )
    			selectedIndex = 1;
    		else if ( countryCode.equals("it") )
    			selectedIndex = 2;
    		else if ( countryCode.equals("pl") )
    			selectedIndex = 3;
    		else if ( countryCode.equals("ru") || countryCode.equals("ua") )
    			selectedIndex = 4;
    		else if ( countryCode.equals("kr") )
    			selectedIndex = 5;
    		else if ( countryCode.equals("jp") )
    			selectedIndex = 6;
    	}
    	// Returns the column count of the chosen table, which is 5 for every table here.
    	return regionNames[selectedIndex].length;
	}
	
	/**
	 * Returns the stored static array itself, so a caller that writes into it changes the table
	 * for later readers.
	 */
	public static String[][] getSizeRows() {
		return sizeRows[selectedIndex];
	}
	
	public static String[] getRegionNames() {
		return regionNames[selectedIndex];
	}
}
