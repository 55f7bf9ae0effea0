package app.deeplink;

import androidx.lifecycle.Observer;

public final class UserRatingObserver<T> implements Observer<Integer> {
    public final d2.p.r liveData;

    public UserRatingObserver(d2.p.r liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Integer num) {
        this.liveData.m(new ChannelRatingData(((ChannelRatingData) this.liveData.d()) != null ? ((ChannelRatingData) this.liveData.d()).aggregatedRating : null, num));
    }
}
