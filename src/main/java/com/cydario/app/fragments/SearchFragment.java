/*
 * Runs the search screen, where text typed into the host activity's search box drives a view model
 * that fetches results after a 750 ms delay, shows stored recent searches when the box is empty,
 * and feeds the adapters through LiveData observers. onCreate must come first: it builds the
 * component, fills the service fields, adds the ".search" analytics path segment and creates the
 * view model that onCreateView binds to the layout and that the text listener from
 * onActivityCreated drives. The query field and the view model's disposables, loading flag and
 * uiState are shared by the listener, the click handlers and onResume. Entity callbacks hand off
 * to the activity first, then record an analytics action, and some also save the current search to
 * history.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydario.app.ChannelActivity;
import com.cydario.app.model.search.Search;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;

import analytics.events.SearchTrackingItem;
import app.dialogs.DialogUtils;
import app.deeplink.IntercomViewModel;
import app.deeplink.SearchState;
import app.deeplink.SearchViewModel2;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.onboarding.contract.ContentMarker;
import app.player.queue.EntityQueue;
import app.service.ServiceLocator;
import app.ui.adapter.ModuleAdapter;
import app.ui.adapter.SearchHistoryAdapter;
import app.ui.databinding.ModuleRecyclerBinding;
import app.ui.databinding.RecyclerModuleBaseBinding;
import app.ui.listeners.SearchChannelObserver;
import app.ui.listeners.SearchFocusListener;
import app.ui.listeners.SearchScrollListener;
import app.ui.listeners.SearchStateObserver;
import app.ui.listeners.SearchTitleObserver;
import app.ui.listeners.SearchTitleObserver2;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.List;

import app.download3.DownloadControl;
import app.experiments.ExperimentManager;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.ChannelConsumer;
import unnamed.ErrorConsumer;
import unnamed.SearchMapper;
import unnamed.SearchResultConsumer;
import unnamed.SearchResultMapper;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDelaySubscriptionOther;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The fragment is both the click listener for the error views and the callback target for the
 * result and history adapters, which are given this in their constructors.
 */
public class SearchFragment extends ContentFragment implements View.OnClickListener, ContentMarker {

    /**
     * Set in onCreateView; the text listener reads its offline banner, so the view must exist
     * before the first text change.
     */
    public RecyclerModuleBaseBinding binding;

    public MapViewModelFactory viewModelFactory;
    /**
     * Scoped to this fragment through ViewModelProvider(this, viewModelFactory), so it outlives
     * configuration changes while the fragment's store lives.
     */
    public SearchViewModel2 searchViewModel;

    /**
     * Last text accepted by the text listener; it is used to skip a repeated identical text, to
     * rerun the search on the try-again button and to recheck a feed URL in onResume.
     */
    public String query;
    public ModuleAdapter searchAdapter;
    public SearchHistoryAdapter relatedAdapter;
    public SearchView searchView;
    // The services onCreate takes from the component.
    public DownloadControl userRepository;
    public PlaybackManager playerController;
    public AppApiNetworkService deviceInfo;
    public ChannelFollowManager preferences;
    public PrivacyPolicyRepository subscriptionRepository;
    public ExperimentManager offlineManager;

    @Override
    public void onEntityClick(CydarioEntity entity, EntityQueue queue, View view) {
        activity.onEntityClick(entity, queue, view);
        searchViewModel.analytics.actionState.setEntity("Episode");
        searchViewModel.analytics.sendAction(SearchTrackingItem.Action.Option);
        Timber.d("Options clicked", new Object[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate has already run, so searchViewModel is set when it is assigned to the binding;
        // setLifecycleOwner lets the layout's LiveData expressions update while the fragment is
        // alive.
        binding = (RecyclerModuleBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        binding.viewModel = searchViewModel;
        binding.setLifecycleOwner(this);

        final SearchScrollListener searchScrollListener = new SearchScrollListener(this);
        binding.recyclerView.addOnScrollListener(searchScrollListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new ModuleAdapter(getActivity(), this, this, null, binding.recyclerView);
        // Dragging rows is turned off for search results.
        searchAdapter.dragCallback.dragEnabled = false;
        binding.recyclerView.setAdapter(searchAdapter);

        //history module
        binding.historyBinding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        relatedAdapter = new SearchHistoryAdapter(getContext(), this);
        binding.historyBinding.historyRecyclerView.setAdapter(relatedAdapter);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent serviceComponent = activity.getComponent();
        // The activity must already hold its component; otherwise onCreate fails here with a
        // NullPointerException.
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl mainComponent = (MainComponentImpl) builder.build();
        userRepository = mainComponent.serviceComponent.getPreferences();
        playerController = mainComponent.serviceComponent.getEventTracker();
        downloadManager = mainComponent.serviceComponent.getFileStore();
        analytics = mainComponent.serviceComponent.getConfigStore();
        deviceInfo = mainComponent.serviceComponent.getNetworkService();
        mainComponent.serviceComponent.getScheduler();
        BaseActivity baseActivity = mainComponent.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        // activity is replaced by the BaseActivity the component supplies, and every later
        // callback delegates to that instance.
        activity = baseActivity;
        preferences = mainComponent.serviceComponent.getChannelFollowManager();
        subscriptionRepository = mainComponent.serviceComponent.getCacheStore();
        offlineManager = mainComponent.serviceComponent.getPlayerConfig();

        viewModelFactory = mainComponent.getViewModelFactory();

        // Paired with removeLastSegment in onDestroy, so each created fragment adds one segment
        // and removes it once.
        analytics.addPathSegment(".search");
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel2.class);

        ((LiveData<ChannelEntity>) searchViewModel.lazyDefaults.getValue()).observe(this, new SearchChannelObserver(this));
        searchViewModel.channelResults.observe(this, new SearchTitleObserver2(this));
        searchViewModel.cydarioResults.observe(this, new SearchTitleObserver(this));

        // distinctUntilChanged passes a state on only when it differs by equals from the last one
        // passed, so setting EmptyHistoryState.INSTANCE after each clear redraws once.
        final LiveData<SearchState> uiState = Transformations.distinctUntilChanged(searchViewModel.uiState);
        uiState.observe(this, new SearchStateObserver(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The search box is looked up on the activity, not on this fragment's binding.
        searchView = (SearchView) activity.findViewById(R.id.searchView);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        // IME_FLAG_NO_EXTRACT_UI is OR-ed into the existing options so the keyboard does not
        // replace the screen with its full-screen edit field, e.g. in landscape.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String text) {
                // The offline banner is refreshed on every keystroke, including clearing.
                binding.offlineBanner.setBannerVisible(!ServiceLocator.getSettings().isOnline());

                // On empty text the pending search is dropped and the screen falls back to recent
                // searches, or to the empty-history state when there are none; control then
                // continues below, stores the empty query and returns false because length 0 fails
                // the length check.
                if(TextUtils.isEmpty(text)) {
                    SearchViewModel2 viewModel = searchViewModel;
                    viewModel.disposables.clear();
                    viewModel.analytics.sendAction(SearchTrackingItem.Action.Clear);
                    Timber.d("Text cleared", new Object[0]);
                    viewModel.loading.setValue(Boolean.FALSE);
                    List<String> recentSearches = viewModel.searchHistory.getValue();
                    viewModel.uiState.setValue(recentSearches != null && !recentSearches.isEmpty() ? new SearchState.SearchHistoryState(recentSearches) : SearchState.EmptyHistoryState.INSTANCE);
                }
                else if (!TextUtils.isEmpty(query) && query.equals(text)) //same query as before
                    return false;

                query = text;
                SearchViewModel2 viewModel = searchViewModel;
                // Only a results state carries a Search; any other state leaves search null, which
                // lets a new search start.
                Search search = viewModel.uiState.getValue() instanceof SearchState.SearchResultsState ? ((SearchState.SearchResultsState) viewModel.uiState.getValue()).search : null;
                // Searches need at least two characters and a query different from the one already
                // shown: "a" only updates query, while "ab" over results for "abc" starts a new
                // request.
                if (text.length() > 1 && (search == null || !Objects.equals(text, search.getSearchQuery()))) {
                    // Clearing disposes the previous request, including one still waiting on its
                    // delay.
                    viewModel.disposables.clear();
                    // Text recognised as a feed URL starts no network search; onResume may load it
                    // as a channel later when shouldRecheck is set.
                    if (viewModel.isFeedUrl(text)) {
                        viewModel.loading.setValue(Boolean.FALSE);
                        viewModel.searchQuery.setValue(null);
                    } else {
                        viewModel.loading.setValue(Boolean.TRUE);
                        viewModel.searchQuery.setValue(text);
                        // The JWT lookup runs first and the search is chained on its result, on
                        // the io scheduler, with results delivered on the repository's main-thread
                        // scheduler.
                        Observable results = viewModel.searchRepository.getUserJwt()
                                .flatMap(new SearchMapper<>(1, viewModel.searchRepository, text))
                                .flatMap(new SearchResultMapper<>(0, text))
                                .subscribeOn(Schedulers.io())
                                .observeOn(viewModel.searchRepository.mainThread);
                        // wait 750 ms before subscribing to the search
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        Scheduler scheduler = Schedulers.computation();
                        Objects.requireNonNull(unit, "unit is null");
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // The timer emits once after 750 ms on the computation scheduler and
                        // ObservableDelaySubscriptionOther subscribes to results only after that,
                        // so a keystroke within 750 ms clears disposables, cancels the timer, and
                        // only the last text of a typing burst reaches the network.
                        ObservableTimer timer = new ObservableTimer(Math.max(750L, 0L), unit, scheduler);
                        Observable delayedResults = new ObservableDelaySubscriptionOther<>(results, timer);
                        // Results and errors are reported back to the view model through the
                        // consumers; completion and subscription callbacks do nothing.
                        viewModel.disposables.add(delayedResults.subscribe(new SearchResultConsumer<>(0, viewModel), new ErrorConsumer<>(14, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                    }
                }
                // Returning false lets the SearchView do its default handling, such as showing
                // suggestions.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting searches at once through the view model, without the keystroke delay;
                // false lets the SearchView continue its default submit handling.
                searchViewModel.search(newText);
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The channel opens only for request code 888 with RESULT_OK, a non-null result carrying a
        // "channel-entity" extra and the app in the foreground; any other result is ignored.
        if(requestCode == 888 && resultCode == Activity.RESULT_OK && BaseActivity.isInForeground() && data != null && data.hasExtra("channel-entity")) {
            ChannelEntity channelEntity = data.getParcelableExtra("channel-entity");
            activity.startActivity(ChannelActivity.createIntent(activity, channelEntity), null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_podcast_found_contact_us:
                FragmentActivity activity = getActivity();
                // The support chat opens only while an activity is attached and not finishing; the
                // IntercomViewModel is created or reused in this fragment's store.
                if(activity != null && !activity.isFinishing()) new ViewModelProvider(this, viewModelFactory).get(IntercomViewModel.class).accessToSupportChat();
                break;
            case R.id.try_again:
                // Try again reruns the last text stored by the text listener.
                searchViewModel.search(query);
                break;
        }
    }

    @Override
    public void onEntitySelected(Entity entity, View view) {
        // The activity's selection handling runs before the switch below.
        activity.onEntitySelected(entity, view);
        // Branches go by enum ordinal, so reordering the type's constants changes which branch
        // runs; other ordinals only delegate to the activity.
        switch (entity.getType().ordinal()) {
            case 1: {
                SearchViewModel2 viewModel = searchViewModel;
                viewModel.analytics.actionState.setEntity("Show");
                viewModel.analytics.sendAction(SearchTrackingItem.Action.Select);
                Timber.d("Channel clicked", new Object[0]);
                viewModel.saveSearchToHistory();
                break;
            }
            case 3:
                searchViewModel.onShowMoreClicked();
                break;
        }
    }

    @Override
    public void onEntityOptionsClicked(Entity entity, View view, EntityQueue queue) {
        activity.onEntityOptionsClicked(entity, view, queue);
        // Also ordinal-based: ordinal 0 records an episode selection and saves the search, ordinal
        // 3 takes the same show-more path as selection.
        switch (entity.getType().ordinal()) {
            case 0: {
                SearchViewModel2 viewModel = searchViewModel;
                viewModel.analytics.actionState.setEntity("Episode");
                viewModel.analytics.sendAction(SearchTrackingItem.Action.Select);
                Timber.d("Episode clicked", new Object[0]);
                viewModel.saveSearchToHistory();
                break;
            }
            case 3:
                searchViewModel.onShowMoreClicked();
                break;
        }
    }

    @Override
    public void onEntityPlayPauseClicked(CydarioEntity entity, View view) {
        // Play and pause both send the Play action and save the search.
        activity.onEntityPlayPauseClicked(entity, view);
        SearchViewModel2 viewModel = searchViewModel;
        viewModel.analytics.actionState.setEntity("Episode");
        viewModel.analytics.sendAction(SearchTrackingItem.Action.Play);
        Timber.d("Play clicked", new Object[0]);
        viewModel.saveSearchToHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the segment added in onCreate.
        analytics.removeLastSegment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(query)){
            SearchViewModel2 viewModel = searchViewModel;
            // A feed URL is reloaded as a channel only once per recheck: shouldRecheck is cleared
            // for any non-empty query, whether or not a load started.
            if (viewModel.isFeedUrl(query) && viewModel.shouldRecheck) {
                viewModel.disposables.clear();
                viewModel.loading.setValue(Boolean.TRUE);
                viewModel.disposables.add(viewModel.searchRepository.loadChannel(query).subscribe(new ChannelConsumer<>(2, viewModel), new ErrorConsumer<>(16, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
            viewModel.shouldRecheck = false;
        }
    }

    /**
     * A recent search was tapped: it is searched again.
     */
    @Override
    public void onSearchHistoryClicked(String query) {
        // Passing true submits, so after the text change the listener's onQueryTextSubmit runs
        // with the same query.
        searchView.setQuery(query, true);
    }

    /**
     * A recent search's clear button was tapped: it leaves the stored history, which updates the
     * list.
     */
    @Override
    public void onSearchHistoryRemoved(String query) {
        // Deletes by the query string itself through the cache's DAO; this fragment's query field
        // and adapters are not touched here.
        searchViewModel.searchRepository.searchHistoryCache.searchHistoryDao.delete(query);
    }
}
