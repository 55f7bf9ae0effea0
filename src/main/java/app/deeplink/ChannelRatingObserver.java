/*
 * LiveData observer that merges each channel update into a MediatorLiveData of ChannelRatingData:
 * it takes the channel's aggregated rating and keeps the user rating already held there.
 */
package app.deeplink;

import com.cydario.data.database.entities.AggregatedRating;
import com.cydario.data.database.entities.ChannelEntity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelRatingObserver<T> implements Observer {
    public final MediatorLiveData ratingSource;

    public ChannelRatingObserver(MediatorLiveData ratingSource) {
        this.ratingSource = ratingSource;
    }

    @Override
    public final void onChanged(Object value) {
        ChannelEntity channelEntity = (ChannelEntity) value;
        MediatorLiveData liveData = this.ratingSource;
        Intrinsics.checkNotNullExpressionValue(channelEntity, "channel");
        AggregatedRating aggregatedRating = channelEntity.getAggregatedRating();
        // The current value is read before the new one is written; while the mediator is still
        // empty the user rating is null, so the first channel yields (aggregated, null).
        ChannelRatingData channelRatingData = (ChannelRatingData) this.ratingSource.getValue();
        liveData.setValue(new ChannelRatingData(aggregatedRating, channelRatingData != null ? channelRatingData.userRating : null));
    }
}
