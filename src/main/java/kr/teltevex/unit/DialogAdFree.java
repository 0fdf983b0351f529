/*
 * Dialog-style activity that offers to remove ads through a rewarded ad or to open the pro
 * version. Whenever window focus changes while no rewarded ad is loaded, it greys the remove-ads
 * text and polls every 500 ms through checkAdFreeTask. The poll darkens the text once an ad is
 * ready, or shows a message after its tries run out. onDestroy cancels a poll that is still
 * pending.
 */
package kr.teltevex.unit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Ad free dialog
 */
public class DialogAdFree extends AppCompatActivity implements View.OnClickListener {
    private TextView removeAdsText;
    private Handler handler = null;
    private int retryCount = 0;

    private Runnable checkAdFreeTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (SmartUnit.isRewardedAdLoaded()) {
                    removeAdsText.setTextColor(getResources().getColor(R.color.md_grey_900));
                    // Dropping the handler once the ad is ready stops the poll and leaves
                    // onDestroy nothing to cancel.
                    if (handler != null) {
                        handler = null;
                    }
                } else {
                    // retryCount is never reset, so the 20 tries (about 10 seconds at 500 ms) are
                    // shared by all polls of this activity; once they are spent, a later poll
                    // shows the message after its first miss.
                    if (++retryCount < 20) {
                        handler.postDelayed(this, 500);
                    } else {
                        AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.ads_empty));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View view) {
        try {
            // Each handled button ends at finish(); the default case and the no-ad path return
            // early, so the dialog stays open.
            switch (view.getId()) {
                case R.id.ads_remove:
                    if (SmartUnit.isRewardedAdLoaded()) {
                        SmartUnit.showRewardedAd();
                    } else {
                        AppUtils.showMessage(findViewById(android.R.id.content), getString(R.string.ads_empty));
                        return;
                    }
                    break;
                case R.id.ads_getpro:
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_pro_ver)));
                    startActivity(intent);
                    break;
                case R.id.button_close:
                    break;
                default:
                    return;
            }
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adfree);
        removeAdsText = findViewById(R.id.ads_remove);
        removeAdsText.setOnClickListener(this);

        TextView getProText = findViewById(R.id.ads_getpro);
        getProText.setOnClickListener(this);

        ImageView closeImage = findViewById(R.id.button_close);
        closeImage.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && checkAdFreeTask != null) {
            handler.removeCallbacks(checkAdFreeTask);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!SmartUnit.isRewardedAdLoaded()) {
            removeAdsText.setTextColor(getResources().getColor(R.color.md_grey_500));
            // An earlier poll is dropped, so one poll runs at a time.
            if (handler != null) handler.removeCallbacks(checkAdFreeTask);
            handler = new Handler();
            if (checkAdFreeTask != null) {
                handler.postDelayed(checkAdFreeTask, 500);
            }
        }
    }
}
