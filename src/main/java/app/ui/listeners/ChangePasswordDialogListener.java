/*
 * Dialog button handler for the change-password screen. Whichever button is pressed, it navigates
 * up one level in the root navigation host of the fragment's activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.ChangePasswordFragment;
import com.cydario.nativeapp.R;
import androidx.navigation.Navigation;

public final class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    public final ChangePasswordFragment fragment;

    public ChangePasswordDialogListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Navigation.findNavController(fragment.activity, R.id.root_nav_host_fragment).navigateUp();
    }
}
