package com.cydario.app.util;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import com.cydario.nativeapp.R;

/**
 * The notices of the view-binding screens: a waiting dialog, and a message the user closes.
 */
public final class ChannelNotice {

    private ChannelNotice() {
    }

    /**
     * A spinner without text that the user can't cancel; the screen shows and dismisses it.
     */
    public static ProgressDialog createProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows the message with an OK button. With finishActivity the activity closes with the
     * message (the screen can't go on).
     */
    public static AlertDialog show(final Activity activity, int messageRes, final boolean finishActivity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(R.string.alert_ok, null)
                .setOnDismissListener(d -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
