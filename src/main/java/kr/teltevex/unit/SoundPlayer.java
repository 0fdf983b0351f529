/*
 * Plays short effects through a SoundPool. initialize must run first: it builds the pool and, 100
 * ms later on the calling thread's looper, hands it to SoundLoader, which fills soundIds.
 * playSound then plays a slot by index. When soundEnabled is set, initialize also records the
 * music stream volume so playSound can raise and restore it; SoundReleaser later stops the last
 * stream and releases the pool.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

public class SoundPlayer {

    SoundPool soundPool;
    /**
     * Sound ids per slot; -1 marks a slot not yet loaded.
     */
    int[] soundIds = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
    private int raisedVolume = 8;
    private int originalVolume = 8;
    int lastStreamId = 0;
    private AudioManager audioManager = null;
    private boolean soundEnabled = false;
    int[] soundResIds = {R.raw.beep1, R.raw.beep2, R.raw.beep3, R.raw.beep4};
    Context context;

    public void initialize() {
        if(soundEnabled) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Half the maximum plus one, e.g. 8 when the maximum is 15.
            raisedVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2 + 1;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }

        // The builder API exists from Lollipop; older versions use the constructor with three
        // simultaneous streams on the music stream.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
        if(soundPool != null)
            new Handler().postDelayed(new SoundLoader(this, 0), 100);
    }

    public SoundPlayer(Context context) {
        System.currentTimeMillis();
        this.context = context;
    }

    public void playSound(int soundIndex) {
        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException, which is only printed;
        // lastStreamId keeps the id of the latest play for SoundReleaser.
        try {
            // Only slots 2 and 3 raise a quieter music stream to raisedVolume. After 1 s it goes back
            // to the volume read in initialize, not the one before this call.
            if(soundEnabled && audioManager != null && (soundIndex == 2 || soundIndex == 3)) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if(currentVolume < raisedVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, raisedVolume, 0);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                if(soundPool != null && soundIds[soundIndex] >= 0)
                    lastStreamId = soundPool.play(soundIds[soundIndex], 1.0f, 1.0f, 0, 0, 1.0f);
                // The volume is restored only if it was raised here.
                if(currentVolume < raisedVolume) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                        }
                    }, 1000);
                }
            } else {
                if(soundPool != null && soundIds[soundIndex] >= 0)
                    lastStreamId = soundPool.play(soundIds[soundIndex], 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
