/*
 * Static helpers that an activity calls for small device and UI tasks: playing a video, opening
 * store pages, sizing banner ads, formatting the current time, vibrating, holding a screen wake
 * lock, showing snackbars, and checking network, locale and sensors. Most methods catch the
 * exception their platform call can throw and only print its stack trace, so callers get no error
 * back. The one piece of shared mutable state is the static wakeLock, which acquireWakeLock sets
 * and releaseWakeLock frees, so the two calls are meant to be paired. Snackbars built by
 * showSnackbar hand their action button to SettingsClickListener.
 */
package kr.teltevex.unit;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.text.DecimalFormat;
import java.util.GregorianCalendar;
import java.util.List;

import java.util.Locale;


public class AppUtils {

	/**
	 * Formats with exactly one decimal place, e.g. 3.14159 becomes "3.1".
	 */
	public final static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

	/**
	 * GregorianCalendar months are zero-based, so the month argument 1 is the second month;
	 * showExpiredDialog compares the clock against this value plus 365 days.
	 */
	public final static GregorianCalendar expiryDate = new GregorianCalendar(2021, 1, 15);
	/**
	 * Shared by acquireWakeLock and releaseWakeLock; null until the first acquire.
	 */
	private static PowerManager.WakeLock wakeLock;
	/**
	 * Used as the wake lock tag.
	 */
	private static String appName = "Example Vendor";

	/**
	 * Requires context to be an AppCompatActivity, since it is cast both to build the intent and
	 * to call startActivityForResult. Tries the in-app player first and falls back to opening the
	 * watch URL with ACTION_VIEW.
	 */
	public static void playYoutubeVideo(Context context, String videoId) {
		try {
			// The trailing arguments start playback at 0 ms, turn on autoplay and show the player
			// as a lightbox.
			Intent videoIntent = YouTubeStandalonePlayer.createVideoIntent((AppCompatActivity) context,
				context.getString(R.string.youtube_api_key), videoId, 0, true, true);
			if (videoIntent != null) {
				/** Start internal YouTubePlayer Activity **/
				final PackageManager packageManager = context.getPackageManager();
				// An empty result means no installed activity can run the player intent, so
				// starting it would fail.
				List<ResolveInfo> list = packageManager.queryIntentActivities(videoIntent, 0);
				if (list != null && !list.isEmpty()) {
					((AppCompatActivity) context).startActivityForResult(videoIntent, 1);
				} else {
					startExternalApp(context, "http://www.youtube.com/watch?v=" + videoId);
				}
			} else {
				/** Start external YouTube Activity **/
				startExternalApp(context, "http://www.youtube.com/watch?v=" + videoId);
			}
		} catch (ActivityNotFoundException e) {
			// Only a missing handler is caught; it is logged and nothing is shown to the user.
			e.printStackTrace();
		}

	}

	/**
	 * Throws ActivityNotFoundException when nothing handles the URL; playYoutubeVideo catches it.
	 */
	private static void startExternalApp(Context context, String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}

	// Returns the banner ad height in pixels.
	public static int getBannerHeight(int type, Context context, boolean isLandscape, boolean isTablet) {
		// Type 0 asks the ads library for the smart banner height; type 1 and any other value go
		// straight to the density-based default. isLandscape and isTablet are not read.
		switch (type) {
			case 0:
				int heightAdSize = AdSize.SMART_BANNER.getHeightInPixels(context);
				// A height of 20 px or less is treated as unusable and also falls through to the
				// default.
				if (heightAdSize > 20) {
					return heightAdSize;
				}
				break;
			case 1:
				break;
			default:
				break;
		}

		// if the API didn't give us a sensible value, fall back to this algorithm
		return getDefaultBannerHeight(context);
	}

	/**
	 * Returns the current date and time with seconds added, or "-" when formatting throws a
	 * NullPointerException.
	 */
	public static String formatTimeText(Context context) {
		final long now = System.currentTimeMillis();
		final String timeStr;
		int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
			| DateUtils.FORMAT_ABBREV_MONTH;
		try {
			String baseStr = DateUtils.formatDateTime(context, now, flags);

			// Splices seconds in by replacing the minutes text, e.g. "3:07 PM" becomes "3:07:42
			// PM" when the clock reads 42 seconds.
			timeStr = baseStr.replace(DateFormat.format(":mm", now), DateFormat.format(":mm:ss", now));
		} catch (NullPointerException e) {
			e.printStackTrace();
			return "-";
		}
		return timeStr;
	}

	public static void vibrate(Context context) {
		try {
			// VibrationEffect exists only from API 26; older releases use the millisecond
			// overload. Both branches vibrate for 18 ms.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// New in Android 8.0 (API 26)
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(VibrationEffect.createOneShot(18, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(18);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public static void acquireWakeLock(Context context) {
		final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		try {
			// Creates a new lock only when none is held, so repeated calls do not stack locks.
			if (wakeLock == null || !wakeLock.isHeld()) {
				wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, appName);
				// The 10-minute timeout lets the lock lapse even if releaseWakeLock is never
				// called.
				wakeLock.acquire(10 * DateUtils.MINUTE_IN_MILLIS);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * actionType is passed through to SettingsClickListener to choose which settings screen the
	 * action button opens.
	 */
	public static void showSnackbar(Context context, View view, String message, int actionType) {
		if (context == null || view == null)
			return;
		try {
			Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(context.getString(R.string.menu_settings),
				new SettingsClickListener(actionType, context));

			TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
			// Raising the line cap lets longer messages show in full rather than being cut off.
			textView.setMaxLines(4); // Show a maximum of four lines

			snackbar.show();

		} catch (RuntimeException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing when no lock was acquired or the held one has already timed out.
	 */
	public static void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * marketTitle picks one of three store URI schemes that search for the publisher; any other
	 * title returns without starting anything, and a null title throws a NullPointerException that
	 * is not caught here.
	 */
	public static void openStore(Context context, String marketTitle) {
		try {
			Intent marketIntent = null;
			if (marketTitle.equals("Amazon")) {
				String param = "amzn://apps/android?s=\"" + "Example Vendor Ltd." + "\"";
				marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));
			} else if (marketTitle.equals("Onestore")) {

				String param = "onestore://common/search/\"" + "Example Vendor Ltd." + "\"";
				marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));

			} else if (marketTitle.equals("Google")) {
				String param = "market://search?q=pub:\"" + "Example Vendor Ltd." + "\"";
				marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(param));

			} else {
				return;
			}
			context.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {

			// When the chosen store app is missing, opens the developer page on the web instead.
			try {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID")));

			} catch (ActivityNotFoundException e1) {
				e1.printStackTrace();
			}
		}
	}

	public static void showMessage(View v, String message) {
		if (v == null)
			return;
		try {
			Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only for a connected Wi-Fi, mobile or Ethernet network; any other connected
	 * type, or a SecurityException from the query, gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {

		final ConnectivityManager connMgr = (ConnectivityManager) context
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr != null) {
			try {
				final android.net.NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
						return true;
					if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
						return true;
					if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET)
						return true;

				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static boolean hasCompass(Context context) {
		// Besides the declared compass feature, a fixed list of model strings is also treated as
		// having a compass.
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) || Build.MODEL.equals("KFAPWA")
			|| Build.MODEL.equals("KFTHWA") || Build.MODEL.equals("KFJWA") || Build.MODEL.equals("GT-S7562")
			|| Build.MODEL.equals("GT-I8190") || Build.MODEL.equals("GT-I9190");
	}

	/**
	 * Uses 55 dp on large and xlarge screens and 50 dp otherwise, scaled by display density; e.g.
	 * density 2.0 gives 100 px on a normal screen and 110 px on a large one.
	 */
	public static int getDefaultBannerHeight(Context context) {
		float defaultMinHeight;
		float density = context.getResources().getDisplayMetrics().density;
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration
			.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration
			.SCREENLAYOUT_SIZE_LARGE);
		if (large || xlarge) {
			defaultMinHeight = 55;
		} else {
			defaultMinHeight = 50;
		}
		return (int) (density * defaultMinHeight);
	}

	/**
	 * Returns 1 only when the default locale is exactly ko_KR and isNetworkAvailable is true,
	 * otherwise 0.
	 */
	public static int isKoreanNetwork(Context context) {
		String currentLocale = Locale.getDefault().toString();
		if (currentLocale != null && currentLocale.equals("ko_KR") && isNetworkAvailable(context))
			return 1;
		else
			return 0;

	}

	/**
	 * Prefers the network country from the telephony service and falls back to the default locale
	 * when that is empty.
	 */
	public static String getCountryCode(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String countryCode = tm.getNetworkCountryIso();

		String currentLocale = Locale.getDefault().toString();

		if (countryCode != null && countryCode.length() > 0) {

			return countryCode;
		} else {
			if (currentLocale != null) {
				// Two locales are remapped explicitly: es_US gives "mx" and zh_HK gives "tw".
				if (currentLocale.equals("es_US"))
					return "mx";
				else if (currentLocale.equals("zh_HK"))
					return "tw";
				// Otherwise takes the last two characters, e.g. "fr_CA" gives "ca".
				String code = currentLocale.toLowerCase();
				return code.substring(code.length() - 2, code.length());
			} else {
				return "us";
			}
		}
	}

	public static void showExpiredDialog(Context context) {
		// Shows the dialog only once more than 365 days have passed since expiryDate.
		if (System.currentTimeMillis() > (expiryDate.getTimeInMillis() + (DateUtils.DAY_IN_MILLIS * 365))) {
			new AlertDialog.Builder(context).setTitle("Notification").setIcon(R.mipmap.icon).setMessage(R.string.expire_error)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// OK opens this app's store page; the negative button only dismisses the
						// dialog.
						openStorePage(context);
					}
				}).setNegativeButton(R.string.rate_later, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			}).show();
		}

	}

	/** Opens this app's store page, or its web page when no store app handles market:. */
	static void openStorePage(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
			// Checks for a handler first, so with neither a store app nor a browser nothing
			// happens.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
			}
		}
	}

}
