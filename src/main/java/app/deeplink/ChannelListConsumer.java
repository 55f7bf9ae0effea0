/*
 * Handles each list emitted during an OPML import by setting the import state's permission check
 * flag to TRUE and hiding its progress indicator.
 */
package app.deeplink;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ChannelListConsumer<T> implements Consumer<ArrayList> {
    public final OpmlImportViewModel viewModel;

    @Override
    public final void accept(ArrayList list) {
        this.viewModel.importState.checkPermission.setValue(Boolean.TRUE);
        this.viewModel.importState.hideProgress();
        Observable.fromArray(new ArrayList[]{list});
    }

    public ChannelListConsumer(OpmlImportViewModel opmlImportViewModel) {
        this.viewModel = opmlImportViewModel;
    }
}
