/*
 * Stand-in for the AdMob banner size (the ad service is not served here): the smart banner is
 * 50 dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}

	public int getHeightInPixels(Context context) {
		return Math.round(50 * context.getResources().getDisplayMetrics().density);
	}
}
