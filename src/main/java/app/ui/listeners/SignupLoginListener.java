/*
 * On click, checks connectivity through the settings object from ServiceLocator. When offline, it
 * shows the network error snackbar and keeps it in the fragment's snackbar field. When online, it
 * starts the activity's source sign-in intent with request code 99, which returns to the fragment.
 */
package app.ui.listeners;

import android.view.View;

import app.cast.audio.DeviceInfo;
import app.onboarding.contract.SourceProvider;
import app.service.ServiceLocator;

import com.cydario.app.fragments.SignupFragment;

import java.util.Objects;

public final class SignupLoginListener implements View.OnClickListener {
    public final SignupFragment fragment;

    public SignupLoginListener(SignupFragment signupFragment) {
        this.fragment = signupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignupFragment signupFragment = this.fragment;
        Objects.requireNonNull(signupFragment);
        // The cast requires the settings object to be a DeviceInfo, and the cast on the other
        // branch requires the activity to be a SourceProvider.
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            signupFragment.snackbar = app.util.AppHelpers.showNetworkErrorSnackbar(signupFragment.activity, signupFragment.getView());
        } else {
            signupFragment.startActivityForResult(((SourceProvider) signupFragment.activity).getSource().getSignInIntent(), 99);
        }
    }
}
