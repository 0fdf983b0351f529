/*
 * Supplies a shoe size conversion table with a cm column, choosing rows and headers from the
 * device's country. selectRegion resolves a region index through LocaleCode and keeps it in a
 * static field that getSizeTable and getRegionLabels read afterwards. There are five header rows
 * but only four size blocks, so the fifth region reuses the first block under its own headers.
 * Before the first selectRegion call the index is 0.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class ShoeSizeCmTable
{
	/**
	 * Headers per region index: 0 default, 1 kr, 2 jp, 3 mx, 4 au/nz. Regions 1 to 3 insert a
	 * fourth country column and so have six headers. Regions 0 and 4 have five headers and share
	 * sizeTable[0].
	 */
	private static String[][] regionLabels = {
		{"US", "UK", "EU", "inch", "cm"},
		{"US", "UK", "EU", "\ud55c\uad6d", "inch", "cm"},
		{"US", "UK", "EU", "\u65e5\u672c", "inch", "cm"},
		{"US", "UK", "EU", "MX", "inch", "cm"},
		{"US/AU", "UK", "EU", "inch", "cm"}};

	/**
	 * Four blocks of 16 rows, for indexes 0 to 3. Blocks 1 to 3 add one column at position 3
	 * holding the country's own size. For index 1 that column is the cm value times ten, so the
	 * first row's 22.8 appears as 228. A "-" marks a size with no value in that column, as in the
	 * first five rows of block 3.
	 */
	private static String[][][] sizeTable = {{
		{"5",        "2\u00bd",  "35",       "9",        "22.8"},
		{"5\u00bd",  "3",        "35\u00bd", "9\u215b",  "23.1"},
		{"6",        "3\u00bd",  "36",       "9\u00bc",  "23.5"},
		{"6\u00bd",  "4",        "37",       "9\u215c",  "23.8"},
		{"7",        "4\u00bd",  "37\u00bd", "9\u00bd",  "24.1"},
		{"7\u00bd",  "5",        "38",       "9\u215d",  "24.5"},
		{"8",        "5\u00bd",  "38\u00bd", "9\u00be",  "24.8"},
		{"8\u00bd",  "6",        "39",       "9\u215e",  "25.1"},
		{"9",        "6\u00bd",  "40",       "10",       "25.4"},
		{"9\u00bd",  "7",        "41",       "10\u215b", "25.7"},
		{"10",       "7\u00bd",  "42",       "10\u00bc", "26.0"},
		{"10\u00bd", "8",        "43",       "10\u00bd", "26.7"},
		{"12",       "9\u00bd",  "44",       "10\u00be", "27.3"},
		{"13",       "10\u00bd", "45",       "11",       "27.9"},
		{"14",       "11\u00bd", "46\u00bd", "11\u00bc", "28.6"},
		{"15\u00bd", "13",       "48\u00bd", "11\u00bd", "29.2"}},{
		{"5",        "2\u00bd",  "35",       "228", "9",        "22.8"},
		{"5\u00bd",  "3",        "35\u00bd", "231", "9\u215b",  "23.1"},
		{"6",        "3\u00bd",  "36",       "235", "9\u00bc",  "23.5"},
		{"6\u00bd",  "4",        "37",       "238", "9\u215c",  "23.8"},
		{"7",        "4\u00bd",  "37\u00bd", "241", "9\u00bd",  "24.1"},
		{"7\u00bd",  "5",        "38",       "245", "9\u215d",  "24.5"},
		{"8",        "5\u00bd",  "38\u00bd", "248", "9\u00be",  "24.8"},
		{"8\u00bd",  "6",        "39",       "251", "9\u215e",  "25.1"},
		{"9",        "6\u00bd",  "40",       "254", "10",       "25.4"},
		{"9\u00bd",  "7",        "41",       "257", "10\u215b", "25.7"},
		{"10",       "7\u00bd",  "42",       "260", "10\u00bc", "26.0"},
		{"10\u00bd", "8",        "43",       "267", "10\u00bd", "26.7"},
		{"12",       "9\u00bd",  "44",       "273", "10\u00be", "27.3"},
		{"13",       "10\u00bd", "45",       "279", "11",       "27.9"},
		{"14",       "11\u00bd", "46\u00bd", "286", "11\u00bc", "28.6"},
		{"15\u00bd", "13",       "48\u00bd", "292", "11\u00bd", "29.2"}},{
		{"5",        "2\u00bd",  "35",       "21",   "9",        "22.8"},
		{"5\u00bd",  "3",        "35\u00bd", "21.5", "9\u215b",  "23.1"},
		{"6",        "3\u00bd",  "36",       "22",   "9\u00bc",  "23.5"},
		{"6\u00bd",  "4",        "37",       "22.5", "9\u215c",  "23.8"},
		{"7",        "4\u00bd",  "37\u00bd", "23",   "9\u00bd",  "24.1"},
		{"7\u00bd",  "5",        "38",       "23.5", "9\u215d",  "24.5"},
		{"8",        "5\u00bd",  "38\u00bd", "24",   "9\u00be",  "24.8"},
		{"8\u00bd",  "6",        "39",       "24.5", "9\u215e",  "25.1"},
		{"9",        "6\u00bd",  "40",       "25",   "10",       "25.4"},
		{"9\u00bd",  "7",        "41",       "25.5", "10\u215b", "25.7"},
		{"10",       "7\u00bd",  "42",       "26",   "10\u00bc", "26.0"},
		{"10\u00bd", "8",        "43",       "27",   "10\u00bd", "26.7"},
		{"12",       "9\u00bd",  "44",       "28",   "10\u00be", "27.3"},
		{"13",       "10\u00bd", "45",       "29",   "11",       "27.9"},
		{"14",       "11\u00bd", "46\u00bd", "30",   "11\u00bc", "28.6"},
		{"15\u00bd", "13",       "48\u00bd", "31",   "11\u00bd", "29.2"}},{
		{"5",        "2\u00bd",  "35",       "-",    "9",        "22.8"},
		{"5\u00bd",  "3",        "35\u00bd", "-",    "9\u215b",  "23.1"},
		{"6",        "3\u00bd",  "36",       "-",    "9\u00bc",  "23.5"},
		{"6\u00bd",  "4",        "37",       "-",    "9\u215c",  "23.8"},
		{"7",        "4\u00bd",  "37\u00bd", "-",    "9\u00bd",  "24.1"},
		{"7\u00bd",  "5",        "38",       "4.5",  "9\u215d",  "24.5"},
		{"8",        "5\u00bd",  "38\u00bd", "5",    "9\u00be",  "24.8"},
		{"8\u00bd",  "6",        "39",       "5.5",  "9\u215e",  "25.1"},
		{"9",        "6\u00bd",  "40",       "6",    "10",       "25.4"},
		{"9\u00bd",  "7",        "41",       "6.5",  "10\u215b", "25.7"},
		{"10",       "7\u00bd",  "42",       "7",    "10\u00bc", "26.0"},
		{"10\u00bd", "8",        "43",       "7.5",  "10\u00bd", "26.7"},
		{"12",       "9\u00bd",  "44",       "9",    "10\u00be", "27.3"},
		{"13",       "10\u00bd", "45",       "10",   "11",       "27.9"},
		{"14",       "11\u00bd", "46\u00bd", "11",   "11\u00bc", "28.6"},
		{"15\u00bd", "13",       "48\u00bd", "12.5", "11\u00bd", "29.2"}}};

	/**
	 * Shared by all callers. Valid values are 0 to 4, and 4 has a header row but no size block of
	 * its own.
	 */
	private static int regionIndex = 0;

	/**
	 * Worked example: a code of "mx" passes the list test, sets index 3 and returns 6, and
	 * getSizeTable then yields block 3 with the MX column. The returned number is the column count
	 * of the chosen headers.
	 */
	public static int selectRegion(Context context)
	{
		String countryCode;

		countryCode = LocaleCode.getCountryCode(context);

		// Reset so an unmatched code selects region 0 rather than a previous call's choice.
		regionIndex = 0;
		// Quick substring check against the handled codes; the equals chain below makes the final
		// choice. A partial match such as "r j" passes here but leaves index 0.
		if("kr jp mx au nz".contains(countryCode))
		{
			if(countryCode.equals("kr"))
				regionIndex = 1;
			else if(countryCode.equals("jp"))
				regionIndex = 2;
			else if(countryCode.equals("mx"))
				regionIndex = 3;
			else if(countryCode.equals("au") || countryCode.equals("nz"))
				regionIndex = 4;
		}

		return regionLabels[regionIndex].length;
	}

	/**
	 * Must agree column for column with getRegionLabels, which happens only because both read the
	 * same regionIndex.
	 */
	public static String[][] getSizeTable()
	{
		// Index 4 has no block of its own, and indexing sizeTable[4] would throw
		// ArrayIndexOutOfBoundsException. Block 0 has five columns, matching the five headers of
		// region 4.
		if(regionIndex == 4) // au, nz
			return sizeTable[0];
		else
			return sizeTable[regionIndex];
	}

	public static String[] getRegionLabels()
	{
		return regionLabels[regionIndex];
	}
}
