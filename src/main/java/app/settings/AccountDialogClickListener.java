/*
 * Dialog button listener that finishes the account activity it was built with; the clicked
 * button's index is ignored, so every button it is attached to closes the screen.
 */
package app.settings;

import android.content.DialogInterface;

import com.cydario.app.AccountActivity;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountActivity activity;

    public AccountDialogClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
