/*
 * Listens for consent form events from the Google consent library: it shows the form held in
 * ConsentManager once loaded, clears that shared form when it closes and then finishes the hosting
 * activity.
 */
package kr.teltevex.unit;

import android.app.Activity;
import android.content.Context;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

final class ConsentFormHandler extends ConsentFormListener {

    final Context context;

    ConsentFormHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onConsentFormLoaded() {
        // Show the consent form.
        if (ConsentManager.consentForm != null && !((Activity) context).isFinishing()) {
            ConsentManager.consentForm.show();
        }
    }

    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Dropping the static reference lets a later requestConsent build a fresh form.
        ConsentManager.consentForm = null;
        ((Activity) context).finish();
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error is ignored.
    }
}
