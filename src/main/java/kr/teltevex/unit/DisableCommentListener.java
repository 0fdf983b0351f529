/*
 * Dialog button handler that turns the smartcomment preference off and finishes the activity; the
 * context must be an AppCompatActivity, or the cast throws ClassCastException on click.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

final class DisableCommentListener implements DialogInterface.OnClickListener {

    final SharedPreferences.Editor editor;
    final Context context;

    DisableCommentListener(SharedPreferences.Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        editor.putBoolean("smartcomment", false);
        // apply saves in the background, so finishing need not wait for the write.
        editor.apply();
        ((AppCompatActivity) context).finish();
    }

}
