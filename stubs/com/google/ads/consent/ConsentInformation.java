/*
 * Stand-in for the ads consent information (the consent library is not served here): the location
 * is unknown to it, so the consent form applies, and the status is the one last chosen in the
 * consent form, kept in a preferences file of its own, UNKNOWN until then.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {

	private final SharedPreferences prefs;

	private ConsentInformation(Context context) {
		prefs = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation(context);
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public ConsentStatus getConsentStatus() {
		return ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
	}

	// Called by the consent form when the user chooses.
	void setConsentStatus(ConsentStatus status) {
		prefs.edit().putString("consent_status", status.name()).apply();
	}
}
