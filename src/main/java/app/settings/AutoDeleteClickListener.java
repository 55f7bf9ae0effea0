/*
 * Opens a single-choice dialog for choosing how long downloads are kept before automatic deletion,
 * with the current PlayerSettings retention preselected. Tapping a row goes to
 * DownloadExpiryDialogListener, OK closes the dialog, and Cancel gives DialogClickListener the
 * value that was in effect when the dialog opened.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.nativeapp.R;

import app.cast.audio.PlayerSettings;
import app.preferences.DownloadRetention;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import androidx.appcompat.app.AlertDialog;

public final class AutoDeleteClickListener implements View.OnClickListener {
    public final SettingsDownloadActivity activity;

    public AutoDeleteClickListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsDownloadActivity activity = this.activity;

        DialogInterface.OnClickListener onAutoDeleteSelected =
                new DownloadExpiryDialogListener(activity);
        // Read before the dialog opens so Cancel gets the earlier value; the array rows must
        // follow DownloadRetention's ordinal order, since ordinal() picks the checked row.
        DownloadRetention selected = PlayerSettings.INSTANCE.downloadValidity;
        DialogInterface.OnClickListener onAutoDeleteCancelled = new DialogClickListener(3, selected);

        String[] options = activity.getResources().getStringArray(R.array.delete_downloads_array);
        // Entry 0 is replaced with the localized "never" text rather than formatted.
        options[0] = activity.getString(R.string.never);
        // Every option after "never" is a format taking the localized "days" word
        for (int i = 1; i < options.length; i++) {
            options[i] = String.format(options[i], activity.getString(R.string.days));
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings_auto_delete_downloads_title)
                .setSingleChoiceItems(options, selected.ordinal(), onAutoDeleteSelected)
                .setPositiveButton(R.string.alert_ok, unnamed.DialogDismissListener.POSITIVE_CLICK)
                .setNegativeButton(R.string.cancel, onAutoDeleteCancelled)
                .create()
                .show();
    }
}
