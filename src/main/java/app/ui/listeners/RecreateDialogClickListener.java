/*
 * Dialog button handler that recreates the settings fragment's activity whichever button index was
 * pressed, rebuilding the screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.SettingsFragment;

public final class RecreateDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public RecreateDialogClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.activity.recreate();
    }
}
