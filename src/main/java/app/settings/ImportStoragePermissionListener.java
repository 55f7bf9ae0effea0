/*
 * Observer that, on true, starts an OPML export if the app already holds write-storage permission.
 * Otherwise it asks for that permission under request code 20 and exports nothing for now.
 */
package app.settings;

import android.os.Environment;
import android.content.pm.PackageManager;

import com.cydario.app.ImportExportActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public final class ImportStoragePermissionListener implements Observer {
    public final ImportExportActivity activity;

    public ImportStoragePermissionListener(ImportExportActivity importExportActivity) {
        this.activity = importExportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImportExportActivity activity = this.activity;
        Boolean requested = (Boolean) obj;
        if (requested) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 20);
            } else {
                // The export goes to the app's own Downloads folder on external storage;
                // getExternalFilesDir returns null when that storage is unavailable.
                activity.viewModel.exportOpml(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            }
        }
    }
}
