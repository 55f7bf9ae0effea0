/*
 * Forces a user synchronization on click and then shows a confirmation alert right after
 * synchronizeUser returns, without checking any result.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.user.User;

import app.dialogs.DialogUtils;

public final class SyncUserClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SyncUserClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        ((User) this.fragment.userSession.user).synchronizeUser(true);
        DialogUtils.showAlertMessage(this.fragment.activity, "The user has been synchronized", true);
    }
}
