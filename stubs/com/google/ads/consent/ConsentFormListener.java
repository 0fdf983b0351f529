/*
 * Stand-in for the ads consent form listener (the consent library is not served here): the
 * callbacks that the app's listener overrides, each doing nothing unless overridden.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {

	public void onConsentFormLoaded() {
	}

	public void onConsentFormOpened() {
	}

	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
	}

	public void onConsentFormError(String errorDescription) {
	}
}
