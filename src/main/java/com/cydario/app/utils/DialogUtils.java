package com.cydario.app.utils;

import android.app.Activity;
import android.app.Dialog;

import com.cydario.app.util.ChannelNotice;

/**
 * Dialogs of the contact form.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * The waiting dialog while a form is sent.
     */
    public static Dialog createProgressDialog(Activity activity) {
        return ChannelNotice.createProgressDialog(activity);
    }
}
