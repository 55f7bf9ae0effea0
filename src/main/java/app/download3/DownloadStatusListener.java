/*
 * Reacts to DownloadErrorEvent states from the download service. For states 0, 2, 3 and 4 it
 * starts the next download if the queue still has work, and shuts the service down otherwise.
 */
package app.download3;

import com.cydario.playerphone2.downloads.DownloadService;

import app.download.DownloadErrorEvent;
import io.reactivex.functions.Consumer;

public final class DownloadStatusListener<T> implements Consumer {
    public final DownloadService service;

    @Override
    public void accept(Object it) {
        DownloadService service = this.service;
        int state = ((DownloadErrorEvent) it).state;
        // Any other state, 1 for example, returns without touching the queue or the service.
        if (state != 0 && state != 2 && state != 3 && state != 4) {
            return;
        }

        // downloadNext returns at once if a batch is already running, so pending work can exist
        // without a new start.
        if (service.downloadQueue.hasPendingWork()) {
            service.downloadQueue.downloadNext();
            return;
        }

        service.shutdown();

    }

    public DownloadStatusListener(DownloadService service) {
        this.service = service;
    }

}
