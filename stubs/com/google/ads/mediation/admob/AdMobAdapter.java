/*
 * Stand-in for the AdMob mediation adapter (the ad service is not served here): the app only
 * names its class as the key of the request's extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
