/*
 * Stand-in for the AdMob rewarded video (the ad service is not served here): every load reports
 * "no fill" and isLoaded() stays false, unless a test has called setFillForTest(true); then a load
 * reports loaded, and show() plays a watched video: opened, started, completed, rewarded, closed.
 * Callbacks come through the main looper.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

	private static boolean fillForTest = false;
	private RewardedVideoAdListener listener;
	private boolean loaded = false;

	/**
	 * For tests only; nothing in the app calls it. It applies to the loads that follow.
	 */
	public static void setFillForTest(boolean fill) {
		fillForTest = fill;
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		final boolean fill = fillForTest;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A destroyed ad has no listener and stays unloaded.
				if (listener == null)
					return;
				loaded = fill;
				if (fill)
					listener.onRewardedVideoAdLoaded();
				else
					listener.onRewardedVideoAdFailedToLoad(3);	// no fill
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		final RewardedVideoAdListener shown = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				shown.onRewardedVideoAdOpened();
				shown.onRewardedVideoStarted();
				shown.onRewardedVideoCompleted();
				shown.onRewarded(new RewardItem());
				shown.onRewardedVideoAdClosed();
			}
		});
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}

	public void destroy(Context context) {
		listener = null;
		loaded = false;
	}
}
