package app.deeplink;

import com.cydario.data.database.entities.ShowRating;

/**
 * Copies the rating from each ShowRating result into the view model's rating.
 */
public final class ShowRatingConsumer<T> implements g2.b.w.c {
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
