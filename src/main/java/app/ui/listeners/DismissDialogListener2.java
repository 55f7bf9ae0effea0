/*
 * Shared stateless dialog button listener that only dismisses the dialog, whichever button was
 * pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
