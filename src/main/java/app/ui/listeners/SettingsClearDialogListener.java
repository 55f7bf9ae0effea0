/*
 * Positive-button handler of a settings confirmation dialog. It puts the revoke-consent button
 * into its loading state and then calls signUp on the consent presenter.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.SettingsFragment;

public final class SettingsClearDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsClearDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment this_ = this.fragment;
        this_.revokeConsentButton.setLoading(true);
        this_.consentPresenter.signUp();
    }
}
