/*
 * Backs a channel screen. loadChannel puts a channel into a lazily created live data and derives
 * follow state, a payment link and a ratings stream from it. It also registers this model with the
 * user, so follow changes arrive through the two FollowMutation callbacks, and those callbacks can
 * only fire after it has run. onFollowClick flips the follow button, toggles the follow through
 * the manager and refetches the channel, but only while the device reports itself online.
 * combinedState merges the ratings count with the current channel, and onCleared clears the shared
 * CompositeDisposable and unregisters the user observer.
 */
package app.deeplink;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.user.models.ShowRatingsRepository;

import analytics.events.EventTracker;
import app.cast.audio.DeviceInfo;
import app.velnenex.ShowRepository;
import app.cache.ContentCache;
import app.experiments.ExperimentManager;
import app.player.api.Settings;
import app.privacy.PrivacyPolicyRepository;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import unnamed.ChannelConsumer;
import unnamed.ChannelEntityLiveDataFactory;
import unnamed.ErrorConsumer3;
import unnamed.ErrorHandler;
import unnamed.PaymentLinkEmitter;
import unnamed.StringLiveDataFactory;
import unnamed.TextResultConsumer;
import kotlin.LazyKt;

public final class ChannelViewModel2
extends AndroidViewModel
implements IObserveUser.FollowMutation {
    public final Scheduler computationThread;
    public final ContentCache showAndEpisodeCache;
    public final ShowRepository channelRepository;
    public final MutableLiveData<String> paymentUrl;
    public final Scheduler mainThread;
    public final SingleEventLiveData<String> paymentUrlEvent;
    public final MutableLiveData<Integer> ratingsCount;
    public final ChannelFollowManager userManager;
    /**
     * Created on first access by the shared factory; every read of the current channel goes
     * through getChannelLiveData, so all observers see one instance.
     */
    public final Lazy channelLazy;
    public final MutableLiveData<Boolean> isFollowing;
    public final SingleEventLiveData<Boolean> followClicked;
    public final SingleEventLiveData<Boolean> errorEvent;
    public final CompositeDisposable disposables;
    public final Lazy showIdLazy;
    public final MutableLiveData<Boolean> notFollowing;
    /**
     * Fed by ratingsCount and the channel live data; it emits whatever its two observers compute
     * when either source changes.
     */
    public final MediatorLiveData<ChannelRatingData> combinedState;
    public final SingleEventLiveData<ShareError> channelEvent;

    public ChannelViewModel2(Application application, ChannelFollowManager userManager, ContentCache showAndEpisodeCache, ShowRepository channelRepository, ExperimentManager experimentsManager, PrivacyPolicyRepository remoteConfigManager, Scheduler mainThread, Scheduler computationThread) {
        super(application);
        this.userManager = userManager;
        this.showAndEpisodeCache = showAndEpisodeCache;
        this.channelRepository = channelRepository;
        this.mainThread = mainThread;
        this.computationThread = computationThread;
        this.channelLazy = LazyKt.lazy(ChannelEntityLiveDataFactory.DEFAULT_CHANNEL_STORE);
        this.isFollowing = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.followClicked = new SingleEventLiveData<>();
        this.errorEvent = new SingleEventLiveData<>();
        this.channelEvent = new SingleEventLiveData<>();
        this.showIdLazy = LazyKt.lazy(StringLiveDataFactory.DEFAULT_STRING_STORE);
        this.paymentUrl = new MutableLiveData<>();
        this.paymentUrlEvent = new SingleEventLiveData<>();
        this.notFollowing = new MutableLiveData<>();
        this.ratingsCount = new MutableLiveData<>();
        // Combines the ratings count with the current channel
        MediatorLiveData combinedState = new MediatorLiveData<>();
        combinedState.addSource(this.ratingsCount, new UserRatingObserver<>(combinedState));
        // Reading getChannelLiveData here forces the lazy value into being, so the mediator
        // watches the same instance that loadChannel later fills.
        combinedState.addSource(this.getChannelLiveData(), new ChannelRatingObserver<>(combinedState));
        this.combinedState = combinedState;
    }

    public final MutableLiveData<ChannelEntity> getChannelLiveData() {
        return (MutableLiveData) this.channelLazy.getValue();
    }

    @Override
    public void onCleared() {
        // Undoes the registration made in loadChannel, so follow callbacks stop reaching a cleared
        // model.
        this.userManager.user.unregisterObserver(this);
        this.disposables.clear();
    }

    /**
     * The view must be a FollowButtonListBig or the cast throws. When offline, the button is left
     * as it is and followClicked emits FALSE; when online, followClicked emits TRUE after the
     * toggle.
     */
    public final void onFollowClick(View followButtonListBig) {
        Settings settings = ServiceLocator.getSettings();
        if (((DeviceInfo) settings).isOnline()) {
            FollowButtonListBig followButton = (FollowButtonListBig) followButtonListBig;
            // The button is flipped locally before the manager toggles, so the view changes
            // without waiting for the follow mutation callback.
            followButton.setFollowing(!followButton.following);
            EventTracker eventTracker = EventTracker.instance;
            eventTracker.trackSubscribeToggle(this.getChannelLiveData().getValue());
            // Both tracking and toggling take the current channel value, which is null if
            // loadChannel has not run.
            this.userManager.toggleFollow(this.getChannelLiveData().getValue());
            Model model = this.getChannelLiveData().getValue();
            // The refetch only runs when a channel with a non-null id is loaded.
            if (model != null) {
                String id = model.getId();
                if (id != null) {
                    this.fetchChannel(id);
                }
            }
            this.followClicked.setValue(Boolean.TRUE);
        } else {
            this.followClicked.setValue(Boolean.FALSE);
        }
    }

    /**
     * The entity must be non-null, since its id is read at once. Each call registers this model as
     * a user observer and adds two or three subscriptions, which stay until onCleared.
     */
    public final void loadChannel(ChannelEntity channelEntity) {
        this.userManager.user.registerObserver(this);
        // Set before isFollowing and notFollowing are computed, because isChannelFollowed reads
        // the channel from this live data.
        this.getChannelLiveData().setValue(channelEntity);
        this.isFollowing.setValue(this.userManager.isFollowingChannel(channelEntity.getId()));
        CompositeDisposable disposables = this.disposables;
        ShowRepository channelRepository = this.channelRepository;
        String id = channelEntity.getId();
        ContentCache showAndEpisodeCache = channelRepository.showAndEpisodeCache;
        // Live updates for this id come from the repository's cache DAO on the repository's main
        // thread; errors go to RxJava's missing-error handler.
        Observable show = showAndEpisodeCache.channelEntityDao.observeShow(id).observeOn(channelRepository.mainThread);
        disposables.add(show.subscribe(new ChannelConsumer<>(0, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        String paymentUrl = channelEntity.getPaymentUrl();
        // A null or empty stored payment URL starts an emitter created from the description, run
        // on computationThread and delivered on mainThread to TextResultConsumer; otherwise the
        // stored URL is published directly.
        if (paymentUrl == null || paymentUrl.length() == 0) {
            String description = channelEntity.getDescription();
            disposables.add(new ObservableCreate<>(new PaymentLinkEmitter<>(0, description)).subscribeOn(this.computationThread).observeOn(this.mainThread).subscribe(new TextResultConsumer<>(1, this), ErrorHandler.NO_OP_4, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            this.paymentUrl.setValue(channelEntity.getPaymentUrl());
        }
        this.notFollowing.setValue(!this.isChannelFollowed());
        String showId = channelEntity.getId();
        ShowRatingsRepository showRatingsRepository = this.userManager.ratingsRepository;
        // Ratings for the channel id stream into ShowRatingConsumer; errors go to a handler from
        // ErrorHandler.
        disposables.add(showRatingsRepository.observeRatingsForShow(showId).subscribe(new ShowRatingConsumer<>(this), ErrorHandler.NO_OP_5, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * With no channel loaded, the manager is asked about a null id.
     */
    public final boolean isChannelFollowed() {
        ChannelFollowManager channelFollowManager = this.userManager;
        Model model = this.getChannelLiveData().getValue();
        return channelFollowManager.isFollowingChannel(model != null ? model.getId() : null);
    }

    /**
     * Null when no channel is loaded, otherwise the boxed private-feed flag.
     */
    public final Boolean isPrivateFeed() {
        ChannelEntity channelEntity = this.getChannelLiveData().getValue();
        return channelEntity != null ? Boolean.valueOf(channelEntity.isPrivateFeed()) : null;
    }

    public final SingleEventLiveData<String> getShowIdEvent() {
        return (SingleEventLiveData) this.showIdLazy.getValue();
    }

    /**
     * Takes only the first channel the repository emits; with a null default, an empty source
     * fails with NoSuchElementException. The channel goes to ChannelConsumer before the chain
     * becomes a Completable, so the value is dropped and only errors, tagged with the id, reach
     * ErrorConsumer3.
     */
    public final void fetchChannel(String channelId) {
        CompositeDisposable disposables = this.disposables;
        ShowRepository channelRepository = this.channelRepository;
        Observable channel = channelRepository.loadChannel(channelId);
        ObservableElementAtSingle firstChannel = new ObservableElementAtSingle<>(channel, 0L, null);
        ChannelConsumer channelConsumer = new ChannelConsumer<>(3, channelRepository);
        SingleDoOnSuccess savedChannel = new SingleDoOnSuccess<>(firstChannel, channelConsumer);
        Completable completable = new CompletableFromSingle<>(savedChannel);
        disposables.add(completable.subscribe(NoOpAction.INSTANCE, new ErrorConsumer3<>(8, channelId)));
    }

    @Override
    public void onUserFollowChannelMutated(String channelId, boolean following, boolean shouldNotify) {
        Model model = this.getChannelLiveData().getValue();
        if (Intrinsics.areEqual(model != null ? model.getId() : null, channelId)) {
            this.isFollowing.setValue(following);
        }
    }

    @Override
    public void onUserFollowingMutated(boolean following) {
        MutableLiveData<Boolean> isFollowing = this.isFollowing;
        ChannelFollowManager channelFollowManager = this.userManager;
        Model model = this.getChannelLiveData().getValue();
        isFollowing.setValue(channelFollowManager.isFollowingChannel(model != null ? model.getId() : null));
    }
}
