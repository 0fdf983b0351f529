/*
 * Supplies a ring size conversion table whose layout depends on the device's country. selectRegion
 * reads the country code through LocaleCode and stores a region index in shared static state.
 * getSizeTable and getRegionLabels then return the rows and matching column headers for that
 * index. Before any selectRegion call the index is 0, so both getters return the default region's
 * data. Each call to selectRegion replaces the index for every later caller.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

public class RingSizeTable
{
	/**
	 * One header row per region, indexed by regionIndex; entry i names column i of every row in
	 * the matching sizeTable block. All three rows have five entries and differ in the third
	 * header. The third region also differs in the last two headers.
	 */
	private static String[][] regionLabels = {
		{"US", "UK", "IT\u00b7NL", "cir(\u339c)",
		 "dia(\u339c)"},
		{"US", "UK", "DE", "cir(\u339c)",
		 "dia(\u339c)"},
		{"US", "UK", "\u65e5\u672c",
		 "\u5468(\u339c)", "\u5f84(\u339c)"}};

	/**
	 * Three blocks of 18 rows, one block per region index, with each row describing one ring size
	 * across all five columns. Only the third column changes between blocks, and the other four
	 * hold the same values in every block. So a row at a given position describes the same size
	 * whichever region is chosen.
	 */
	private static String[][][] sizeTable = {{
		{"4\u00bd",  "I\u00bd", "8",       "48", "15.27"},
		{"5",        "J\u00bd", "9\u00bd",  "49", "15.70"},
		{"5\u00bd",  "L",       "10\u00bd", "51", "16.10"},
		{"6",        "M",       "11\u00bd", "52", "16.51"},
		{"6\u00bd",  "N",       "13",       "53", "16.92"},
		{"7",        "O",       "14\u00bd", "55", "17.35"},
		{"7\u00bd",  "P",       "16",       "56", "17.75"},
		{"8",        "Q",       "17",       "57", "18.19"},
		{"8\u00bd",  "Q\u00bd", "18\u00bd", "58", "18.53"},
		{"9",        "R\u00bd", "19\u00bd", "59", "18.89"},
		{"9\u00bd",  "S\u00bd", "21",       "61", "19.41"},
		{"10",       "T\u00bd", "22",       "62", "19.84"},
		{"10\u00bd", "U\u00bd", "23\u00bd", "63", "20.20"},
		{"11",       "V\u00bd", "25",       "65", "20.68"},
		{"11\u00bd", "W\u00bd", "26\u00bd", "66", "21.08"},
		{"12",       "Y",       "27\u00bd", "68", "21.49"},
		{"12\u00bd", "Z",       "28\u00bd", "69", "21.89"},
		{"13",       "Z+1",     "30",       "70", "22.33"}},{
		{"4\u00bd",  "I\u00bd", "15\u00bc", "48", "15.27"},
		{"5",        "J\u00bd", "15\u00be", "49", "15.70"},
		{"5\u00bd",  "L",       "16",       "51", "16.10"},
		{"6",        "M",       "16\u00bd", "52", "16.51"},
		{"6\u00bd",  "N",       "17",       "53", "16.92"},
		{"7",        "O",       "17\u00bc", "55", "17.35"},
		{"7\u00bd",  "P",       "17\u00be", "56", "17.75"},
		{"8",        "Q",       "18",       "57", "18.19"},
		{"8\u00bd",  "Q\u00bd", "18\u00bd", "58", "18.53"},
		{"9",        "R\u00bd", "19",       "59", "18.89"},
		{"9\u00bd",  "S\u00bd", "19\u00bd", "61", "19.41"},
		{"10",       "T\u00bd", "20",       "62", "19.84"},
		{"10\u00bd", "U\u00bd", "20\u00bc", "63", "20.20"},
		{"11",       "V\u00bd", "20\u00be", "65", "20.68"},
		{"11\u00bd", "W\u00bd", "21",       "66", "21.08"},
		{"12",       "Y",       "21\u00bc", "68", "21.49"},
		{"12\u00bd", "Z",       "21\u00be", "69", "21.89"},
		{"13",       "Z+1",     "22",       "70", "22.33"}},{
		{"4\u00bd",  "I\u00bd", "8",  "48", "15.27"},
		{"5",        "J\u00bd", "9",  "49", "15.70"},
		{"5\u00bd",  "L",       "11", "51", "16.10"},
		{"6",        "M",       "12", "52", "16.51"},
		{"6\u00bd",  "N",       "13", "53", "16.92"},
		{"7",        "O",       "14", "55", "17.35"},
		{"7\u00bd",  "P",       "15", "56", "17.75"},
		{"8",        "Q",       "16", "57", "18.19"},
		{"8\u00bd",  "Q\u00bd", "17", "58", "18.53"},
		{"9",        "R\u00bd", "18", "59", "18.89"},
		{"9\u00bd",  "S\u00bd", "19", "61", "19.41"},
		{"10",       "T\u00bd", "20", "62", "19.84"},
		{"10\u00bd", "U\u00bd", "22", "63", "20.20"},
		{"11",       "V\u00bd", "23", "65", "20.68"},
		{"11\u00bd", "W\u00bd", "24", "66", "21.08"},
		{"12",       "Y",       "25", "68", "21.49"},
		{"12\u00bd", "Z",       "26", "69", "21.89"},
		{"13",       "Z+1",     "27", "70", "22.33"}}};

	private static int regionIndex = 0;

	/**
	 * Returns the number of header columns of the chosen region; every region here has five.
	 */
	public static int selectRegion(Context context)
	{
		String countryCode;

		countryCode = LocaleCode.getCountryCode(context);

		// Reset first so that a code matching no branch falls back to region 0 instead of keeping
		// an earlier call's choice.
		regionIndex = 0;
		// Substring test on the list of handled codes. A code that only matches part of the list,
		// such as "e", passes here but fails both equals checks and keeps index 0.
		if("de jp".contains(countryCode))
		{
			if(countryCode.equals("de"))
				regionIndex = 1;
			else if(countryCode.equals("jp"))
				regionIndex = 2;
		}
		return regionLabels[regionIndex].length;
	}

	public static String[][] getSizeTable()
	{
		// Returns the shared array itself, so any change a caller makes to its cells is seen by
		// later calls.
		return sizeTable[regionIndex];
	}

	public static String[] getRegionLabels()
	{
		return regionLabels[regionIndex];
	}
}
