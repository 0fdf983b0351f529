/*
 * Splash activity that animates the logo and, after a delay, opens SmartUnit and finishes. It
 * first forces the orientation saved in the 'islandscape' preference; if the current orientation
 * does not match, it skips all setup in this instance. Once the 'smartcount' preference is at
 * least 2 and a network is available, onStart initialises mobile ads and, unless a rewarded ad was
 * watched in the last six hours, loads an interstitial handled by IntroAdListener and uses a
 * longer delay. launchTask is posted in onStart, removed in onStop, and does nothing once
 * skipRequested is set.
 */
package kr.teltevex.unit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Intro activity
 */
public class Intro extends AppCompatActivity {
    private SharedPreferences prefs;
    /**
     * Launch delay: 2200 ms by default, 1400 ms inside the rewarded window, 3200 ms when an
     * interstitial is loaded.
     */
    int delayMillis = 2200;
    long startTime;
    int shortDelayMillis = 6200;
    private boolean landscape = false;
    private boolean skipLayout = false;
    protected static boolean adOpened;
    boolean paused, skipRequested, navigating;
    InterstitialAd mInterstitialAd;
    Handler handler = new Handler();
    protected static boolean adShown;

    final Class towardActivity = SmartUnit.class;

    @Override
    public void onBackPressed() {
        // Back pressed within one second of onCreate cancels the launch and ends the process;
        // later, it skips the wait and opens the main activity at once.
        if (System.currentTimeMillis() < startTime + 1000) {
            if (handler != null && launchTask != null) {
                handler.removeCallbacks(launchTask);
            }
            System.exit(0);
        } else {
            navigating = true;
            startActivity(new Intent(getApplicationContext(), towardActivity));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            shortDelayMillis = 4200;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        landscape = prefs.getBoolean("islandscape", false);

        // Configuration orientation is 1 for portrait and 2 for landscape, so mode is 1 in
        // portrait and 0 in landscape or when undefined.
        int mode = getResources().getConfiguration().orientation % 2;
        if (landscape) {
            if (mode == 1) {
                // The current orientation differs from the one about to be requested, so this
                // instance skips layout, ads and the timer; onStart, onPause and onStop also
                // return early on this flag.
                skipLayout = true;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            landscape = true;
        } else {
            if (mode == 0) {
                skipLayout = true;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (skipLayout) return;

        setContentView(R.layout.intro);
        ImageView logoImg = findViewById(R.id.intro_icon);
        ImageView moreImg = findViewById(R.id.intro_smarttools);
        Animation animFade;

        if (logoImg != null) {
            animFade = AnimationUtils.loadAnimation(this, R.anim.intro_updown);
            if (animFade != null) {
                animFade.setRepeatCount(0);
                logoImg.startAnimation(animFade);
            }
        }

        if (moreImg != null) {
            animFade = AnimationUtils.loadAnimation(this, R.anim.intro_fadein);
            if (animFade != null) {
                animFade.setRepeatCount(0);
                moreImg.startAnimation(animFade);
            }
        }
        paused = false;
        navigating = false;
        skipRequested = false;
        adOpened = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (skipLayout) return;
        int openCount = prefs.getInt("smartcount", 0);
        boolean effectSound = prefs.getBoolean("iseffectunit", true);

        // Otherwise no ads are set up and the default 2200 ms delay stays.
        if (openCount >= 2 && AppUtils.isNetworkAvailable(this)) {
            try {
                MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
                if (effectSound) {
                    // Ad audio follows the effect-sound preference: 0.17 of full volume, or muted.
                    MobileAds.setAppVolume(0.17f);
                } else {
                    MobileAds.setAppVolume(0f);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            long rewardedTime = prefs.getLong("rewarded_time", 0);
            // 21,600,000 ms is six hours. With the default rewarded_time of 0 this test is false,
            // so a user who never earned a reward takes the interstitial path.
            if (System.currentTimeMillis() < rewardedTime + 21600000) {
                delayMillis = 1400;
            } else {
                delayMillis = 3200;
                try {
                    mInterstitialAd = new InterstitialAd(this);
                    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                    AdRequest adRequest;
                    // The 'npa' extra set to "1" requests non-personalised ads when the stored
                    // consent is non-personalised.
                    if (ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    } else {
                        adRequest = new AdRequest.Builder().build();
                    }

                    mInterstitialAd.loadAd(adRequest);
                    // The listener gets this activity so that ad events can drive navigation
                    // through goToNextActivity.
                    mInterstitialAd.setAdListener(new IntroAdListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Scheduled on every start. onStop removes it, so coming back from the background waits
        // the full delay again.
        if (handler != null && launchTask != null) {
            handler.postDelayed(launchTask, delayMillis);
        }

        final SharedPreferences.Editor editor = prefs.edit();
        // The start time is saved on every start that is not skipped, after the launch has been
        // scheduled.
        editor.putLong("app_start_time", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (skipLayout) return;
        paused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skipLayout) return;
        if (handler != null && launchTask != null) {
            handler.removeCallbacks(launchTask);
        }
    }

    Runnable launchTask = new Runnable() {
        @Override
        public void run() {
            // Once the ad path has set skipRequested, the timer no longer navigates.
            if (!skipRequested) {
                goToNextActivity(Intro.this);
            }
        }
    };

    /**
     * Opens the main activity and finishes with a fade. IntroAdListener calls it right after it
     * sets skipRequested.
     */
    static void goToNextActivity(Intro intro) {
        intro.navigating = true;
        intro.startActivity(new Intent(intro.getApplicationContext(), intro.towardActivity));
        intro.finish();
        // Called after finish so the fade replaces the default exit animation.
        intro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
