/*
 * Error consumer that discards the throwable and stores the import-RSS error string resource id in
 * the ChannelViewModel's episodeCount LiveData.
 */
package app.deeplink;

import com.cydario.nativeapp.R;
import io.reactivex.functions.Consumer;

public final class ImportRssErrorHandler<T> implements Consumer {
    public final ChannelViewModel viewModel;

    public ImportRssErrorHandler(ChannelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object error) {
        this.viewModel.episodeCount.setValue(R.string.import_rss_error_message);
    }
}
