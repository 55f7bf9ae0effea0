package app.ui.listeners;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.data.database.dao.LogItemDao;

import java.io.File;
import java.util.concurrent.Callable;

public final class ExportLogsClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        LogItemDao logItemDao = devSettingsFragment.database.logItemDao();
        // The target is logs.txt in the app's own Downloads folder on external storage.
        File file = new File(view.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "logs.txt");
        // The indeterminate dialog goes up before the query starts. The result and error handlers
        // get this fragment.
        devSettingsFragment.progressDialog = ProgressDialog.show(devSettingsFragment.getContext(), "Uploading logs", "Please wait", true);
        // Wrapping the DAO call defers it: the logs are read only when the chain below subscribes.
        Callable callable = logItemDao::getAllLogs;
        devSettingsFragment.disposables.c(new g2.b.x.e.e.l0<>(callable).t(g2.b.z.i.c).n(g2.b.u.a.b.a()).r(new LogExportConsumer(devSettingsFragment, file), new LogExportErrorHandler(devSettingsFragment), g2.b.x.b.j.c, g2.b.x.b.j.d));
    }

    public ExportLogsClickListener(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
