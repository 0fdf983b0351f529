/*
 * Handles a message by saving to the default preferences the first two columns of the row
 * CurrencyDatabase.queryByCode returns for AppUtils.getCountryCode, then, when the network is
 * available, starting a mode 1 rate fetch.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

final class CurrencyUpdateHandler extends Handler {		
	final Context context;
		
	CurrencyUpdateHandler(Context context) {
		this.context = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		Cursor cursor = CurrencyDatabase.queryByCode(AppUtils.getCountryCode(context));
		if (cursor != null && cursor.moveToFirst()) {
			editor.putString("mycurrency", cursor.getString(0)); 
			editor.putString("myregion", cursor.getString(1));    
			cursor.close();	
		} else if (cursor != null) {
			cursor.close();
		}
		
		if(AppUtils.isNetworkAvailable(context)){
			CurrencyRateFetcher.fetchRates(context, 1); 
			// Written when the fetch starts, since fetchRates returns as soon as its thread is
			// running.
			editor.putString("currency_updated", AppUtils.formatTimeText(context));
		}
		editor.apply();
	}

}
