/*
 * Consumer that writes each emitted ShowRating's rating into ChannelViewModel2's ratingsCount
 * LiveData, replacing the previous value; setValue requires the main thread, so the stream must be
 * observed there.
 */
package app.deeplink;

import com.cydario.data.database.entities.ShowRating;
import io.reactivex.functions.Consumer;

public final class ShowRatingConsumer<T> implements Consumer {
    public final ChannelViewModel2 viewModel;

    public ShowRatingConsumer(ChannelViewModel2 channelViewModel2) {
        this.viewModel = channelViewModel2;
    }

    @Override
    public final void accept(Object value) {
        ShowRating showRating = (ShowRating) value;
        this.viewModel.ratingsCount.setValue(showRating.getRating());
    }
}
