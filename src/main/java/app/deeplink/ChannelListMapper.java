/*
 * RxJava mapping function that takes a list of channel groups and returns the Observable built by
 * OpmlImportViewModel.collectChannels for the view model it holds.
 */
package app.deeplink;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListMapper<T, R> implements Function {
    public final OpmlImportViewModel viewModel;

    public ChannelListMapper(OpmlImportViewModel opmlImportViewModel) {
        this.viewModel = opmlImportViewModel;
    }

    @Override
    public final Observable apply(Object value) {
        ArrayList channelLists = (ArrayList) value;
        Intrinsics.checkNotNullParameter(channelLists, "channels");
        // The call also replaces viewModel.channels, so each mapped value overwrites the list that
        // exportOpml writes later.
        return OpmlImportViewModel.collectChannels(this.viewModel, channelLists);
    }
}
