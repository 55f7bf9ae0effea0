/*
 * Consumer that applies each emitted EpisodeFilter to a FeedViewModel. It stores the filter as
 * currentFilter first and then publishes it through filterLiveData, so observers that read
 * currentFilter already see the new value.
 */
package app.deeplink;

import com.cydario.app.model.filter.EpisodeFilter;
import io.reactivex.functions.Consumer;

public final class EpisodeFilterConsumer<T> implements Consumer {
    public final FeedViewModel viewModel;

    public EpisodeFilterConsumer(FeedViewModel feedViewModel) {
        this.viewModel = feedViewModel;
    }

    @Override
    public void accept(Object episodeFilter) {
        EpisodeFilter episodeFilter2 = (EpisodeFilter) episodeFilter;
        FeedViewModel feedViewModel = this.viewModel;
        feedViewModel.currentFilter = episodeFilter2;
        feedViewModel.filterLiveData.setValue(episodeFilter2);
    }
}
