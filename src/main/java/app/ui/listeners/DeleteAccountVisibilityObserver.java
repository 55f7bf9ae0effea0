/*
 * Shows the delete-account progress layout when the observed value is true and sets it to GONE
 * when false; a null value throws when unboxed.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.DeleteAccountFragment;
import android.view.View;

public final class DeleteAccountVisibilityObserver implements Observer {
    public final DeleteAccountFragment fragment;

    public DeleteAccountVisibilityObserver(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onChanged(Object object) {
        Boolean visible = (Boolean) object;
        this.fragment.progressLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
