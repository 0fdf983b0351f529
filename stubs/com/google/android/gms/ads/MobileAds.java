/*
 * Stand-in for the AdMob entry point (the ad service is not served here): set-up calls do nothing,
 * and each call hands out a new rewarded video stand-in.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

	private MobileAds() {
	}

	public static void initialize(Context context, String appId) {
	}

	public static void setAppVolume(float volume) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}
