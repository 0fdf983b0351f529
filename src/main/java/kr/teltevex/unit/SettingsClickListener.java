/*
 * Handles the action button of snackbars made by AppUtils.showSnackbar, opening a system settings
 * screen chosen by actionType, and keeps the given context so the click can start an activity.
 */
package kr.teltevex.unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
	final int actionType;
	final Context context;

	SettingsClickListener(int actionType, Context context) {
		this.actionType = actionType;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		try {
			// 1 opens this app's details page in system settings, 2 opens Wi-Fi settings, and any
			// other value does nothing; a missing settings activity is only logged.
			switch (actionType) {
			case 1:
				context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
						.setData(Uri.parse("package:" + context.getPackageName())));
				break;
			case 2:
				context.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
				break;

			default:
				break;
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
