/*
 * Shows and hides the retry snackbar. showRetrySnackbar displays the snackbar and returns it, and
 * the caller keeps it to pass to dismiss later.
 */
package com.cydario.playerphone2.utils;

import android.content.Context;
import android.view.View;

import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbars of the view-binding screens.
 */
public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    /**
     * "Couldn't send" with a retry action, shown until dismissed.
     */
    public static Snackbar showRetrySnackbar(Context context, View view, View.OnClickListener retryListener) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or replaced, so the user
        // can still tap retry.
        Snackbar snackbar = Snackbar.make(view, R.string.contact_support_message_fail_to_be_sent, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.alert_retry, retryListener);
        snackbar.show();
        return snackbar;
    }

    public static void dismiss(Snackbar snackbar) {
        // Null-safe, so callers can pass a snackbar that was never shown.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
