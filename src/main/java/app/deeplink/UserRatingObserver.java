/*
 * Merges a new user rating into a MediatorLiveData of ChannelRatingData while keeping the current
 * aggregated rating.
 */
package app.deeplink;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class UserRatingObserver<T> implements Observer<Integer> {
    public final MediatorLiveData liveData;

    public UserRatingObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Integer num) {
        // Builds a new instance on each call. With no current value the aggregate is null; for
        // example, a first rating of 3 gives (null, 3).
        this.liveData.setValue(new ChannelRatingData(((ChannelRatingData) this.liveData.getValue()) != null ? ((ChannelRatingData) this.liveData.getValue()).aggregatedRating : null, num));
    }
}
