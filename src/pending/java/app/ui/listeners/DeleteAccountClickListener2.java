/*
 * Click handler that asks the fragment's view model to delete the account.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.DeleteAccountFragment;

public final class DeleteAccountClickListener2 implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener2(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model performs the deletion; this handler only forwards the click.
        this.fragment.deleteAccountViewModel.deleteAccount();
    }
}
