/*
 * Dialog button handler that moves from the email sign-up screen to the login screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.nativeapp.R;
import androidx.navigation.Navigation;

public final class NavigateToLoginListener implements DialogInterface.OnClickListener {
    public final EmailSignUpFragment fragment;

    public NavigateToLoginListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button wired to this listener navigates. The
        // navigation uses no arguments or options.
        Navigation.findNavController(this.fragment.activity, R.id.root_nav_host_fragment).navigate(R.id.action_emailSignUpFragment_to_loginFragment, null, null);
    }
}
