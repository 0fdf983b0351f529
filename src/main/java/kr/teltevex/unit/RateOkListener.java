package kr.teltevex.unit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog button that turns the "smartcomment" preference off, opens the store page and closes the
 * activity. The context must be an AppCompatActivity, or the cast throws.
 */
final class RateOkListener implements DialogInterface.OnClickListener {

    final Context context;
    final SharedPreferences.Editor editor;

    RateOkListener(Context context, SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        editor.putBoolean("smartcomment", false);
        editor.apply();
        AppUtils.openStorePage(context);
        ((AppCompatActivity) context).finish();
    }

}
