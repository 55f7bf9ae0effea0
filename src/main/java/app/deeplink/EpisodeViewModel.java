/*
 * Backs an episode detail screen. It holds the current episode entity, turns its fields into
 * display values in metadataState, and puts that episode into the player's queues. The constructor
 * subscribes listener objects to the playback-state, download-error and download-entity streams.
 * It also prepares several lazily created LiveData holders. bindEntity processes the episode's
 * HTML text through HtmlStyler on a computation thread and fills title, caption, subtitle,
 * starred, download and image state. setQueued puts the current entity into the user queue and
 * takes it out of the contextual queue. onCleared clears the collected subscriptions.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;

import java.util.Objects;

import app.ui.search.SearchViewModel;
import app.download3.DownloadControl;
import app.velnenex.AppRepository;
import app.velnenex.EpisodeCacheRepository;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.ShareRepository;
import app.ui.TimeFormatter;
import app.playback.PlaybackManager;
import app.player.queue.QueueManager;
import app.cast.audio.PlayerSettings;
import app.user.session.ChannelFollowManager;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import kotlin.LazyKt;

public final class EpisodeViewModel extends AndroidViewModel {

    public final PlaybackManager playerApi;
    public final DownloadControl downloadManager;
    public final ChannelFollowManager userManager;
    /**
     * Passed in rather than created here. Its episodes collection decides the starred flag in
     * bindEntity, and onCleared clears its disposables as well as this class's own.
     */
    public final ListenLaterViewModel favoriteRepository;
    public final EpisodeCacheRepository velneNexRepository;
    /**
     * Holds the three constructor subscriptions plus one for each bindEntity call.
     */
    public final CompositeDisposable disposables;
    /**
     * Each of these LiveData holders is created on its first getValue() from the factory given in
     * the constructor, and is then reused. Of the ones shown here, only metadata$delegate is read,
     * through getMetadata.
     */
    public final Lazy metadata$delegate;
    public final Lazy downloads;
    public final Lazy openChannelEvent;
    public final Lazy favorites;
    public final Lazy playEvent;
    public final Lazy downloadEvent;
    public final Lazy playlists;
    public final AppRepository velneNexViewModel;
    public final ShareRepository favoriteViewModel;
    public final QueueManager userQueue;
    public final QueueManager contextualQueue;
    /**
     * The display state that bindEntity writes into. It is created once in the constructor and
     * never replaced.
     */
    public final SearchViewModel metadataState;

    /**
     * Starts as an empty CydarioEntity rather than null. setQueued uses whatever entity holds at the
     * time it is called.
     */
    public CydarioEntity entity;


    public EpisodeViewModel(Application application, PlaybackManager playerApi, DownloadControl downloadManager, ChannelFollowManager userManager, ListenLaterViewModel favoriteRepository, EpisodeCacheRepository velneNexRepository) {
        super(application);
        // Every argument is checked before any field is assigned, so a null argument throws before
        // the view model is half built.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(velneNexRepository, "velneNexRepository");
        this.playerApi = playerApi;
        this.downloadManager = downloadManager;
        this.userManager = userManager;
        this.favoriteRepository = favoriteRepository;
        this.velneNexRepository = velneNexRepository;
        this.disposables = new CompositeDisposable();
        this.velneNexViewModel = new AppRepository(application);
        // The cast requires the Application to be a CydarioApplication; any other subclass throws
        // ClassCastException here.
        this.favoriteViewModel = new ShareRepository((CydarioApplication) application);
        // Both queues are fetched once here, with index 0 kept as userQueue and index 1 as
        // contextualQueue. setQueued always works on these stored references.
        QueueManager userQueueManager = playerApi.queueController.queueAt(0);
        Intrinsics.checkNotNullExpressionValue(userQueueManager, "playerApi.playQueueManag…eue(QueueType.USER_QUEUE)");
        this.userQueue = userQueueManager;
        QueueManager contextualQueueManager = playerApi.queueController.queueAt(1);
        Intrinsics.checkNotNullExpressionValue(contextualQueueManager, "playerApi.playQueueManag…eueType.CONTEXTUAL_QUEUE)");
        this.contextualQueue = contextualQueueManager;
        this.metadataState = new SearchViewModel();
        this.metadata$delegate = LazyKt.lazy(unnamed.StringLiveDataFactory.ALT_STRING_STORE);
        this.downloads = LazyKt.lazy(BooleanLiveDataProvider.INSTANCE);
        this.openChannelEvent = LazyKt.lazy(unnamed.EntityLiveDataFactory.ENTITY_STORE_0);
        this.favorites = LazyKt.lazy(unnamed.LiveDataFactory.secondInstance);
        this.playEvent = LazyKt.lazy(unnamed.EntityLiveDataFactory.ENTITY_STORE_3);
        this.downloadEvent = LazyKt.lazy(unnamed.EntityLiveDataFactory.ENTITY_STORE_1);
        this.playlists = LazyKt.lazy(unnamed.EntityLiveDataFactory.ENTITY_STORE_2);
        this.entity = new CydarioEntity();
        // All three streams share the same error, completion and subscribe handlers. Each
        // subscription goes into disposables, so onCleared() reaches all of them through one field.
        Observable playbackStates = playerApi.state.playstate;
        unnamed.PlaybackStateListener stateConsumer = new unnamed.PlaybackStateListener<>(2, this);
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        Disposable subscription = playbackStates.subscribe(stateConsumer, onError, onComplete, onSubscribe);
        this.disposables.add(subscription);
        Disposable subscription2 = downloadManager.getDownloadState().errors.subscribe(new unnamed.DownloadStateListener<>(0, this), onError, onComplete, onSubscribe);
        this.disposables.add(subscription2);
        Disposable subscription3 = downloadManager.getDownloadState().entityEvents.subscribe(new unnamed.EventConsumer<>(0, this), onError, onComplete, onSubscribe);
        this.disposables.add(subscription3);
    }


    @Override
    public void onCleared() {
        CompositeDisposable compositeDisposable = this.disposables;
        // CompositeDisposable.clear() disposes every subscription it holds, including any HTML job
        // from bindEntity that is still running, and leaves the container usable.
        compositeDisposable.clear();
        this.favoriteRepository.disposables.clear();
    }


    public final void setQueued(int queue) {
        // A value of 0 passes 0 to addEntity. Any other value, for example 3, passes -1. Both
        // branches mark the play queue as checked in PlayerSettings. Whatever entity holds at call
        // time is used, which is the empty initial entity if nothing has been loaded.
        if (queue == 0) {
            this.userQueue.addEntity(0, this.entity);
            PlayerSettings settings = PlayerSettings.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
            settings.setPlayQueueChecked(true);
        } else {
            this.userQueue.addEntity(-1, this.entity);
            PlayerSettings settings2 = PlayerSettings.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(settings2, "AppSettings.getInstance()");
            settings2.setPlayQueueChecked(true);
        }
        // The entity is removed from the contextual queue after it has been added to the user
        // queue, so it is not listed in both.
        this.contextualQueue.removeEntity(this.entity);
    }


    public final void bindEntity(CydarioEntity cydarioEntity) {
        // The description is used when the encoded content is null or has length 0.
        String encodedContent = cydarioEntity.getEncodedContent();
        boolean isEncodedContentEmpty = encodedContent == null || encodedContent.length() == 0;
        if (isEncodedContentEmpty)
            encodedContent = cydarioEntity.getDescription();
        // If the description is null as well, this check throws. An episode therefore needs either
        // encoded content or a description.
        Intrinsics.checkNotNullExpressionValue(encodedContent, "if (encodedContent.isNul…ption else encodedContent");

        unnamed.HtmlStyler htmlCallable = new unnamed.HtmlStyler<>(0, encodedContent);
        // fromCallable defers the HtmlStyler work until subscription. It then runs on the
        // computation scheduler, and TextResultConsumer receives the text on the main thread,
        // while ErrorConsumer receives any failure.
        Observable ob = new ObservableFromCallable<>(htmlCallable);
        Intrinsics.checkNotNullExpressionValue(ob, "Observable.fromCallable …doc.outerHtml()\n        }");
        // The HTML subscription is kept in disposables, so onCleared() reaches it if it is still running.
        Disposable subscription = ob.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new unnamed.TextResultConsumer<>(0, this), new unnamed.ErrorConsumer<>(3, this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.disposables.add(subscription);

        Application application = getApplication();
        String dateText = TimeFormatter.formatDateAndDuration(application, cydarioEntity.getPublishingDate(), cydarioEntity.getDuration());

        // The relative date is computed on every call but used only when season and episode are
        // both known.
        String formatRelativeDate = TimeFormatter.formatRelativeDate(getApplication(), cydarioEntity.getPublishingDate());

        String seasonEpisode;
        // Both values must be positive. Season 2 with episode 5 gives "S2 E5"; season 0 or episode
        // 0 leaves seasonEpisode null.
        if (cydarioEntity.getSeason() > 0 && cydarioEntity.getEpisode() > 0) {
            seasonEpisode = "S" + cydarioEntity.getSeason() + " E" + cydarioEntity.getEpisode();
        } else {
            seasonEpisode = null;
        }

        double contentLength = cydarioEntity.getContentLength();
        double divisor = 1000000;
        String sizeText = "";
        // Sizes below 1,000,000 show no size. Larger ones are rounded up and printed as a double,
        // so 1,500,000 becomes "2.0 MB".
        if (contentLength >= divisor)
            sizeText = Math.ceil(contentLength / divisor) + " MB";

        // Season and episode replace the date and duration when both are known
        if (seasonEpisode != null) {
            dateText = seasonEpisode + " · " + formatRelativeDate;
        }

        // Example: season 2, episode 5 and 1,500,000 bytes give "S2 E5 · <relative date> · 2.0
        // MB". Without season and episode, the date-and-duration text comes first.
        StringBuilder episodeMetadata = new StringBuilder(dateText);
        if (sizeText.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(" · ");
            sb.append(sizeText);
            episodeMetadata.append(sb.toString());
        }

        SearchViewModel displayState = this.metadataState;
        ListenLaterViewModel repository = this.favoriteRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(cydarioEntity, "cydarioEntity");

        boolean containsAndCount = repository.episodes.contains(cydarioEntity);
        String storiesText = episodeMetadata.toString();
        Intrinsics.checkNotNullExpressionValue(storiesText, "episodeMetadata.toString()");
        // Download status and progress are taken once, as a snapshot at bind time.
        int downloadStatus2 = this.downloadManager.getDownloadStatus(cydarioEntity);
        float progress = this.downloadManager.getDownloadProgress(cydarioEntity);
        ChannelEntity channelEntity = cydarioEntity.getChannel();
        // A null channel throws here, before any field of displayState has been changed.
        Intrinsics.checkNotNullExpressionValue(channelEntity, "cydarioEntity.channel");

        boolean isPrivateFeed = channelEntity.isPrivateFeed();

        if (displayState == null)
            throw null;
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        Intrinsics.checkNotNullParameter(storiesText, "metadataString");
        displayState.entity.setValue(cydarioEntity);
        displayState.caption.set(cydarioEntity.getChannelName());
        displayState.title.set(cydarioEntity.getDisplayName());
        // Observers are only notified when the value actually changes
        ObservableBoolean favoriteState = displayState.starred;
        if (containsAndCount != favoriteState.get()) {
            favoriteState.set(containsAndCount);
        }
        ObservableField metadataField = displayState.subtitle;
        if (!Objects.equals(storiesText, metadataField.get())) {
            metadataField.set(storiesText);
        }
        // These three are written on every call, unlike starred and subtitle, which are compared
        // first.
        displayState.downloadProgress.setValue(progress);
        displayState.downloadState.setValue(downloadStatus2);
        displayState.showImage.setValue(isPrivateFeed);
    }

    /**
     * Shows an episode that needs no loading: it becomes the entity and fills metadataState, as a
     * deep-linked one does once it is loaded.
     */
    public final void loadEntity(CydarioEntity cydarioEntity) {
        // entity is replaced before binding, so a later setQueued queues this episode.
        this.entity = cydarioEntity;
        bindEntity(cydarioEntity);
    }

    public final SingleEventLiveData<String> getMetadata() {
        // The first call creates the SingleEventLiveData through the lazy factory; later calls
        // return the same instance.
        return (SingleEventLiveData) this.metadata$delegate.getValue();
    }
}
