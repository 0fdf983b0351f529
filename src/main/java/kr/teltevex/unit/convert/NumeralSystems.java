/*
 * Builds a reference table of numbers in other writing systems shown next to Western digits.
 * getNumeralCount picks the set from the country code and stores the choice in the static
 * selectedSystem. getNumeralTable and getNumeralHeaders then read that shared field, so
 * getNumeralCount must run first or they return the set picked on an earlier call. Each row is
 * {digits, Roman, Arabic-Indic digits, selected system}.
 */
package kr.teltevex.unit.convert;

import android.content.Context;

/**
 * 아라비아 숫자 외에 다른 체계의 수 조사
 */
public class NumeralSystems {

  // 순서 배열
  // {숫자, 로마, 아라비아, 한자},
  // {숫자, 로마, 아라비아, 슬라브}
  private static int selectedSystem = 0;
  /**
   * Headers for each system, indexed the same way as the first level of numeralTable; each has
   * four entries, one for each column of a row.
   */
  private static String systemHeaders[][] = {
    {"#", "Roman", "Arabic", "中文" },
    {"#", "Roman", "Arabic", "Slavonic" }
  };

  /**
   * Indexed [system][row][column]. Both sets have the same 36 rows: 0–20, tens up to 90, 100–500,
   * then 1000, 5000 and 10000. A " " cell marks a value with no numeral in that column.
   */
  private static String[][][] numeralTable = {
    // 한자 {一, 二, 三, ..}
    {
    {"0"," ","٠"," 〇 (零)"},
    {"1","I","١","一"},
    {"2","II","٢","二"},
    {"3","III","٣","三"},
    {"4","IV","٤","四"},
    {"5","V","٥","五"},
    {"6","VI","٦","\uf9d1"},
    {"7","VII","٧","七"},
    {"8","VIII","٨","八"},
    {"9","IX","٩","九"},
    {"10","X","١٠","十"},
    {"11","XI","١١","十一"},
    {"12","XII","١٢","十二"},
    {"13","XIII","١٣","十三"},
    {"14","XIV","١٤","十四"},
    {"15","XV","١٥","十五"},
    {"16","XVI","١٦","十\uf9d1"},
    {"17","XVII","١٧","十七"},
    {"18","XVIII","١٨","十八"},
    {"19","XIX","١٩","十九"},
    {"20","XX","٢٠","二十"},
    {"30","XXX","٣٠","三十"},
    {"40","XL","٤٠","四十"},
    {"50","L","٥٠","五十"},
    {"60","LX","٦٠","\uf9d1十"},
    {"70","LXX","٧٠","七十"},
    {"80","LXXX","٨٠","八十"},
    {"90","XC","٩٠","九十"},
    {"100","C","١٠٠","百"},
    {"200","CC","٢٠٠","二百"},
    {"300","CCC","٣٠٠","三百"},
    {"400","CD","٤٠٠","四百"},
    {"500","D","٥٠٠","五百"},
    {"1000","M","١٠٠٠","千"},
    {"5000"," ","٥٠٠٠","五千"},
    {"10000"," ","١٠٠٠٠"," 万 (萬)"},
  },


    //------------------------------------------------
    // 슬라브 (키릴) 숫자
    // {숫자, 로마, 아라비아, 키릴 숫자}
    {
    {"0",   " ", "٠",   " "},
    {"1",   "I", "١",   "\u0410\u0487"},
    {"2",  "II", "٢",   "\u0412\u0487"},
    {"3", "III", "٣",   "\u0413\u0487"},
    {"4",  "IV", "٤",   "\u0414\u0487"},
    {"5",   "V", "٥",   "\u0404\u0487"},
    {"6",  "VI", "٦",   "\u0405\u0487"},
    {"7", "VII", "٧",   "\u0417\u0487"},
    {"8","VIII", "٨",   "\u0418\u0487"},
    {"9",  "IX", "٩",   "\u0472\u0487"},
    {"10", "X", "١٠", "\u0406\u0487"},
    {"11", "XI", "١١",  "\u0410\u0406\u0487"},
    {"12", "XII", "١٢", "\u0412\u0406\u0487"},
    {"13", "XIII", "١٣", "\u0413\u0406\u0487"},
    {"14", "XIV", "١٤","\u0414\u0406\u0487"},
    {"15", "XV", "١٥", "\u0404\u0406\u0487"},
    {"16", "XVI", "١٦", "\u0405\u0406\u0487"},
    {"17", "XVII", "١٧", "\u0417\u0406\u0487"},
    {"18", "XVIII", "١٨", "\u0418\u0406\u0487"},
    {"19", "XIX", "١٩", "\u0472\u0406\u0487"},
    {"20", "XX", "٢٠", "\u041a\u0487"},
    {"30", "XXX", "٣٠", "\u041b\u0487"},
    {"40", "XL", "٤٠", "\u041c\u0487"},
    {"50", "L", "٥٠", "\u041d\u0487"},
    {"60", "LX", "٦٠", "\u046e\u0487"},
    {"70", "LXX", "٧٠", "\u041e\u0487"},
    {"80", "LXXX", "٨٠", "\u041f\u0487"},
    {"90", "XC", "٩٠", "\u0427\u0487"},
    {"100", "C", "١٠٠", "\u0420\u0487"},
    {"200", "CC", "٢٠٠", "\u0421\u0487"},
    {"300", "CCC", "٣٠٠", "\u0422\u0487"},
    {"400", "CD", "٤٠٠", "\u0423\u0487"},
    {"500", "D", "٥٠٠", "\u0424\u0487"},
    {"1000", "M", "١٠٠٠", " "},
    {"5000", " ", "٥٠٠٠", " "},
    {"10000", " ", "١٠٠٠٠", " "},
  }

  };

  public static int getNumeralCount(Context context) {
    String code = LocaleCode.getCountryCode(context);
    // Reset first so that a Cyrillic choice from an earlier call does not carry over to a country
    // that no longer matches.
    selectedSystem = 0;
    // Substring test on a space-separated list, so "ru" selects Cyrillic; an empty code matches
    // too, because contains("") is true.
    if ("rs me ba ru by bg".contains(code)) {
      selectedSystem = 1; // Cyrillic
    }
    // Both header rows have four entries, so this returns 4 for either system.
    return systemHeaders[selectedSystem].length;
  }

  /**
   * A fixed string that does not depend on selectedSystem.
   */
  public static String getSystemNames() {
    return "Roman, Arabic";
  }

  /**
   * Returns the shared static array itself, so a change made by a caller is seen by every later
   * caller.
   */
  public static String[][] getNumeralTable() {
    return numeralTable[selectedSystem];
  }

  public static String[] getNumeralHeaders() {
    return systemHeaders[selectedSystem];
  }

}
