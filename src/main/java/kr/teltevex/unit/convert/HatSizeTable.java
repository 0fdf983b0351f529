/*
 * Provides a fixed hat-size chart as static strings. Each row of sizeTable gives one size in the
 * five systems named by regionNames, in the same column order. The getters return the arrays
 * themselves, so any change a caller makes alters the shared table.
 */
package kr.teltevex.unit.convert;

public class HatSizeTable {
	private static String[] regionNames = {"US","UK","FR", "inch", "cm"};
	
	/**
	 * Rows run from smallest to largest, with the cm column rising by one per row from 48 to 64.
	 */
	private static String[][] sizeTable = {
		{"6", "5\u215e", "\u00bd", "18\u00be", "48"}, // 1
		{"6\u215b", "6", "1", "19\u215b", "49"}, // 2
		{"6\u00bc", "6\u215b", "1\u00bd", "19\u00bd", "50"}, // 3
		{"6\u215c", "6\u00bc", "2", "19\u215e", "51"}, // 4
		{"6\u00bd", "6\u215c", "2\u00bd", "20\u00bd", "52"}, // 5
		{"6\u215d", "6\u00bd", "3", "21", "53"}, // 6
		{"6\u00be", "6\u215d", "3\u00bd", "21\u00bc", "54"}, // 7
		{"6\u215e", "6\u00be", "4", "21\u00bd", "55"}, // 8
		{"7", "6\u215e", "4\u00bd", "21\u215e", "56"}, // 9
		{"7\u215b", "7", "5", "22\u00bc", "57"}, // 10
		{"7\u00bc", "7\u215b", "5\u00bd", "22\u215d", "58"}, // 11
		{"7\u215c", "7\u00bc", "6", "23", "59"}, // 12
		{"7\u00bd", "7\u215c", "6\u00bd", "23\u00bd", "60"}, // 13
		{"7\u215d", "7\u00bd", "7", "23\u215e", "61"}, // 14
		{"7\u00be", "7\u215d", "7\u00bd", "24\u00bc", "62"}, // 15
		{"7\u215e", "7\u00be", "8", "24\u215d", "63"}, // 16
		{"8", "7\u215e", "8\u00bd", "25", "64"}, // 17
	};

	/**
	 * The text is fixed and not built from regionNames.
	 */
	public static String getRegionsText(){
		return "US, UK, FR, cm";
	}
	
	public static String[][] getSizeTable(){
		return sizeTable;
	}
	
	public static String[] getRegionNames(){
		return regionNames;
	}
}
