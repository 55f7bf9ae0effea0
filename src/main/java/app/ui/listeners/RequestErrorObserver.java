/*
 * Observer that shows a generic request-error alert on the delete-account screen.
 */
package app.ui.listeners;

import app.dialogs.DialogUtils;

import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.nativeapp.R;
import androidx.lifecycle.Observer;

public final class RequestErrorObserver implements Observer {
    public final DeleteAccountFragment fragment;

    public RequestErrorObserver(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        // The same non-cancelable alert appears for every emission, true or false. The third
        // argument is passed as false.
        DialogUtils.showAlertDialog(this.fragment.activity, R.string.generic_error_request_message, false);
    }
}
