/*
 * Developer settings handler that exports logs. It shows a blocking progress dialog, reads every
 * log row from the database on an IO thread, and hands the rows on the main thread to
 * LogExportConsumer, together with the target file. Failures go to LogExportErrorHandler. The
 * subscription is registered in the fragment's disposables.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.data.database.dao.LogItemDao;

import java.io.File;
import java.util.concurrent.Callable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

public final class ExportLogsClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        LogItemDao logItemDao = devSettingsFragment.database.logItemDao();
        // The target is logs.txt in the app-specific external Downloads directory. The file is
        // only described here; nothing is written yet.
        File file = new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "logs.txt");
        // The indeterminate, cancelable dialog is kept on the fragment so that code outside this
        // listener can reach it.
        devSettingsFragment.progressDialog = ProgressDialog.show(devSettingsFragment.getContext(), "Uploading logs", "Please wait", true);
        // The query is deferred. getAllLogs runs only when the subscription starts, on the IO
        // scheduler.
        Callable callable = logItemDao::getAllLogs;
        // Adding the subscription to the fragment's disposables ties its lifetime to that
        // container. The completion action and the subscription callback are empty.
        devSettingsFragment.disposables.add(new ObservableFromCallable<>(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogExportConsumer(devSettingsFragment, file), new LogExportErrorHandler(devSettingsFragment), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public ExportLogsClickListener(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
