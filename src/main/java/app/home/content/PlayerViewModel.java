/*
 * Holds the playback manager and a disposable set for one screen's player subscriptions, plus two
 * lazily built live data values. The activity fills the set in onResume and clears it in onPause.
 * onCleared disposes it for good once the store drops the model.
 */
package app.home.content;

import androidx.lifecycle.ViewModel;

import app.deeplink.SingleEventLiveData;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EntityLiveDataFactory;
import kotlin.LazyKt;

public final class PlayerViewModel extends ViewModel {
    public final PlaybackManager playerApi;
    public final CompositeDisposable disposables;
    /**
     * Each lazy builds its value on the first getValue call and returns that same object
     * afterwards, so all observers share it.
     */
    public final Lazy stateLiveData = LazyKt.lazy(EntityLiveDataFactory.ENTITY_STORE_0);
    public final Lazy entityCache = LazyKt.lazy(EntityCacheFactory.INSTANCE);

    public PlayerViewModel(PlaybackManager playerApi, ChannelFollowManager userManager) {
        super();
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        Intrinsics.checkNotNullParameter(userManager, "userManager");

        this.playerApi = playerApi;
        disposables = new CompositeDisposable();
    }

    public final SingleEventLiveData<EntityArgs> getEntityCache() {
        return (SingleEventLiveData) entityCache.getValue();
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
