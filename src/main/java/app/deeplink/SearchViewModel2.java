/*
 * Drives the search screen: it runs searches or feed lookups and publishes loading, screen state
 * and result modules through LiveData, while a database stream keeps the recent history list
 * updated. search() is the entry point, and its outcomes go to consumers built with this view
 * model. handleSearchResult splits a response into channel and cydario modules and updates
 * loading, state and analytics counters. Work for the current search sits in disposables, and the
 * history stream keeps its own subscription.
 */
package app.deeplink;

import android.app.Application;

import analytics.events.SearchTrackingItem.Action;
import analytics.events.SearchTrackingItemBuilder;
import app.cache.SearchHistoryRepository;
import app.cache.TakeFirstMapper;
import app.velnenex.ChannelRepository;
import app.velnenex.UserRepositoryBase;
import app.ui.search.SearchActionSender;
import app.user.session.ChannelFollowManager;
import com.cydario.app.model.search.Search;
import com.cydario.app.modules.SearchCydarioMoreList;
import com.cydario.app.modules.SearchChannelMoreList;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.SearchHistoryItem;
import com.cydario.playerapi.modules.Module;

import unnamed.ChannelConsumer;
import unnamed.ErrorConsumer;
import unnamed.ErrorConsumer2;
import unnamed.ErrorLogger;
import unnamed.SearchMapper;
import unnamed.SearchResultMapper;
import unnamed.SearchResultConsumer;
import app.deeplink.SearchResultsLiveDataProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ChannelEntityLiveDataFactory;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import timber.log.Timber;
import kotlin.LazyKt;

/**
 * View model for the search screen. It registers as a follow observer on construction and
 * unregisters in onCleared(). It keeps the last query in searchQuery so that a follow, or onCleared(), can record
 * it in history.
 */
public final class SearchViewModel2 extends AndroidViewModel implements IObserveUser.FollowMutation {

    /**
     * True while a search or feed lookup runs; search() sets it and handleSearchResult clears it.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData();
    /**
     * Receives each channel list module found in a search response.
     */
    public final SingleEventLiveData<SearchChannelMoreList> channelResults = new SingleEventLiveData();
    public final SingleEventLiveData<SearchCydarioMoreList> cydarioResults = new SingleEventLiveData();
    public final SearchActionSender analytics = new SearchActionSender();
    /**
     * Holds only the work of the current search; search() clears it at the start so the results of
     * an earlier query are dropped.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as EmptyHistoryState, then moves to a results state or to the initial search state as
     * responses arrive.
     */
    public final MutableLiveData<SearchState> uiState = new MutableLiveData<>();
    /**
     * Set on every search() call, feed addresses included, and read by saveSearchToHistory.
     */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<List<String>> searchHistory = new MutableLiveData<>();
    public Disposable historySubscription;
    /**
     * Scheduler for the history stream; search results instead observe on the repository's own
     * main thread scheduler.
     */
    public final Scheduler mainThreadScheduler;
    public final ChannelFollowManager userManager;
    public final ChannelRepository searchRepository;
    public final kotlin.Lazy lazyDispatcher = LazyKt.lazy(SearchResultsLiveDataProvider.INSTANCE);
    public boolean isShowingResults;
    /** Set once the search screen opened the channel of a feed link. */
    public boolean channelOpened;
    /** When set, the search screen looks its feed link up again on resume. */
    public boolean shouldRecheck;

    public final kotlin.Lazy lazyDefaults = LazyKt.lazy(
            ChannelEntityLiveDataFactory.ALT_CHANNEL_STORE);

    public SearchViewModel2(Application application, Scheduler mainThread, ChannelFollowManager userManager, ChannelRepository searchRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        mainThreadScheduler = mainThread;
        this.userManager = userManager;
        this.searchRepository = searchRepository;

        // Set before any subscription so observers see a state from the start.
        uiState.setValue(SearchState.EmptyHistoryState.INSTANCE);

        // This is paired with unregisterObserver in onCleared(), or the observer would stay
        // registered after the view model is gone.
        userManager.user.registerObserver(this);
        Observable historyItems = searchRepository.searchHistoryCache.searchHistoryDao.observeSearchHistoryItems();
        // Only the first five history entries are kept.
        TakeFirstMapper takeFirstMapper = new TakeFirstMapper<>(5);
        Observable takeFirstObservable = new ObservableMap<>(historyItems, takeFirstMapper);
        Intrinsics.checkNotNullExpressionValue(takeFirstObservable, "searchHistoryItemDao.obs\u2026take(limit)\n            }");
        // History items are delivered on the main thread to SearchHistoryConsumer, and stream
        // errors go to a logger instead of ending as an unhandled RxJava error.
        Disposable subscription = takeFirstObservable.observeOn(mainThread)
                .subscribe(new SearchHistoryConsumer(this), ErrorLogger.SEARCH_HISTORY, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(subscription, "searchRepository.observe\u2026em>>()\n                })");

        // This is held outside disposables, which search() calls d() on. It is disposed on its own
        // in onCleared().
        historySubscription = subscription;
    }

    public final boolean isFeedUrl(String searchTerm) {
        return kotlin.text.StringsKt.startsWith(searchTerm, "http", false) || kotlin.text.StringsKt.startsWith(searchTerm, "rss.", false) || kotlin.text.StringsKt.startsWith(
                searchTerm, "feed.", false);
    }

    /**
     * Writes the current query through insertOrUpdate, stamped with the current time in
     * milliseconds; a null query or a feed address writes nothing.
     */
    public final void saveSearchToHistory() {
        String it = searchQuery.getValue();
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Feed addresses are not kept in the search history.
            if (!isFeedUrl(it)) {
                ChannelRepository channelRepository = this.searchRepository;
                Intrinsics.checkNotNullParameter(it, "searchTerm");
                SearchHistoryRepository searchRepository = channelRepository.searchHistoryCache;
                Calendar now = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(now, "Calendar.getInstance()");
                searchRepository.searchHistoryDao.insertOrUpdate(new SearchHistoryItem(it, now.getTimeInMillis()));
            }
        }
    }

    @Override
    public void onUserFollowingMutated(boolean isFollowing) {

    }

    @Override
    public void onUserFollowChannelMutated(String showUri, boolean follow, boolean wasFollowing) {
        // Follow and unfollow are both reported as a Subscribe action on a Show entity, since
        // neither flag is read.
        Intrinsics.checkNotNullParameter(showUri, "channelId");
        SearchActionSender actionSender = analytics;
        actionSender.actionState.setEntity("Show");
        actionSender.sendAction(Action.Subscribe);
        Object[] objs = new Object[0];
        Timber.d("Follow clicked", objs);

        // Saving here records the query on screen when the follow changed, without waiting for
        // onCleared().
        saveSearchToHistory();
    }

    /**
     * Reports a Select action on the ShowMore entity and logs it, and changes no state.
     */
    public final void onShowMoreClicked() {
        SearchActionSender actionSender = analytics;
        actionSender.actionState.setEntity("ShowMore");
        actionSender.sendAction(Action.Select);
        Object[] objs = new Object[0];
        Timber.d("Episode more clicked", objs);
    }

    public final void search(String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Clearing first disposes any running search or feed lookup, so a slower earlier response
        // cannot overwrite the new one.
        disposables.clear();
        loading.setValue(true);
        // The query is stored before the branch so that history saving sees it on both paths.
        this.searchQuery.setValue(searchQuery);
        // Feed addresses are loaded as a channel instead of being searched.
        if (isFeedUrl(searchQuery)) {
            disposables.clear();
            loading.setValue(true);
            // ChannelConsumer and ErrorConsumer2 are built with this view model, and the error
            // side also receives the query.
            Disposable disposable = searchRepository.loadChannel(searchQuery)
                    .subscribe(new ChannelConsumer(1, this), new ErrorConsumer2<>(3, this, searchQuery), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            disposables.add(disposable);
            return;
        }

        CompositeDisposable disposables = this.disposables;
        UserRepositoryBase repository = this.searchRepository;
        Intrinsics.checkNotNullParameter(searchQuery, "searchString");
        // The user JWT is fetched first, then passed through SearchMapper with the repository and
        // query and through SearchResultMapper with the query; the work runs on the io scheduler
        // and results return on the repository's main thread.
        Observable searchObservable = repository.getUserJwt()
                .flatMap(new SearchMapper<>(2, repository, searchQuery))
                .flatMap(new SearchResultMapper<>(1, searchQuery))
                .subscribeOn(Schedulers.io())
                .observeOn(repository.mainThread);
        Intrinsics.checkNotNullExpressionValue(searchObservable, "userJwt\n                \u2026   .observeOn(mainThread)");
        // Adding to disposables lets the next search() or onCleared() cancel this request.
        disposables.add(
                searchObservable.subscribe(new SearchResultConsumer<>(1, this), new ErrorConsumer<>(15, this),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public static final void handleSearchResult(SearchViewModel2 viewModel, Search search) {
        // A null search yields no modules, but it still clears loading and moves the screen to the
        // initial search state.
        ArrayList<Module> modules = search != null ? search.getSearchResponse() : null;
        if (modules != null) {
            for (Module module : modules) {
                // The two checks are independent, so each module is tested against both types, and
                // several matches of one type are set one after another in list order.
                if (module instanceof SearchChannelMoreList) {
                    viewModel.channelResults.setValue((SearchChannelMoreList) module);
                }
                if (module instanceof SearchCydarioMoreList) {
                    viewModel.cydarioResults.setValue((SearchCydarioMoreList) module);
                }
            }
        }

        viewModel.loading.setValue(false);
        if (search != null) {
            viewModel.uiState.setValue(new SearchState.SearchResultsState(search));
        } else {
            viewModel.uiState.setValue(SearchState.InitialSearchState.INSTANCE);
        }

        SearchActionSender actionSender = viewModel.analytics;
        if (search != null) {
            SearchTrackingItemBuilder trackingItem = actionSender.actionState;
            // requests is counted for every response, null or not, and the query is recorded only
            // from a non-null search.
            trackingItem.requests++;
            String query = search.getSearchQuery();
            Intrinsics.checkNotNullExpressionValue(query, "search.searchQuery");
            trackingItem.query = query;
        } else {
            actionSender.actionState.requests++;
        }
    }

    @Override // androidx.lifecycle.AndroidViewModel
    public void onCleared() {
        // Pending search work is dropped first, then the last query is saved, the history stream
        // and follow observer are released, and a Leave action is sent.
        this.disposables.clear();
        saveSearchToHistory();
        this.historySubscription.dispose();
        this.userManager.user.unregisterObserver(this);
        this.analytics.sendAction(Action.Leave);
    }
}
