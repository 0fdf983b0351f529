/*
 * Dialog button handler that finishes the activity held as its context; a context that is not an
 * AppCompatActivity makes the click throw ClassCastException.
 */
package kr.teltevex.unit;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

final class FinishActivityListener implements DialogInterface.OnClickListener {

    final Context context;

    FinishActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ((AppCompatActivity) context).finish();
    }

}
