/*
 * Signals the download list that its content changed: each download entity event sets the view
 * model's viewContentUpdatedLiveData to TRUE, whatever the event holds.
 */
package app.deeplink;

import app.download.DownloadEntityEvent;
import io.reactivex.functions.Consumer;

public final class ViewContentUpdateConsumer<T> implements Consumer<DownloadEntityEvent> {
    public final DownloadListViewModel viewModel;

    @Override
    public final void accept(DownloadEntityEvent downloadEntityEvent) {
        SingleEventLiveData<Boolean> viewContentUpdatedLiveData = this.viewModel.viewContentUpdatedLiveData;
        viewContentUpdatedLiveData.setValue(Boolean.TRUE);
    }

    public ViewContentUpdateConsumer(DownloadListViewModel downloadListViewModel) {
        this.viewModel = downloadListViewModel;
    }
}
