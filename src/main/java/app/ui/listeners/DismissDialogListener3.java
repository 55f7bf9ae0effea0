/*
 * Stateless dialog button handler that closes the dialog on any button.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the handler keeps no state.
     */
    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
