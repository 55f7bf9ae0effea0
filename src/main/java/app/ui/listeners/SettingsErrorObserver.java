/*
 * Shows a generic request-error alert on the settings screen when true is emitted. False does
 * nothing, and a null value would throw when unboxed.
 */
package app.ui.listeners;

import app.home.content.ContentFragment;
import app.dialogs.DialogUtils;
import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class SettingsErrorObserver implements Observer {
    public final SettingsFragment fragment;

    public SettingsErrorObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ContentFragment contentFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(contentFragment);
        if (bool.booleanValue()) {
            DialogUtils.showAlertDialog(contentFragment.activity, R.string.generic_error_request_message, false);
        }
    }
}
