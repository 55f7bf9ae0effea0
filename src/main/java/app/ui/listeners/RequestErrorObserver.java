package app.ui.listeners;

import app.dialogs.DialogUtils;

import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.nativeapp.R;

/**
 * Shows the generic request error alert every time a value arrives, whether the Boolean is true or
 * false.
 */
public final class RequestErrorObserver implements d2.p.u {
    public final DeleteAccountFragment fragment;

    public RequestErrorObserver(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void d(Object o) {
        Boolean bool = (Boolean) o;
        DialogUtils.showAlertDialog(this.fragment.activity, R.string.generic_error_request_message, false);
    }
}
