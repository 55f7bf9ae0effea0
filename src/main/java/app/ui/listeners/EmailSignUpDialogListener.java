/*
 * Stateless dialog button handler whose click deliberately does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class EmailSignUpDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared single instance, since there is no state to hold.
     */
    public static final EmailSignUpDialogListener INSTANCE = new EmailSignUpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Nothing to do on click.
    }
}
