/*
 * Navigates from the signup screen to the email signup screen with the controller of the
 * activity's root nav host, passing no arguments or options. findNavController throws if the
 * activity has no R.id.root_nav_host_fragment with a controller.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SignupFragment;
import com.cydario.nativeapp.R;
import androidx.navigation.Navigation;

public final class SignupNavigateListener implements View.OnClickListener {
    public final SignupFragment fragment;

    public SignupNavigateListener(SignupFragment signupFragment) {
        this.fragment = signupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Navigation.findNavController(this.fragment.activity, (int) R.id.root_nav_host_fragment).navigate(R.id.action_signUpFragment_to_emailSignUpFragment, null, null);
    }
}
