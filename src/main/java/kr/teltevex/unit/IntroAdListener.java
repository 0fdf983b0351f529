/*
 * Moves the intro screen on once its interstitial ad loads or fails, while keeping the intro
 * visible at least 1400 ms after intro.startTime. These callbacks read and set flags on the Intro
 * instance and on the static Intro.adShown, and they sleep on the thread that delivers them.
 */
package kr.teltevex.unit;

import com.google.android.gms.ads.AdListener;

class IntroAdListener extends AdListener {

    final Intro intro;

    IntroAdListener(Intro intro) {
        super();
        this.intro = intro;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Ad 로딩실패시에도 다음 Activity로...
        intro.skipRequested = true;
        // Failure example: 600 ms after start, the remaining 800 ms is slept before navigating.
        if (System.currentTimeMillis() - intro.startTime < 1400L) {
            long remainingTime = 1400L - (System.currentTimeMillis() - intro.startTime);
            try {
                Thread.sleep(Math.min(remainingTime, 1400L));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!intro.navigating) {
            Intro.goToNextActivity(intro);
        }
        Intro.adShown = true;
    }

    @Override
    public void onAdLoaded() {
        // While paused and not yet navigating, only clear the paused flag
        if (intro.navigating || !intro.paused) {
            // An ad that loads after delayMillis is only marked as shown and is never displayed.
            if (System.currentTimeMillis() - intro.startTime > intro.delayMillis) {
                Intro.adShown = true;
            } else if (intro.mInterstitialAd != null) {
                intro.skipRequested = true;
                // Here the wait is capped at 500 ms: a load at 200 ms sleeps 500, not 1200; a load
                // at 1100 ms sleeps 300.
                if (System.currentTimeMillis() - intro.startTime < 1400L) {
                    long remainingTime = 1400L - (System.currentTimeMillis() - intro.startTime);
                    try {
                        Thread.sleep(Math.min(remainingTime, 500L));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // goToNextActivity runs at most once across both callbacks, guarded by
                // intro.navigating.
                if (!intro.navigating) {
                    Intro.goToNextActivity(intro);
                }
                intro.mInterstitialAd.show();
            }
        } else {
            intro.paused = false;
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        Intro.adShown = true;
    }
}
