/*
 * Supplies a shoe size conversion table with inch and mm columns running from 215 to 320 mm,
 * choosing headers and rows from the device's country. selectRegion records a region index in a
 * static field that getSizeTable and getRegionLabels read, so it must run first for any
 * non-default region. The au/nz region has its own headers but reuses the default size block.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class ShoeSizeMmTable
{
	/**
	 * Index 0 is the default, 1 is jp, and 2 is au/nz. Only index 1 adds a column, giving 6
	 * headers against 5 for the others.
	 */
	private static String[][] regionLabels = {
		{"US", "UK", "EU", "inch", "mm"},
		{"US", "UK", "EU", "\u65e5\u672c", "inch", "mm"},
		{"US", "UK/AU", "EU", "inch", "mm"}};

	/**
	 * Two blocks of 22 rows in 5 mm steps. Block 1 inserts a fourth column equal to the mm value
	 * over ten, so 215 becomes 21.5 and 320 becomes 32. A "-" in the EU column marks a size with
	 * no EU value.
	 */
	private static String[][][] sizeTable = {{
		{"3\u00bd",  "2",        "35", "8\u00bd",  "215"},
		{"4",        "3",        "36", "8\u215d",  "220"},
		{"4\u00bd",  "3\u00bd",  "-",  "8\u215e",  "225"},
		{"5",        "4",        "37", "9",        "230"},
		{"5\u00bd",  "4\u00bd",  "38", "9\u00bc",  "235"},
		{"6",        "5",        "-",  "9\u215c",  "240"},
		{"6\u00bd",  "5\u00bd",  "39", "9\u215d",  "245"},
		{"7",        "6",        "-",  "9\u215e",  "250"},
		{"7\u00bd",  "6\u00bd",  "40", "10",       "255"},
		{"8",        "7",        "41", "10\u00bc", "260"},
		{"8\u00bd",  "7\u00bd",  "-",  "10\u215c", "265"},
		{"9",        "8",        "42", "10\u215d", "270"},
		{"9\u00bd",  "8\u00bd",  "43", "10\u215e", "275"},
		{"10",       "9",        "-",  "11",       "280"},
		{"10\u00bd", "9\u00bd",  "44", "11\u00bc", "285"},
		{"11",       "10",       "45", "11\u215c", "290"},
		{"11\u00bd", "10\u00bd", "-",  "11\u215d", "295"},
		{"12",       "11",       "46", "11\u215e", "300"},
		{"12\u00bd", "11\u00bd", "47", "12",       "305"},
		{"13",       "12",       "-",  "12\u00bc", "310"},
		{"13\u00bd", "12\u00bd", "48", "12\u215c", "315"},
		{"14",       "13",       "49", "12\u215d", "320"}},{
		{"3\u00bd",  "2",        "35", "21.5", "8\u00bd",  "215"},
		{"4",        "3",        "36", "22",   "8\u215d",  "220"},
		{"4\u00bd",  "3\u00bd",  "-",  "22.5", "8\u215e",  "225"},
		{"5",        "4",        "37", "23",   "9",        "230"},
		{"5\u00bd",  "4\u00bd",  "38", "23.5", "9\u00bc",  "235"},
		{"6",        "5",        "-",  "24",   "9\u215c",  "240"},
		{"6\u00bd",  "5\u00bd",  "39", "24.5", "9\u215d",  "245"},
		{"7",        "6",        "-",  "25",   "9\u215e",  "250"},
		{"7\u00bd",  "6\u00bd",  "40", "25.5", "10",       "255"},
		{"8",        "7",        "41", "26",   "10\u00bc", "260"},
		{"8\u00bd",  "7\u00bd",  "-",  "26.5", "10\u215c", "265"},
		{"9",        "8",        "42", "27",   "10\u215d", "270"},
		{"9\u00bd",  "8\u00bd",  "43", "27.5", "10\u215e", "275"},
		{"10",       "9",        "-",  "28",   "11",       "280"},
		{"10\u00bd", "9\u00bd",  "44", "28.5", "11\u00bc", "285"},
		{"11",       "10",       "45", "29",   "11\u215c", "290"},
		{"11\u00bd", "10\u00bd", "-",  "29.5", "11\u215d", "295"},
		{"12",       "11",       "46", "30",   "11\u215e", "300"},
		{"12\u00bd", "11\u00bd", "47", "30.5", "12",       "305"},
		{"13",       "12",       "-",  "31",   "12\u00bc", "310"},
		{"13\u00bd", "12\u00bd", "48", "31.5", "12\u215c", "315"},
		{"14",       "13",       "49", "32",   "12\u215d", "320"}}};

	/**
	 * Shared by every caller. Valid values are 0 to 2, and only 0 and 1 have blocks of their own.
	 */
	private static int regionIndex = 0;

	/**
	 * Example: "nz" passes the list test, fails the jp check and matches the second branch, so it
	 * sets index 2 and returns 5. getSizeTable then serves block 0 under the UK/AU header.
	 */
	public static int selectRegion(Context context)
	{
		String countryCode;

		countryCode = LocaleCode.getCountryCode(context);

		// Reset so an unmatched code gives region 0 instead of an earlier call's choice.
		regionIndex = 0;
		// Substring pre-check; a partial match such as "u n" passes but matches no equals test
		// below and keeps index 0.
		if("jp au nz".contains(countryCode))
		{
			if(countryCode.equals("jp"))
				regionIndex = 1;
			else if(countryCode.equals("au") || countryCode.equals("nz"))
				regionIndex = 2;
		}

		return regionLabels[regionIndex].length;
	}

	public static String[][] getSizeTable()
	{
		// Index 2 has no block; block 0 supplies its five columns, and indexing sizeTable[2]
		// directly would throw.
		if(regionIndex == 2)
			return sizeTable[0];
		else
			return sizeTable[regionIndex];
	}

	public static String[] getRegionLabels()
	{
		return regionLabels[regionIndex];
	}
}
