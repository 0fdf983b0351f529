/*
 * Stand-in for the AdMob reward item (the ad service is not served here): the app only passes it
 * on, so it holds nothing.
 */
package com.google.android.gms.ads.reward;

public final class RewardItem {
}
