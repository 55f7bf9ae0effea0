package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.DeleteAccountFragment;

public final class DeleteAccountVisibilityObserver implements Observer {
    public final DeleteAccountFragment fragment;

    public DeleteAccountVisibilityObserver(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onChanged(Object object) {
        Boolean visible = (Boolean) object;
        // True shows the progress view and false sets it to GONE. A null value throws when
        // unboxed.
        this.fragment.progressLayout.setVisibility(visible.booleanValue() ? 0 : 8);
    }
}
