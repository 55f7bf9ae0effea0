/*
 * Observer that shows or hides the import progress dialog as the observed boolean changes. It
 * keeps the current dialog in the activity's progressDialog field and replaces any dialog already
 * showing.
 */
package app.settings;

import android.app.ProgressDialog;

import com.cydario.app.ImportExportActivity;
import androidx.lifecycle.Observer;

public final class ImportProgressListener implements Observer {
    public final ImportExportActivity activity;

    public ImportProgressListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImportExportActivity activity = this.activity;
        Boolean inProgress = (Boolean) obj;
        if (inProgress) {
            // The message resource is read from the view model's import state at the moment
            // progress starts.
            int messageRes = activity.viewModel.importState.dialogMessage;
            ProgressDialog progressDialog = activity.progressDialog;
            // A dialog already showing is dismissed first, so repeated true values do not stack
            // dialogs on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
            // No dialog is shown once the activity is finishing or destroyed, since there is no
            // live window to attach it to.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(messageRes), true);
            }
        } else {
            // On false, the dialog is dismissed and the field cleared only if one is actually
            // showing.
            ProgressDialog progressDialog = activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        }
    }
}
