/*
 * Text watcher for the last-name field in account settings that reports each finished edit back to
 * the fragment.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydario.app.fragments.AccountSettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LastNameWatcher implements TextWatcher {
    public final AccountSettingsFragment fragment;

    public LastNameWatcher(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // Passes the new text with the fragment's stored last name and the field type, so the
        // fragment can compare the edited value against the saved one.
        this.fragment.updateChangeState(editable.toString(), this.fragment.lastName, AccountSettingsFragment.FieldType.LAST_NAME);
    }

    /**
     * The before-change and on-change callbacks only null-check their input; all work happens
     * after the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i4, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i4, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
