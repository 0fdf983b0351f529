/*
 * Stand-in for the Kakao AdFit ad listener (the ad service is not served here): the callbacks that
 * the app's banner listener implements.
 */
package com.kakao.adfit.ads;

public interface AdListener {

	void onAdLoaded();

	void onAdFailed(int errorCode);

	void onAdClicked();
}
