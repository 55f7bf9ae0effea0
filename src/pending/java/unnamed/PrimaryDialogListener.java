/*
 * Reacts to a button in a user consent dialog. Id 0 starts loading on the consent dialog. Id 1
 * dismisses the clicked dialog and then closes the consent dialog with both flags false. The
 * pressed button index is not read, and other ids throw a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.consent.dialog.UserConsentDialog;

public final class PrimaryDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    public PrimaryDialogListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        if (id != 0) {
            if (id == 1) {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // A null dialog interface fails the check above before anything is dismissed.
                dialogInterface.dismiss();
                ((UserConsentDialog) this.target).close(false, false);
            } else {
                throw null;
            }
        } else {
            UserConsentDialog.startLoading((UserConsentDialog) this.target);
        }
    }
}
