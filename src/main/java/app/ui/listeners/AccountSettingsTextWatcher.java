/*
 * Watches the first-name field of AccountSettingsFragment. After every edit it passes the full
 * current text, the fragment's firstName field as read at that moment, and FieldType.FIRST_NAME to
 * updateChangeState. The before-change and on-change callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydario.app.fragments.AccountSettingsFragment;

public final class AccountSettingsTextWatcher implements TextWatcher {
    public final AccountSettingsFragment fragment;

    public AccountSettingsTextWatcher(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.updateChangeState(editable.toString(), this.fragment.firstName,
                AccountSettingsFragment.FieldType.FIRST_NAME);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
