/*
 * Observer that shows the import result as an alert dialog when it receives true. The dialog is
 * built from the message and success flag held in the view model's import state. Any result dialog
 * already showing is dismissed first, and the new dialog is stored in the activity's dialog field.
 */
package app.settings;

import android.app.Dialog;

import com.cydario.app.ImportExportActivity;
import com.cydario.nativeapp.R;

import app.ui.importexport.ImportExportObservable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

public final class ImportResultListener implements Observer {
    public final ImportExportActivity activity;

    public ImportResultListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImportExportActivity activity = this.activity;
        Boolean show = (Boolean) obj;
        // A false value does nothing, and a null value fails on unboxing.
        if (show) {
            ImportExportObservable state = activity.viewModel.importState;
            int messageRes = state.dialogMessage;
            boolean success = state.importSuccess;
            Dialog dialog = activity.dialog;
            if (dialog != null && dialog.isShowing()) {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            // Nothing is shown if the activity is finishing or destroyed, but the old dialog has
            // still been cleared.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The activity handles the button click
                if (success) {
                    builder.setTitle(R.string.opml_import_success_title);
                    builder.setPositiveButton(R.string.alert_ok, activity);
                } else {
                    builder.setNegativeButton(R.string.alert_ok, activity);
                }
                builder.setMessage(messageRes);
                Dialog resultDialog = builder.create();
                activity.dialog = resultDialog;
                resultDialog.show();
            }
        }
    }
}
