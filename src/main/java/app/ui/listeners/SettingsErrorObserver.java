package app.ui.listeners;

import app.home.content.ContentFragment;
import app.dialogs.DialogUtils;
import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;

public final class SettingsErrorObserver implements d2.p.u {
    public final SettingsFragment fragment;

    public SettingsErrorObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        ContentFragment contentFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(contentFragment);
        // Only true shows the generic error dialog; false does nothing. A null value throws when
        // unboxed.
        if (bool.booleanValue()) {
            DialogUtils.showAlertDialog(contentFragment.activity, R.string.generic_error_request_message, false);
        }
    }
}
