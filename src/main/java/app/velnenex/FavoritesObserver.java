/*
 * Runs when the status stream is subscribed. It makes the new emitter the view model's status
 * relay, sends a change signal at once if updates are pending or the cache looks stale, and then
 * subscribes to the cached favorites. The favorites are read on the computation scheduler and
 * delivered on the given scheduler to FavoritesListUpdater.
 */
package app.velnenex;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesObserver<T> implements ObservableOnSubscribe<Boolean> {
    public final ListenLaterViewModel state;
    public final Scheduler mainThread;

    public FavoritesObserver(ListenLaterViewModel listenLaterViewModel, Scheduler scheduler) {
        this.state = listenLaterViewModel;
        this.mainThread = scheduler;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ListenLaterViewModel listenLaterViewModel = this.state;
        Scheduler scheduler = this.mainThread;
        // The relay is set first, so both the signal below and FavoritesListUpdater use this
        // emitter. A later subscription replaces it.
        listenLaterViewModel.statusRelay = emitter;
        // A signal is sent if any ids are pending, or if the DAO's count differs from the size of
        // the favorites list.
        if ((!listenLaterViewModel.pendingIds.isEmpty()) || listenLaterViewModel.entityStore.favoritesDao.getFavoritesCount() != listenLaterViewModel.entityStore.getFavorites().size()) {
            ObservableEmitter<Boolean> statusRelay = listenLaterViewModel.statusRelay;
            if (statusRelay != null) {
                statusRelay.onNext(Boolean.TRUE);
            }
        }
        // The subscription is added to the view model's disposables, so clearing them stops
        // updates. RequestMax asks for an unbounded number of items. With ON_ERROR_MISSING, an
        // error in the stream is not handled here.
        listenLaterViewModel.disposables.add(listenLaterViewModel.entityStore.favoritesDao.getFromCache().subscribeOn(Schedulers.computation()).observeOn(scheduler)
                .subscribe(new FavoritesListUpdater<>(listenLaterViewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
