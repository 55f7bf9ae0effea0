/*
 * javax.inject provider that builds a new DownloadListViewModel on each get(). It reads the
 * application provider first and the download manager provider second.
 */
package app.deeplink;

import android.app.Application;

import app.download3.DownloadControl;
import javax.inject.Provider;

public final class DownloadListViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<DownloadControl> downloadManagerProvider;

    public DownloadListViewModelFactory(Provider<Application> applicationProvider, Provider<DownloadControl> downloadManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        DownloadControl downloadManager = this.downloadManagerProvider.get();
        // The constructor subscribes to download events and loads page 0, so every call starts
        // that work for the new instance.
        return new DownloadListViewModel(application, downloadManager);
    }
}
