/*
 * Reacts to rewarded video events for a SmartUnit. A reward or leaving the app calls
 * SmartUnit.grantAdFree and destroys the shared static rewardedVideoAd. Closing the ad loads the
 * next one if it still exists.
 */
package kr.teltevex.unit;

import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedAdListener implements RewardedVideoAdListener {

    private final SmartUnit unit;

    RewardedAdListener(SmartUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        SmartUnit.grantAdFree(unit);
        // Destroying waits 2.5 seconds on the calling thread's looper; the null check covers an ad
        // released meanwhile, e.g. by onRewardedVideoAdLeftApplication.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(SmartUnit.rewardedVideoAd != null) {
                    SmartUnit.rewardedVideoAd.destroy(unit);
                    SmartUnit.rewardedVideoAd = null;
                }
            }
        }, 2500);
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad may already have been destroyed after a reward or leaving the app
        if(SmartUnit.rewardedVideoAd != null)
            SmartUnit.rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", adRequest);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        SmartUnit.grantAdFree(unit);
        if(SmartUnit.rewardedVideoAd != null) {
            // Unlike onRewarded, the ad is destroyed at once; nulling the field makes the later
            // null checks skip it.
            SmartUnit.rewardedVideoAd.destroy(unit);
            SmartUnit.rewardedVideoAd = null;
        }
    }

}
