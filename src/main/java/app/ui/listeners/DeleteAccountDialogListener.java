/*
 * Handles a click in the delete-account dialog by navigating from account settings to the
 * delete-account screen through the root nav host. The button index is not checked, so any button
 * wired to this listener navigates.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.nativeapp.R;
import androidx.navigation.Navigation;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;

    public DeleteAccountDialogListener(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Navigation.findNavController(this.fragment.activity, R.id.root_nav_host_fragment).navigate(R.id.action_accountSettingsFragment_to_deleteAccountFragment, null, null);
    }
}
