/*
 * Screen model for one channel's episode list with a user filter. init loads the saved filter for
 * channelId and builds channelContent, which switches to a new EpisodeListLoader stream on each
 * filter that filterSubject emits. fetchModule serves page 0 from that stream and serves later
 * pages directly from ShowRepository.getEpisodeList, using the current order and the first filter
 * flag. applyFilter emits a changed filter, saves it under the channel id, shows it and reloads
 * page 0. The required call order is setId, then init, before any filter or page call, because
 * those paths throw while channelId or episodeFilter is unset.
 */
package app.deeplink;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.model.filter.EpisodeFilter;

import app.episodes.filter.OnEpisodeFilterListener;
import app.velnenex.DownloadRepository;
import app.velnenex.ShowRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.velnenex.EpisodeFilterLoader;
import app.velnenex.PlaceholderImageLoader;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.ConsumableShow;
import com.cydario.nativeapp.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class EpisodeFilterViewModel extends BaseModuleViewModel implements OnEpisodeFilterListener {
    public MutableLiveData<BitmapDrawable> channelImage;
    public final ChannelFollowManager userManager;
    public final DownloadRepository downloadRepository;
    public final ShowRepository channelRepository;
    /**
     * The current filter; it is null until init runs, and every reader in this class throws an
     * uninitialized-property exception while it is null.
     */
    public EpisodeFilter episodeFilter;
    /**
     * Stream for page 0, built by init. Through switchMap, each new filter from filterSubject
     * cancels the previous load and starts a new one.
     */
    public Observable<ModuleResponse> channelContent;
    /**
     * Set through setId before init; it is the key for the saved filter and for the episode
     * queries.
     */
    public String channelId;
    public final Scheduler mainThread;
    /**
     * Source of filters for channelContent; only init and applyFilter push into it.
     */
    public final BehaviorSubject<EpisodeFilter> filterSubject;

    /**
     * Mirrors episodeFilter for the UI; it is set in init and on every accepted filter change.
     */
    public final MutableLiveData<EpisodeFilter> filterLiveData;

    public EpisodeFilterViewModel(Application application,
                                  ChannelFollowManager userManager,
                                  DownloadRepository downloadRepository,
                                  ShowRepository channelRepository,
                                  Scheduler mainThread) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(channelRepository, "channelRepository");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.userManager = userManager;
        this.downloadRepository = downloadRepository;
        this.channelRepository = channelRepository;
        this.mainThread = mainThread;
        BehaviorSubject<EpisodeFilter> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "BehaviorSubject.create<EpisodeFilter>()");
        this.filterSubject = create;
        this.filterLiveData = new MutableLiveData<>();
    }

    public enum EmptyReason {
        NO_EPISODES,
        NO_ITEMS
    }

    @Override
    public void applyFilter(EpisodeFilter episodeFilter) {
        Intrinsics.checkNotNullParameter(episodeFilter, "filter");
        // Calling this before init throws here, because episodeFilter is still null.
        EpisodeFilter episodeFilter2 = this.episodeFilter;
        if (episodeFilter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
            throw null;
        } else if (!Intrinsics.areEqual(episodeFilter2, episodeFilter)) {
            this.episodeFilter = episodeFilter;
            BehaviorSubject<EpisodeFilter> bVar = this.filterSubject;
            // Order matters here. The subject emits first, so channelContent switches to the new
            // filter; the filter is then saved under channelId, published and page 0 is reloaded.
            // A null channelId throws after the emission but before the save.
            if (episodeFilter != null) {
                bVar.onNext(episodeFilter);
                EpisodeFilter episodeFilter3 = this.episodeFilter;
                if (episodeFilter3 != null) {
                    String str = this.channelId;
                    if (str != null) {
                        episodeFilter3.saveFilter(str);
                        EpisodeFilter episodeFilter4 = this.episodeFilter;
                        if (episodeFilter4 != null) {
                            this.filterLiveData.setValue(episodeFilter4);
                            loadPage(0);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("channelId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
            throw null;
        }
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        Observable<ModuleResponse> kVar;
        // Pages above 0 bypass channelContent and query the repository directly with the channel
        // id, the filter's order string, the page number and the first entry of
        // getFilterChecked().
        if (i > 0) {
            ShowRepository showRepository = this.channelRepository;
            String str = this.channelId;
            if (str != null) {
                EpisodeFilter episodeFilter = this.episodeFilter;
                if (episodeFilter != null) {
                    String orderAsString = episodeFilter.getOrderAsString();
                    Intrinsics.checkNotNullExpressionValue(orderAsString, "episodeFilter.orderAsString");
                    EpisodeFilter episodeFilter2 = this.episodeFilter;
                    if (episodeFilter2 != null) {
                        kVar = showRepository.getEpisodeList(str, orderAsString, i, episodeFilter2.getFilterChecked()[0]);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("channelId");
                throw null;
            }
        } else {
            // Page 0, and any negative index, reuses the filter-driven stream built by init;
            // before init this throws.
            kVar = this.channelContent;
            if (kVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channelContentObservable");
                throw null;
            }
        }
        return kVar;
    }

    public final String getId() {
        return this.channelId;
    }

    /**
     * Must be called before init, which reads channelId to load the saved filter and to build the
     * loader.
     */
    public final void setId(String id) {
        this.channelId = id;
    }

    /**
     * Starts the channel's episode list: the filter saved for the channel (or the default one) is
     * published, and each filter the subject emits reloads the list through EpisodeListLoader,
     * stored episodes first. channelId must be set before.
     */
    @SuppressWarnings("unchecked")
    public final void init(ChannelEntity.InteractionSource interactionSource) {
        this.episodeFilter = EpisodeFilter.loadEpisodeFilter(this.channelId);
        this.channelContent = this.filterSubject.switchMap((Function) new EpisodeListLoader(this, this.channelId, interactionSource));
        // This emission comes after channelContent is assigned. With no subscriber yet, the
        // BehaviorSubject keeps this filter and replays it to the first subscription of
        // channelContent, which starts the initial load.
        this.filterSubject.onNext(this.episodeFilter);
        this.filterLiveData.setValue(this.episodeFilter);
    }

    /**
     * Loads the channel's cover off the main thread into channelImage, which must be set before.
     */
    public final void loadCoverImage(Application application, String imageUrl) {
        // The loader runs on the io scheduler and its result is delivered on the Android main
        // thread. Errors go to Functions.ON_ERROR_MISSING, and the subscription is kept in
        // disposables.
        this.disposables.add(Observable.fromCallable(new PlaceholderImageLoader<>(this.channelRepository, application, imageUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoverImageConsumer<>(this), Functions.ON_ERROR_MISSING));
    }

    /**
     * Marks every episode of the channel up to now as played: the show is stored as consumed now,
     * so its older episodes count as played, then the followed shows and the list are refreshed.
     * MarkAsPlayedClickListener undoes it.
     */
    public final void markShowAsPlayed() {
        // EventTracker.instance is dereferenced directly, so it must be initialised before this is
        // called.
        EventTracker eventTracker = EventTracker.instance;
        EventBuilder eventBuilder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
        eventBuilder.setEventNames(R.string.event_name_mark_show_as_played, R.string.event_type_mark_show_as_played);
        eventTracker.eventSink.handleEvent(eventBuilder.build());
        // The consumed-at value is the current wall-clock time in milliseconds, paired with this
        // channel's id.
        this.channelRepository.showAndEpisodeCache.consumableShowDao.insertOrUpdate(new ConsumableShow(System.currentTimeMillis(), this.channelId));
        this.userManager.user.refreshFollowing();
        // Page 0 is reloaded after the refresh is requested, so the list is rebuilt against the
        // new consumed time.
        loadPage(0);
    }

    public final EmptyReason getEmptyReason() {
        EmptyReason emptyReason;
        EpisodeFilter episodeFilter = this.episodeFilter;
        if (episodeFilter != null) {
            // Returns NO_ITEMS when a filter is active and NO_EPISODES otherwise; it throws before
            // init.
            if (episodeFilter.isFilterActive()) {
                emptyReason = EmptyReason.NO_ITEMS;
            } else {
                emptyReason = EmptyReason.NO_EPISODES;
            }
            return emptyReason;
        }
        Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
        throw null;
    }

    public EpisodeFilter getEpisodeFilterCopy() {
        EpisodeFilter episodeFilter = this.episodeFilter;
        if (episodeFilter != null) {
            // Returns a new instance made by the copy constructor from the current filter, so the
            // caller never gets the stored field itself; it throws before init.
            return new EpisodeFilter(episodeFilter);
        }
        Intrinsics.throwUninitializedPropertyAccessException("episodeFilter");
        throw null;
    }
}
