/*
 * Dialog confirm handler for revoking consent. It puts the revoke button into its loading state
 * and then calls the consent presenter.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.SettingsFragment;

public final class SettingsConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SettingsFragment settingsFragment = this.fragment;
        // The loading state is set before the presenter call. The button index n is ignored.
        settingsFragment.revokeConsentButton.setLoading(true);
        settingsFragment.consentPresenter.signUp();
    }

    public SettingsConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
