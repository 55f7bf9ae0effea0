/*
 * Builds the feed screen's module stream by joining the user's followed-channel feed with
 * recommended channels, and drives refreshes of both from the network. Construction wires
 * feedObservable from combineLatest of the module builder and recommended rows, debounced and
 * seeded with a response built at once from the cache, then calls loadPage(0), registers for
 * follow changes, loads the saved episode filter and refreshes when channels are followed.
 * refresh() runs the subscription and recommendation fetches in parallel and reports their
 * progress under a timeout. Follow callbacks call refresh(), and onCleared undoes the
 * subscriptions and the observer registration made in init.
 */
package app.deeplink

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cast.audio.DeviceInfo
import app.velnenex.EpisodeFilterLoader
import app.velnenex.ModuleListBuilder
import app.velnenex.ModuleListMapper
import app.velnenex.RecommendedChannelsRepository
import app.episodes.filter.OnEpisodeFilterListener
import app.service.ServiceLocator
import app.ui.adapter.ModuleAdapter
import app.user.session.ChannelFollowManager
import analytics.events.EventTracker
import com.cydario.app.model.ModuleResponse
import com.cydario.app.model.filter.EpisodeFilter
import com.cydario.app.modules.FeedCydarioList
import com.cydario.app.modules.RecommendedChannels
import com.cydario.base.interfaces.user.IObserveUser
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import unnamed.ErrorConsumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit

class FeedViewModel(application: Application,
                    private val userManager: ChannelFollowManager,
                    private val feedRepository: ModuleListBuilder,
                    private val recommendationsRepository: RecommendedChannelsRepository,
                    private val mainThread: Scheduler)
    : BaseModuleViewModel(application),
        IObserveUser.FollowMutation,
        OnEpisodeFilterListener {

    enum class EmptyReason {
        NO_SHOWS,
        NO_ITEMS
    }

    companion object {
        /**
         * Timeout for refresh(): if 5 s pass without a new progress value from the combined
         * fetches, the stream fails and goes to the ErrorConsumer.
         */
        private var refreshIntervalMs = TimeUnit.SECONDS.toMillis(5)
    }

    @JvmField val loadingState = MutableLiveData<Boolean>()
    /**
     * Starts true so the first load shows as initial; refresh() sets it false.
     */
    @JvmField val initialLoadingState = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Null until the saved filter arrives or applyFilter runs; getFilterCopy needs it set.
     */
    @JvmField var currentFilter: EpisodeFilter? = null
    @JvmField var filterLiveData = MutableLiveData<EpisodeFilter>()
    private var feedObservable: Observable<ModuleResponse>

    init {
        val moduleBuilder = feedRepository.getModuleListBuilder(100)
                .observeOn(feedRepository.mainThread)

        val feedRows = recommendationsRepository.getRecommendedRows()
        // combineLatest emits nothing until both sources have emitted once, then again on each
        // change of either; debounce keeps only the last value of any burst within 500 ms.
        feedObservable =
                Observable.combineLatest(moduleBuilder, feedRows, FeedZipper<Any, Any, Any>(this) as BiFunction<ModuleResponse, RecommendedChannels, ModuleResponse>)
                        .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .startWith(getActualModuleResponse())
                        .observeOn(mainThread)

        // feedObservable is assigned above, so fetchModule has a value to return by the time
        // loadPage runs.
        loadPage(0)

        // Paired with unregisterObserver in onCleared; the follow callbacks below call refresh().
        userManager.user.registerObserver(this)

        // Reads the filter stored under "FeedFilter", the same key applyFilter saves to, off the
        // main thread, and hands it to EpisodeFilterConsumer on the main thread.
        val loader = Observable.fromCallable(EpisodeFilterLoader<EpisodeFilter>("FeedFilter"))
                .subscribeOn(Schedulers.io())
                .observeOn(feedRepository.mainThread)
        disposables.add(loader.subscribe(EpisodeFilterConsumer<EpisodeFilter>(this), ErrorConsumer<Throwable>(10, this)))

        if(userManager.hasFollowingChannels()) {
            refresh()

            // Store the recommended channels, minus the followed ones, in random order.
            recommendationsRepository.getUserRecommendationsCache().storeRecommendations(
                    recommendationsRepository
                            .filterFollowed(
                                    recommendationsRepository.getRecommendedChannels())
                            .also { Collections.shuffle(it.moduleChildren) }
            )
        }
    }

    override fun applyFilter(filter: EpisodeFilter) {
        // A filter equal to the current one is ignored: no event, no save, no LiveData update.
        if(filter == currentFilter) {
            return
        }

        // Indexes 0 to 3 are read, so getFilterChecked must return at least four entries. Example:
        // [true, false, true, false] tracks the completed and queued option strings.
        val filters = filter.getFilterChecked()
        val events = ArrayList<String>(filters.size)

        if(filters[0]) events.add(getApplication<Application>().resources.getString(R.string.event_option_completed))
        if(filters[1]) events.add(getApplication<Application>().resources.getString(R.string.event_option_started))
        if(filters[2]) events.add(getApplication<Application>().resources.getString(R.string.event_option_queued))
        if(filters[3]) events.add(getApplication<Application>().resources.getString(R.string.event_option_downloaded))

        EventTracker.instance.trackFilterButtonTapped(events)

        currentFilter = filter

        // Saved under the key the constructor loads from, so the choice survives a new view model.
        filter.saveFilter("FeedFilter")
        filterLiveData.value = currentFilter
    }

    override fun onCleared() {
        disposables.clear()
        userManager.user.unregisterObserver(this)
    }

    /**
     * Every index gets the same shared feed stream.
     */
    override fun fetchModule(moduleIndex: Int): Observable<ModuleResponse> {
        return feedObservable
    }

    override fun refresh() {
        val isOnline = (ServiceLocator.getSettings() as DeviceInfo).isOnline()
        noConnectionEvent.value = !isOnline

        initialLoadingState.value = false
        loadingState.value = false

        // With no subscribed channels the emitter is a single empty ModuleResponse, which
        // completes at once, so the feed side reports done straight away.
        val existingShows = feedRepository.user.allSubscribedChannels
        var subscriptionsEmitter = Observable.just(ModuleResponse(ArrayList()))
        if (!existingShows.isEmpty()) {
            subscriptionsEmitter =
                    feedRepository.userJwt
                            .flatMap(FeedRefreshMapper(feedRepository, existingShows))
                            .map(ModuleListMapper<List<CydarioEntity>, ModuleResponse>(feedRepository))
                            .subscribeOn(Schedulers.io())
                            .observeOn(feedRepository.mainThread)
        }

        // Items are dropped; only completion counts. The stream emits false first, then true when
        // the fetch completes, and an error passes through to the subscriber.
        val feedRefresh = subscriptionsEmitter.ignoreElements().toSingleDefault(true).toObservable().startWith(false)
        val recommendationsRefresh = recommendationsRepository.fetchRecommendations()
                .subscribeOn(Schedulers.io())
                .observeOn(recommendationsRepository.mainThread)
                .ignoreElements()
                .toSingleDefault(true)
                .toObservable()
                .startWith(false)

        // A failed recommendations fetch is turned into true, so only a feed failure reaches the
        // ErrorConsumer. Both sides start with false, so combineLatest emits once immediately and
        // again as each fetch finishes.
        val fetches = Observable.combineLatest(feedRefresh, recommendationsRefresh.onErrorReturnItem(true), CompletionCombiner.INSTANCE as BiFunction<Boolean, Boolean, Boolean>)

        val timeout = fetches
                .timeout(refreshIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(mainThread)
        disposables.add(timeout.subscribe(ProgressConsumer<Boolean>(this), ErrorConsumer<Throwable>(11, this)))
    }

    /**
     * Gets the actual feed ModuleResponse, with some light manipulation.
     */
    private fun getActualModuleResponse(): ModuleResponse {
        // Runs synchronously, since its result is passed to startWith while the constructor runs.
        val feedResponse =
                feedRepository.buildModuleResponse(feedRepository.cache.subscribedChannelDao.getFeed(100))
        val recommendations = recommendationsRepository.getRecommendedChannels()
        return getModuleResponse(feedResponse, recommendations)
    }

    /**
     * @return A [ModuleResponse] with the first (up to 3) items of the feed, then the recommended
     * channels, then the remaining items of the feed. If there is no feed or there are no
     * recommendations, the modules are returned unchanged.
     */
    fun getModuleResponse(response: ModuleResponse?,
                                  recommendations: RecommendedChannels?): ModuleResponse {
        // Copies the module list so that reordering never changes the response passed in.
        val viewedRows = response?.let { ArrayList(it.modules) }
        val hasRowsToReorganize =
                viewedRows != null
                        && !viewedRows.isEmpty()
                        && recommendations != null
                        && recommendations.hasChildren()
        if (hasRowsToReorganize) {
            // The first module is assumed to be a FeedCydarioList; otherwise the cast throws.
            val originalFeedModule = viewedRows?.removeAt(0)
            // Example: first module with children c1..c5 and a second module M gives
            // [Feed(c1,c2,c3), recommendations, Feed(c4,c5), M]; with only c1,c2 it gives
            // [Feed(c1,c2), recommendations, M].
            val rowsBottom = ArrayList((originalFeedModule as FeedCydarioList).moduleChildren)
            // A first module with no children stays removed, and the recommendations are not
            // inserted.
            if (rowsBottom.size > 0) {
                val rowsTop = ArrayList<CydarioEntity>()
                for (i in 0 until Math.min(3, rowsBottom.size)) {
                    rowsTop.add(rowsBottom.removeAt(0))
                }
                val headerModule = FeedCydarioList(rowsTop)
                if (!rowsBottom.isEmpty()) {
                    viewedRows?.add(0, FeedCydarioList(rowsBottom))
                }
                // Inserting at 0 in reverse order puts the header first, then recommendations,
                // then the remaining feed.
                viewedRows?.add(0, recommendations)
                viewedRows?.add(0, headerModule)
            }
        }

        return ModuleResponse(viewedRows)
    }

    /**
     * @return Why the fragment is empty. Noshows means that there are no shows to show contents
     * from. Noitems means that the filter applied results in an empty list of episodes to display,
     * even though there are shows in the following list.
     */
    fun emptyReason(): FeedViewModel.EmptyReason {
        val filter = currentFilter
        // NO_ITEMS only when a filter is set and active; a null or inactive filter gives NO_SHOWS.
        return if (filter != null) {
            if (filter.isFilterActive()) {
                FeedViewModel.EmptyReason.NO_ITEMS
            } else {
                FeedViewModel.EmptyReason.NO_SHOWS
            }
        } else {
            FeedViewModel.EmptyReason.NO_SHOWS
        }
    }

    fun getFilterCopy(): EpisodeFilter {
        // Throws if no filter has been loaded or applied yet.
        return EpisodeFilter(currentFilter!!)
    }

    fun allRecommended(pageContents: ModuleAdapter): Boolean {
        // Also true for an adapter with no items, since all() holds on an empty list.
        return pageContents
                .items
                .all { model: Model<*> -> model is RecommendedChannels }
    }

    override fun onUserFollowChannelMutated(channelId: String, isSubscriptionActive: Boolean, newChannel: Boolean) {
        // Any single follow or unfollow starts a full refresh.
        refresh()
    }

    override fun onUserFollowingMutated(hasAtLeastOneCydario: Boolean) {
        // Refreshes only while at least one channel is still followed; dropping to none triggers
        // nothing here.
        if(hasAtLeastOneCydario) {
            refresh()
        }
    }
}
