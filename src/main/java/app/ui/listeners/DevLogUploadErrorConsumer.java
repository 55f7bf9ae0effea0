/*
 * RxJava error consumer for the developer log upload. It logs the throwable with Timber, cancels
 * the fragment's progress dialog and shows an alert saying the upload failed.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;

import java.util.Objects;

import app.dialogs.DialogUtils;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class DevLogUploadErrorConsumer implements Consumer {
    public final DevSettingsFragment fragment;

    public DevLogUploadErrorConsumer(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        DevSettingsFragment this_ = this.fragment;
        Throwable throwable1 = (Throwable) o;
        Objects.requireNonNull(this_);
        // An empty argument array is passed because the log message has no format placeholders.
        Object[] objArray = new Object[0];
        Timber.e(throwable1, "Could not post logs to backend", objArray);
        this_.progressDialog.cancel();
        DialogUtils.showAlertMessage(this_.getActivity(), "Could not upload logs", false);
    }
}
