/*
 * Mapping step that passes each emitted channel list, with the view model it was built with, to
 * OpmlImportViewModel.collectChannels, and emits whatever that returns.
 */
package app.deeplink;

import io.reactivex.functions.Function;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelsMapper<T, R> implements Function {
    public final OpmlImportViewModel channelsRepository;

    @Override
    public Object apply(Object obj) {
        ArrayList channels = (ArrayList) obj;
        // A null list throws here, before collectChannels runs.
        Intrinsics.checkNotNullParameter(channels, "channels");
        return OpmlImportViewModel.collectChannels(this.channelsRepository, channels);
    }

    public ChannelsMapper(OpmlImportViewModel opmlImportViewModel) {
        this.channelsRepository = opmlImportViewModel;
    }
}
