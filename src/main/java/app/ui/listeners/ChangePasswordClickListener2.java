/*
 * Dialog button handler that uses the root nav host to navigate from account settings to the
 * change-password screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.home.content.ContentFragment;
import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.nativeapp.R;
import androidx.navigation.Navigation;

public final class ChangePasswordClickListener2 implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ContentFragment contentFragment = this.fragment;
        // The button index n is ignored, so any button using this listener navigates. The action
        // id is defined on the account settings destination.
        Navigation.findNavController(contentFragment.activity, R.id.root_nav_host_fragment).navigate(R.id.action_accountSettingsFragment_to_changePasswordFragment, null, null);
    }

    public ChangePasswordClickListener2(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
