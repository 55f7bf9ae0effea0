/*
 * Connects a DownloadController to the bound DownloadService. On connect it unwraps the binder,
 * stores the service in the controller and marks the controller active. On disconnect it only
 * clears active.
 */
package app.download3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cydario.playerphone2.downloads.DownloadService;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadServiceConnection implements ServiceConnection {
    public final DownloadController controller;

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(service, "service");
        // The binder must be a DownloadService.DownloadBinder; any other IBinder fails this cast.
        DownloadService binder = ((DownloadService.DownloadBinder)service).getService();
        this.controller.downloadService = binder;
        this.controller.active = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        // downloadService keeps its old reference after a disconnect, so callers need to check
        // active before using it.
        this.controller.active = false;
    }

    public DownloadServiceConnection(DownloadController controller) {
        this.controller = controller;
    }

}
