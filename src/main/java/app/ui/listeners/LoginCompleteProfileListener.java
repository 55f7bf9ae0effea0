/*
 * Dialog button handler on the login screen. It packs the view model's two stored sign-in data
 * objects into a Bundle and navigates from the login destination to the complete-profile
 * destination on the root navigation host.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.cydario.app.fragments.LoginFragment;
import com.cydario.nativeapp.R;

import app.deeplink.SignInViewModel2;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class LoginCompleteProfileListener implements DialogInterface.OnClickListener {

    public final LoginFragment f;

    public LoginCompleteProfileListener(LoginFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle args = new Bundle();
        SignInViewModel2 signInViewModel2 = f.viewModel;
        // The view model is read twice and checked each time. If it is unset, either check throws
        // an uninitialized-property exception and no navigation happens.
        if (signInViewModel2 != null) {
            // The keys are plain string literals, so any code reading these arguments must use the
            // identical strings.
            args.putParcelable("FACEBOOK_SIGN_IN_DATA", signInViewModel2.loginOptions);
            SignInViewModel2 signInViewModel22 = f.viewModel;
            if (signInViewModel22 != null) {
                args.putParcelable("GOOGLE_SIGN_IN_DATA", signInViewModel22.loginCallbacks);
                Navigation.findNavController(f.activity, R.id.root_nav_host_fragment)
                        .navigate(R.id.action_loginFragment_to_completeProfileFragment, args, null);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
