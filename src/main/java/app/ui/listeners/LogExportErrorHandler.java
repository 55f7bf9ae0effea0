/*
 * Error path for the dev-settings log export: it logs the throwable through Timber, closes the
 * progress dialog and shows an alert saying the logs could not be uploaded.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import app.dialogs.DialogUtils;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LogExportErrorHandler implements Consumer {
    public final DevSettingsFragment fragment;

    public LogExportErrorHandler(DevSettingsFragment devSettingsFragment) {
        fragment = devSettingsFragment;
    }

    @Override
    public final void accept(Object value) {
        DevSettingsFragment devSettingsFragment = fragment;
        Throwable throwable = (Throwable) value;
        // getClass is called only for its implicit null check; a null fragment throws here before
        // anything is logged.
        devSettingsFragment.getClass();
        Timber.e(throwable, "Could not export logs from database", new Object[0]);
        devSettingsFragment.progressDialog.cancel();
        DialogUtils.showAlertMessage(devSettingsFragment.getActivity(), "Could not upload logs", false);
    }
}
