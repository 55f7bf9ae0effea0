/*
 * Attaches the submit handler to the settings dialog's positive button in onShow, because
 * AlertDialog.getButton returns null before the dialog is created. The handler receives the
 * fragment, the activity and the dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cydario.app.fragments.SettingsFragment;

public final class SettingsDialogShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final SettingsFragment fragment;

    public SettingsDialogShowListener(SettingsFragment settingsFragment, Activity activity) {
        this.fragment = settingsFragment;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(-1)
                .setOnClickListener(new EmailSubmitClickListener(this.fragment, this.activity, dialogInterface));
    }
}
