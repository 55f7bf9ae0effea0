package app.settings;

import android.app.Dialog;

import com.cydario.app.ImportExportActivity;
import com.cydario.nativeapp.R;

import app.ui.importexport.ImportExportObservable;

public final class ImportResultListener implements d2.p.u {
    public final ImportExportActivity activity;

    public ImportResultListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        ImportExportActivity activity = this.activity;
        Boolean show = (Boolean) obj;
        if (show) {
            ImportExportObservable state = activity.viewModel.importState;
            int messageRes = state.dialogMessage;
            boolean success = state.importSuccess;
            // An older result dialog is closed, so only the latest result is visible.
            Dialog dialog = activity.dialog;
            if (dialog != null && dialog.isShowing()) {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            // No dialog is built once the activity is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                d2.b.a.m.a builder = new d2.b.a.m.a(activity);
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
