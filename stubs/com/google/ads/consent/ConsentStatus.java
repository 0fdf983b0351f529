/*
 * Stand-in for the ads consent status (the consent library is not served here).
 */
package com.google.ads.consent;

public enum ConsentStatus {
	UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
