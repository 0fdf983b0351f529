/*
 * Stand-in for the YouTube standalone player API (the video service is not served here): the
 * player intent names an action that nothing on the device handles, so the app opens the video's
 * web page instead.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

	private YouTubeStandalonePlayer() {
	}

	public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
			int timeMillis, boolean autoplay, boolean lightboxMode) {
		return new Intent("com.google.android.youtube.player.STAND_IN_PLAY");
	}
}
