/*
 * Supplies a shoe size conversion table with inch and mm columns running from 100 to 195 mm,
 * picking headers and rows from the device's country. selectRegion stores a region index in a
 * static field that getSizeTable and getRegionLabels read later. Three header rows share two size
 * blocks, so the au/nz region reuses the default block under its own header names.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class ShoeSizeInchTable
{
	/**
	 * Index 0 is the default, 1 is jp with an extra fourth column, and 2 is au/nz, which only
	 * renames the UK header. Column counts are 5, 6 and 5.
	 */
	private static String[][] regionLabels = {
		{"US", "UK", "EU", "inch", "mm"},
		{"US", "UK", "EU", "\u65e5\u672c", "inch", "mm"},
		{"US", "UK/AU", "EU", "inch", "mm"}};

	/**
	 * Two blocks of 22 rows. In block 1 the inserted fourth column is the mm value divided by ten,
	 * so 100 gives 10 and 165 gives 16.5. Rows whose EU and later cells are all "-" carry only US
	 * and UK values.
	 */
	private static String[][][] sizeTable = {{
		{"3",        "2\u00bd",  "19", "4",       "100"},
		{"3\u00bd",  "3",        "-",  "4\u215b", "105"},
		{"4",        "3\u00bd",  "20", "4\u215c", "110"},
		{"4\u00bd",  "4",        "-",  "4\u00bd", "115"},
		{"5",        "4\u00bd",  "21", "4\u00be", "120"},
		{"5\u00bd",  "5",        "22", "5",       "125"},
		{"6",        "5\u00bd",  "-",  "5\u215b", "130"},
		{"6\u00bd",  "6",        "23", "5\u215c", "135"},
		{"7",        "6\u00bd",  "24", "5\u00bd", "140"},
		{"7\u00bd",  "7",        "-",  "5\u00be", "145"},
		{"8",        "7\u00bd",  "25", "5\u215e", "150"},
		{"8\u00bd",  "8",        "26", "6\u215b", "155"},
		{"9",        "8\u00bd",  "-",  "6\u00bc", "160"},
		{"9\u00bd",  "9",        "27", "6\u00bd", "165"},
		{"10",       "9\u00bd",  "28", "6\u215d", "170"},
		{"10\u00bd", "10",       "-",  "-",       "-"},
		{"11",       "10\u00bd", "29", "6\u215e", "175"},
		{"11\u00bd", "11",       "-",  "-",       "-"},
		{"12",       "11\u00bd", "30", "7\u215b", "180"},
		{"12\u00bd", "12",       "31", "7\u00bc", "185"},
		{"13",       "12\u00bd", "-",  "7\u00bd", "190"},
		{"13\u00bd", "13",       "32", "7\u215d", "195"}},{
		{"3",        "2\u00bd",  "19", "10",   "4",       "100"},
		{"3\u00bd",  "3",        "-",  "10.5", "4\u215b", "105"},
		{"4",        "3\u00bd",  "20", "11",   "4\u215c", "110"},
		{"4\u00bd",  "4",        "-",  "11.5", "4\u00bd", "115"},
		{"5",        "4\u00bd",  "21", "12",   "4\u00be", "120"},
		{"5\u00bd",  "5",        "22", "12.5", "5",       "125"},
		{"6",        "5\u00bd",  "-",  "13",   "5\u215b", "130"},
		{"6\u00bd",  "6",        "23", "13.5", "5\u215c", "135"},
		{"7",        "6\u00bd",  "24", "14",   "5\u00bd", "140"},
		{"7\u00bd",  "7",        "-",  "14.5", "5\u00be", "145"},
		{"8",        "7\u00bd",  "25", "15",   "5\u215e", "150"},
		{"8\u00bd",  "8",        "26", "15.5", "6\u215b", "155"},
		{"9",        "8\u00bd",  "-",  "16",   "6\u00bc", "160"},
		{"9\u00bd",  "9",        "27", "16.5", "6\u00bd", "165"},
		{"10",       "9\u00bd",  "28", "17",   "6\u215d", "170"},
		{"10\u00bd", "10",       "-",  "-",    "-",       "-"},
		{"11",       "10\u00bd", "29", "17.5", "6\u215e", "175"},
		{"11\u00bd", "11",       "-",  "-",    "-",       "-"},
		{"12",       "11\u00bd", "30", "18",   "7\u215b", "180"},
		{"12\u00bd", "12",       "31", "18.5", "7\u00bc", "185"},
		{"13",       "12\u00bd", "-",  "19",   "7\u00bd", "190"},
		{"13\u00bd", "13",       "32", "19.5", "7\u215d", "195"}}};

	/**
	 * Shared by every caller. Valid values are 0 to 2, and 2 has no size block of its own.
	 */
	private static int regionIndex = 0;

	public static int selectRegion(Context context)
	{
		String countryCode;

		countryCode = LocaleCode.getCountryCode(context);

		// Reset so a code matching no branch gives region 0.
		regionIndex = 0;
		// Substring pre-check only; just the exact equals tests below change the index.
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
		// Region 2 maps to block 0 because sizeTable has only indexes 0 and 1. The five default
		// columns line up with the five au/nz headers.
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
