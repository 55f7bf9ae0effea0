/*
 * Shows the feed on top of FollowingBaseFragment. onCreate builds a component from the activity's
 * service component, fills the inherited service fields and the view model factory, then records a
 * page view. createViewModel then gets FeedViewModel from this fragment's ViewModelStore and
 * observes its filter, initial-loading, loading and no-connection LiveData for the life of the
 * view. A filter change is applied to the adapter and, once initial loading is true, may replace
 * the list with an empty state or an empty tutorial. The options menu opens either a multi-choice
 * filter dialog or the RSS import dialog. A request-888 result opens a ChannelActivity for the
 * returned channel.
 */
package com.cydario.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import analytics.events.EventTracker;
import com.cydario.app.ChannelActivity;
import app.home.content.BaseActivity;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.dialogs.DialogHelper;
import app.dialogs.DialogUtils;
import app.dialogs.FilterChoiceListener;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.model.filter.EpisodeFilter;
import app.ui.listeners.FollowingBaseFragment;
import app.deeplink.BaseModuleViewModel;
import app.deeplink.FeedViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.ui.adapter.ModuleAdapter;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.DialogActionListener;
import unnamed.DialogDismissListener;
import unnamed.FeedFragmentObserver;
import androidx.appcompat.app.AlertDialog;

public final class FeedFragment extends FollowingBaseFragment {
    /**
     * Set in createViewModel and null before that. showModules, onRetry and the filter menu all
     * read it without a null check.
     */
    public FeedViewModel feedViewModel;

    /**
     * Assigned in onCreate; createViewModel depends on it being set first.
     */
    public MapViewModelFactory viewModelFactory;

    @Override
    public ModuleAdapter createAdapter(ItemActionListener itemActionListener, LoadingListener loadingListener, RecyclerView recyclerView) {
        ModuleAdapter moduleAdapter = new ModuleAdapter(this.activity, itemActionListener, this, loadingListener, recyclerView);
        moduleAdapter.enablePlaylist(2);
        // Items in the feed list cannot be reordered by dragging.
        moduleAdapter.dragCallback.dragEnabled = false;
        return moduleAdapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        MapViewModelFactory viewModelFactory = this.viewModelFactory;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = FeedViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes, so for the named
        // FeedViewModel the throw below is not reached.
        if (canonicalName != null) {
            // This key matches ViewModelProvider's default key format, so this lookup returns the
            // same stored instance that get(FeedViewModel.class) would. The instance survives
            // configuration changes.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, FeedViewModel.class);
            FeedViewModel feedViewModel = (FeedViewModel) viewModel;
            this.feedViewModel = feedViewModel;
            // The filter callback and the three below are registered with the view lifecycle
            // owner.
            feedViewModel.filterLiveData.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    EpisodeFilter episodeFilter = (EpisodeFilter) o;
                    // The new filter reaches the adapter before the emptiness check, so the check
                    // sees the filtered items.
                    FeedFragment.this.adapter.setFilter(episodeFilter);
                    // The empty check runs only after initialLoadingState has become TRUE; a null
                    // or false value skips it.
                    if (Boolean.TRUE.equals(FeedFragment.getFeedViewModel(FeedFragment.this).initialLoadingState.getValue())) {
                        FeedViewModel feedViewModel = FeedFragment.getFeedViewModel(FeedFragment.this);
                        ModuleAdapter moduleAdapter = FeedFragment.this.adapter;
                        // The feed counts as empty when every item is a recommendation or the
                        // adapter has no children.
                        if (feedViewModel.allRecommended(moduleAdapter) || !FeedFragment.this.adapter.hasChildren2()) {
                            // emptyReason's ordinal picks the outcome: 0 shows the generic empty
                            // state, 1 shows the empty tutorial, and any other value changes
                            // nothing.
                            int ordinal = FeedFragment.getFeedViewModel(FeedFragment.this).emptyReason().ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    FeedFragment.showEmptyTutorial(FeedFragment.this);
                                    return;
                                }
                                return;
                            }
                            FeedFragment.this.showEmptyState();
                        }
                    }
                }
            });
            // These three observers share one observer class, told apart by the indices 0, 1 and 2
            // together with this fragment.
            this.feedViewModel.initialLoadingState.observe(getViewLifecycleOwner(), new FeedFragmentObserver<>(0, this));
            this.feedViewModel.loadingState.observe(getViewLifecycleOwner(), new FeedFragmentObserver<>(1, this));
            this.feedViewModel.noConnectionEvent.observe(getViewLifecycleOwner(), new FeedFragmentObserver<>(2, this));
            return this.feedViewModel;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public View createNetworkErrorView() {
        // Because a root is passed, inflate attaches the layout to container and returns container
        // itself, not the inflated layout.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.feed_network_error, this.container);
        return inflate;
    }

    @Override
    public void showModules(ModuleResponse moduleResponse) {
        FeedViewModel feedViewModel = this.feedViewModel;
        // Modules are bound only when loadingState is not TRUE. A null value counts as not
        // loading, so results that arrive before any loading state are still shown.
        if (!Boolean.TRUE.equals(feedViewModel.loadingState.getValue())) {
            bindModules(moduleResponse, false);
        }
    }

    @Override
    public void showTutorial() {
        // The container is cleared first so the tutorial replaces the current content. Since
        // inflate returns container, setTryAgainListener searches the whole container for the
        // button id.
        this.container.removeAllViews();
        setTryAgainListener(LayoutInflater.from(getContext()).inflate(R.layout.tutorial_feed, this.container), R.id.no_feed_see_trending);
    }

    @Override
    public void onRetry() {
        this.feedViewModel.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The channel screen opens only when all four conditions hold, including that BaseActivity
        // reports it is in the foreground.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK && BaseActivity.isInForeground() && intent != null) {
            ChannelEntity channelEntity = (ChannelEntity) intent.getParcelableExtra("channel-entity");
            if (channelEntity != null) {
                Context context = this.activity;
                Intent createIntent = ChannelActivity.createIntent(context, channelEntity);
                context.startActivity(createIntent, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent component = this.activity.getComponent();
        // Fails with a NullPointerException if the activity has no component, before any field is
        // assigned.
        Objects.requireNonNull(component);
        builder.serviceComponent = component;
        MainComponentImpl mainComponentImpl = (MainComponentImpl) builder.build();
        this.playerApi = mainComponentImpl.serviceComponent.getPreferences();
        this.eventTracker = mainComponentImpl.serviceComponent.getEventTracker();
        this.downloadManager = mainComponentImpl.serviceComponent.getChannelFollowManager();
        this.preferences = mainComponentImpl.serviceComponent.getConfigStore();
        this.apiService = mainComponentImpl.serviceComponent.getNetworkService();
        // The scheduler is fetched but its result is discarded.
        mainComponentImpl.serviceComponent.getScheduler();
        BaseActivity repository = mainComponentImpl.serviceComponent.getRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        // The activity field is replaced with the BaseActivity the component returns. Later calls
        // to createAdapter and the dialogs use this instance.
        this.activity = repository;
        this.viewModelProvider = mainComponentImpl.serviceComponent.getFileStore();
        this.playerController = mainComponentImpl.serviceComponent.getCacheStore();
        this.playerConfig = mainComponentImpl.serviceComponent.getPlayerConfig();
        this.viewModelFactory = mainComponentImpl.getViewModelFactory();
        this.preferences.replaceLastSegment(".myacast");
        EventTracker eventTracker2 = EventTracker.instance;
        Resources resources = getResources();
        // The page view is tagged with the current screen orientation from the configuration.
        eventTracker2.trackPageView(R.string.event_page_feed, resources.getConfiguration().orientation);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Enabling the options menu before the parent builds the view is what routes menu taps to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_filter_type) {
            BaseActivity baseActivity = this.activity;
            FeedViewModel feedViewModel = this.feedViewModel;
            // The dialog edits the object returned by getFilterCopy. The same object goes to the
            // checkbox listener and to the OK listener along with the view model, while Cancel
            // uses a shared listener.
            EpisodeFilter filterCopy = feedViewModel.getFilterCopy();
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            AlertDialog.Builder title = builder.setTitle(R.string.filter_episodes_title);
            title.setMultiChoiceItems(R.array.episode_filter_array, filterCopy.getFilterChecked(), new FilterChoiceListener(filterCopy)).setPositiveButton(R.string.alert_ok, new DialogActionListener(1, feedViewModel, filterCopy)).setNegativeButton(R.string.cancel, DialogDismissListener.FILTER_CANCEL);
            AlertDialog create = builder.create();
            create.show();
            return true;
        } else if (menuItem.getItemId() != R.id.action_add_rss_type) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            DialogHelper companion = DialogUtils.companion;
            BaseActivity baseActivity2 = this.activity;
            companion.showImportRssDialog(baseActivity2, this);
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static accessor used by the filter observer to reach feedViewModel.
     */
    public static final FeedViewModel getFeedViewModel(FeedFragment feedFragment) {
        return feedFragment.feedViewModel;
    }

    public static final void showEmptyTutorial(FeedFragment feedFragment) {
        feedFragment.container.removeAllViews();
        // inflate returns feedFragment.container, so that container is what becomes the recycler's
        // empty view below.
        View inflate = LayoutInflater.from(feedFragment.getContext()).inflate(R.layout.tutorial_feed_no_items, feedFragment.container);
        feedFragment.setTryAgainListener(inflate, R.id.no_episodes_see_my_shows);
        ModuleAdapter moduleAdapter = feedFragment.adapter;
        ArrayList<Model> arrayList = moduleAdapter.items;
        // The adapter's items are cleared and the adapter notified, so the recycler shows no rows
        // behind the tutorial.
        if (arrayList != null) {
            arrayList.clear();
            moduleAdapter.notifyDataSetChanged();
        }
        EmptyRecyclerView emptyRecyclerView = feedFragment.recyclerView;
        if (inflate != null) {
            emptyRecyclerView.removeAllViews();
        }
        emptyRecyclerView.emptyView = inflate;
        inflate.setVisibility(View.VISIBLE);
    }
}
