/*
 * Asks for confirmation before clearing data: a click opens an AlertDialog with the clear-data
 * title and message, and only its OK button hands off to ClearDataDialogClickListener for the same
 * settings fragment. The dialog has no negative button.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;
import androidx.appcompat.app.AlertDialog;

public final class ClearDataClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ClearDataClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        new AlertDialog.Builder(settingsFragment.getContext()).setTitle(R.string.clear_data_title).setMessage(R.string.clear_data_message).setPositiveButton(R.string.alert_ok, new ClearDataDialogClickListener(settingsFragment)).create().show();
    }
}
