/*
 * Builds a consent form with a privacy policy URL and a ConsentFormHandler bound to the same
 * context, and stores it in a static field that the handler shows and later clears.
 */
package kr.teltevex.unit;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds Google's consent form, offering personalized and non-personalized ads,
 * and loads it for users in the EEA or of unknown location.
 */

@SuppressWarnings("FieldCanBeLocal")
public class ConsentManager {

    /**
     * Shared with ConsentFormHandler, which shows this form after loading and sets it back to null
     * on close.
     */
    static ConsentForm consentForm;

    public static void requestConsent(Context context) {

        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String fullPrivacyUrl = null;
        URL privacyUrl = null;

        try {
            fullPrivacyUrl = "http://apps.example/2018/06/privacy-policy.html";
            privacyUrl = new URL(fullPrivacyUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The form is only rebuilt when the URL parsed; otherwise the field keeps whatever an
        // earlier call left there.
        if (privacyUrl != null) {
            consentForm = new ConsentForm.Builder(context, privacyUrl)
                    .withListener(new ConsentFormHandler(context))
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
        }

        // Loading starts only for users in the EEA or of unknown location; in every other case the
        // form is built but never loaded or shown.
        if (consentInformation.isRequestLocationInEeaOrUnknown() && consentForm != null) {
            consentForm.load();
        }

    }
}
