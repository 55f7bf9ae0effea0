/*
 * Library screen model that keeps several counts live. It registers as a user observer and
 * recounts the user's consumable items on each mutation. It takes the download and favourites
 * counts as LiveData straight from their DAOs, and subscribes to the followed-shows and
 * downloaded-shows counts on the injected main-thread scheduler. onViewClicked forwards the
 * clicked view's id as a one-shot event, and onCleared clears the subscriptions and unregisters
 * the observer that the constructor set up.
 */
package app.deeplink;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IObserveUser;

import app.velnenex.DownloadRepository;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.MyShowsRepository;
import app.user.session.ChannelFollowManager;

import unnamed.ErrorLogger;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryViewModel extends AndroidViewModel implements IObserveUser.ConsumingMutation {
    public final ChannelFollowManager userManager;
    public final CompositeDisposable disposables;
    /**
     * Number of the user's consumable items; it is set once in the constructor and again on every
     * onUserConsumingMutated call.
     */
    public final MutableLiveData<Integer> consumableCount;
    public final MutableLiveData<Integer> downloadCount;
    /**
     * One-shot event carrying the id of the most recently clicked view.
     */
    public final SingleEventLiveData<Integer> viewClicks;
    public final LiveData<Integer> favoritesCountLiveData;
    public final LiveData<Integer> downloadCountLiveData;

    public LibraryViewModel(Application application,
                            ChannelFollowManager userManager,
                            Scheduler mainThread,
                            MyShowsRepository followingRepository,
                            DownloadRepository downloadRepository,
                            ListenLaterViewModel favoriteRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(followingRepository, "followingRepository");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        this.userManager = userManager;
        this.disposables = new CompositeDisposable();
        this.consumableCount = new MutableLiveData<>();
        this.downloadCount = new MutableLiveData<>();
        this.viewClicks = new SingleEventLiveData<>();
        // Paired with unregisterObserver in onCleared.
        userManager.user.registerObserver(this);
        ArrayList<IConsumable> consumableAcasts = userManager.user.getConsumableAcasts();
        Intrinsics.checkNotNullExpressionValue(consumableAcasts, "user.consumableAcasts");
        // The initial value is read synchronously, so the screen has a count before any mutation
        // arrives.
        this.consumableCount.setValue(consumableAcasts.size());
        this.downloadCountLiveData = downloadRepository.downloadCache.downloadItemDao.getDownloadCount();
        this.favoritesCountLiveData = favoriteRepository.entityStore.favoritesDao.getFavoritesCountLiveData();
        // The followed-shows count is observed from the DAO and moved to the injected main-thread
        // scheduler before it reaches IntegerConsumer; errors go to ErrorLogger.SUBSCRIBED_SHOWS.
        Observable myShowsCount = followingRepository.cache.subscribedChannelDao.observeMyShowsCount().observeOn(mainThread);
        IntegerConsumer consumer = new IntegerConsumer<>(this);
        ErrorLogger subscribedError = ErrorLogger.SUBSCRIBED_SHOWS;
        // No-op completion and subscribe callbacks, shared by both subscriptions below.
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        // Every subscription made here goes into disposables, which onCleared() calls d() on.
        disposables.add(myShowsCount.subscribe(consumer, subscribedError, onComplete, onSubscribe));
        // Downloaded-shows counts go to DownloadCountConsumer, which sends each one as an
        // analytics event; errors go to ErrorLogger.DOWNLOADED_SHOWS.
        disposables.add(downloadRepository.downloadCache.downloadItemDao.getDownloadShowsCount().observeOn(mainThread).subscribe(DownloadCountConsumer.INSTANCE, ErrorLogger.DOWNLOADED_SHOWS, onComplete, onSubscribe));
    }

    @Override
    public void onCleared() {
        // clear() disposes both subscriptions and leaves the container usable afterwards.
        this.disposables.clear();
        this.userManager.user.unregisterObserver(this);
    }

    public final void onViewClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view without an id posts View.NO_ID, which is -1.
        this.viewClicks.setValue(view.getId());
    }

    @Override // com.cydario.base.interfaces.user.IObserveUser.ConsumingMutation
    public void onUserConsumingMutated() {
        MutableLiveData<Integer> mutableLiveData = this.consumableCount;
        ArrayList<IConsumable> consumableAcasts = this.userManager.user.getConsumableAcasts();
        Intrinsics.checkNotNullExpressionValue(consumableAcasts, "user.consumableAcasts");
        mutableLiveData.setValue(consumableAcasts.size());
    }
}
