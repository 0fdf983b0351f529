/*
 * Picks a UI language for the app and applies it to the context's Resources. applyLanguage reads
 * the "language_unit" preference as an index into SUPPORTED_LANGUAGES; indices 0 and 2, or any
 * index past the table, follow detectSystemLanguage instead. The chosen code is compared with
 * getAppLanguage, and the configuration is rewritten only when they differ. Chinese codes go
 * through setLocaleWithCountry and all others through setLocale. Both language readers reduce a
 * code outside their list to "en".
 */
package kr.teltevex.unit.convert;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/** Locale Manager */
public class LocaleManager {

  /**
   * Index-to-code table with 27 entries, so 14 gives "ko" and 24 gives "zh-TW"; applyLanguage
   * never applies the entries at positions 0 and 2.
   */
  private static String[] SUPPORTED_LANGUAGES =
    {"0","en","2","ar","cs","de","el","es","fi","fr","hu","in",
     "it","ja","ko","nl","pl","pt","ro","ru","sk","sr","th","tr",
     "zh-TW","zh-CN","hi"};

  /** 언어 설정 적용 */
  public static void applyLanguage(Context context) {
    String sys_lng   = LocaleManager.detectSystemLanguage();
    String app_lng   = LocaleManager.getAppLanguage(context);
    int lng_select   =
      Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
        .getString("language_unit", "0"));
    String lng_value = "";

    // Index 0, index 2 or any index of 27 or more leaves lng_value empty, which sends control to
    // the system-language branch below.
    if (lng_select != 0 && lng_select != 2 &&
        lng_select < LocaleManager.SUPPORTED_LANGUAGES.length) {
      lng_value = LocaleManager.SUPPORTED_LANGUAGES[lng_select];
    }

    if (lng_value.length() == 0) {
      // 0 and 2 follow the system language
      if (!app_lng.equals(sys_lng)){
        // Chinese codes need the two-argument Locale, so "zh-TW" becomes Locale("zh", "TW") rather
        // than a Locale built from the whole string.
        if (sys_lng.equals("zh-TW")) {
          LocaleManager.setLocaleWithCountry(context, "zh", "TW");
        } else if (sys_lng.equals("zh-CN")) {
          LocaleManager.setLocaleWithCountry(context, "zh", "CN");
        } else {
          LocaleManager.setLocale(context, sys_lng);
        }
      } else {
        // The app already shows the system language, so the Resources configuration is left alone.
        return; // nothing to do
      }
    } else if (!app_lng.equals(lng_value)) {
      // Reached only when an explicit choice differs from the current app language; a matching
      // choice falls through with no update.
      if (lng_value.equals("zh-TW")) {
        LocaleManager.setLocaleWithCountry(context, "zh", "TW");
      } else if (lng_value.equals("zh-CN")) {
        LocaleManager.setLocaleWithCountry(context, "zh", "CN");
      } else {
        LocaleManager.setLocale(context, lng_value);
      }
    }
  }

  /** 시스템 언어 감지 */
  public static String detectSystemLanguage() {
    String str = "en"; // default
    try {
      str = Locale.getDefault().getLanguage();
      // Only Chinese keeps its country, so the result matches the "zh-TW"/"zh-CN" form used in the
      // tables.
      if (str.equals("zh")) {
        str += "-" + Locale.getDefault().getCountry();
      }
      // The test is a substring search on one space-separated string, so "zh-HK" is not found and
      // becomes "en".
      if (str.length() == 0 ||
          !"ar cs de el en es fi fr hu in it ja ko nl pl pt ro ru sk sr th tr zh-TW zh-CN hi"
            .contains(str)) {
        str = "en";  // English is the default Language
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
      str = "en";
    }
    return str;
  }

  /**
   * Changes the Configuration that getConfiguration returns and then pushes it back with
   * updateConfiguration; API 17 and later use setLocale, older versions assign the public field.
   */
  private static void setLocale(Context context, String lang) {
    Locale myLocale   = new Locale(lang);
    Resources res     = context.getResources();
    Configuration con = res.getConfiguration();
    DisplayMetrics dm = res.getDisplayMetrics();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      con.setLocale(myLocale);
    } else {
      con.locale = myLocale;
    }
    res.updateConfiguration(con, dm);
  }

  private static void setLocaleWithCountry(Context context, String language, String country) {
    Locale myLocale   = new Locale(language, country);
    Resources res     = context.getResources();
    Configuration con = res.getConfiguration();
    DisplayMetrics dm = res.getDisplayMetrics();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      con.setLocale(myLocale);
    } else {
      con.locale = myLocale;
    }
    res.updateConfiguration(con, dm);
  }

  /** 앱에 설정된 언어 */
  public static String getAppLanguage(Context context) {
    String str = "en";
    try {
      str = context.getResources().getConfiguration().locale.getLanguage();
      if (str.equals("zh")) {
        // Returns before the list check, so any Chinese country, such as "zh-HK", comes back
        // unchanged, unlike in detectSystemLanguage.
        return "zh-" + context.getResources().getConfiguration().locale.getCountry();
      }
      if (str.length() == 0 ||
          !"ar cs de el en es fi fr hu in it ja ko nl pl pt ro ru sk sr th tr zh-TW zh-CN hi"
            .contains(str)) {
        str = "en";
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
      str = "en";
    }
    return str;
  }

}
