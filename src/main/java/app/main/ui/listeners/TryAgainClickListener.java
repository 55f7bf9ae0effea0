package app.main.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.DeleteAccountFragment;

/**
 * The delete-account screen's "try again" after its check failed: checks the account again.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public TryAgainClickListener(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.viewModel.loadData();
    }
}
