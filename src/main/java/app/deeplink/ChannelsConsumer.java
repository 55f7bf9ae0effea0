/*
 * Reacts to a finished channel list for an OpmlImportViewModel by updating its importState.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class ChannelsConsumer<T> implements Consumer {
    public final OpmlImportViewModel channelsViewModel;

    @Override
    public void accept(Object obj) {
        ArrayList channels = (ArrayList) obj;
        this.channelsViewModel.importState.hideProgress();
        // hideProgress runs before TRUE is posted, so anything observing startSaveActivity sees
        // the progress already hidden.
        this.channelsViewModel.importState.startSaveActivity.setValue(Boolean.TRUE);
    }

    public ChannelsConsumer(OpmlImportViewModel opmlImportViewModel) {
        this.channelsViewModel = opmlImportViewModel;
    }
}
