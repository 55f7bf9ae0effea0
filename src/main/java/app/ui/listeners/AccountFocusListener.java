/*
 * Opens the account settings fragment's year picker when the attached view gains focus; losing
 * focus does nothing, so the picker appears only on entry.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.AccountSettingsFragment;

public final class AccountFocusListener implements View.OnFocusChangeListener {
    public final AccountSettingsFragment fragment;

    public AccountFocusListener(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            AccountSettingsFragment.showYearPicker(this.fragment);
        }
    }
}
