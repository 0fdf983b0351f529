package kr.teltevex.unit.convert;

import android.content.Context;
import android.preference.PreferenceManager;

import kr.teltevex.unit.AppUtils;
import kr.teltevex.unit.R;

/**
 * The country code (lower case) by which the unit lists and size tables are chosen, from the
 * "mycountry" setting: entry 0 detects the country, entry 1 is global ("aa", the fullest lists),
 * any other entry is that country.
 */
public final class LocaleCode {

	private LocaleCode() {
	}

	public static String getCountryCode(Context context) {
		int entry = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("mycountry", "0"));
		if (entry == 0)
			return AppUtils.getCountryCode(context);
		return context.getResources().getStringArray(R.array.country_codes)[entry];
	}
}
