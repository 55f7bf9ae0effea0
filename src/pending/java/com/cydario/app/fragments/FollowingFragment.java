package com.cydario.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.ChannelActivity;
import com.cydario.app.model.ModuleResponse;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d2.a.g;
import d2.b.a.m;
import app.util.q0;
import androidx.lifecycle.ViewModel;
import d2.p.h0;
import androidx.lifecycle.ViewModelStore;

import platform.client.app.actions.ActionButtonHelper;
import app.home.content.BaseActivity;
import platform.client.app.base.BaseFragment;
import platform.client.app.databinding.FragmentModuleListBinding;
import platform.client.app.di.component.AppComponent;
import platform.client.app.di.component.FragmentComponent;
import app.ui.adapter.ModuleAdapter;
import platform.client.app.screens.FollowingObserver;
import platform.client.app.screens.ModuleListFragment;
import platform.client.app.screens.SearchContainerClickListener;
import platform.client.app.screens.SearchQueryListener;
import platform.client.app.screens.SortTypeClickListener;
import app.deeplink.FollowingViewModel;
import platform.client.app.screens.viewmodel.ModuleListViewModel;
import platform.client.app.screens.viewmodel.factory.ViewModelFactory;
import platform.client.common.analytics.Analytics;
import platform.client.common.settings.Settings;
import platform.client.common.settings.SharedPreferenceStore;
import platform.client.common.types.LayoutType;
import platform.client.common.types.SortType;
import platform.client.storage.prefs.api.PreferenceStore;
import platform.client.ui.modules.ModuleActionHandler;
import platform.client.ui.modules.ModuleViewConfig;

import java.util.Objects;

public class FollowingFragment extends ModuleListFragment {
    public static final int ID = 0;

    /**
     * Kept public and static so the back callback in onCreate can read it.
     */
    public static final int INIT_MARKER = 0;
    public SortType sortType;
    public ConstraintLayout searchContainer;
    public SearchView searchView;
    public boolean isSearching = false;
    public ViewModelFactory viewModelFactory;


    /**
     * Titles are switched off on the adapter's options before the adapter is returned.
     */
    @Override
    public ModuleAdapter createAdapter(ModuleActionHandler actionHandler, ModuleViewConfig viewConfig, RecyclerView recyclerView) {
        ModuleAdapter moduleAdapter = new ModuleAdapter(getContext(), actionHandler, this, viewConfig, recyclerView);
        moduleAdapter.options.showTitles = false;
        return moduleAdapter;
    }

    @Override
    public ModuleListViewModel createViewModel() {
        h0 factory = viewModelFactory;
        // Same lookup as ViewModelProvider(this, factory).get(FollowingViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        // Local and anonymous classes have no canonical name, so the key below could not be built
        // for them.
        String canonicalName = FollowingViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<FollowingViewModel> modelClass = FollowingViewModel.class;
        // This key has to match ViewModelProvider's default key exactly so every lookup of
        // FollowingViewModel in this store finds the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        // A stored instance is reused; when the factory is a KeyedFactory, it still has its
        // SavedStateHandleController attached.
        FollowingViewModel followingViewModel = (FollowingViewModel) viewModel;
        // The observer is attached each time this method runs, whether the instance was reused or
        // newly built.
        followingViewModel.followedChannels.g(new FollowingObserver(this));
        return followingViewModel;
    }

    @Override
    public View createErrorView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.following_network_error, contentContainer);
    }

    @Override
    public void setUpActionButton(FloatingActionButton floatingActionButton) {
        BaseActivity activity = this.activity;
        ActionButtonHelper.INSTANCE.bind(activity, this);
    }

    @Override
    public void onModulesLoaded(ModuleResponse moduleResponse) {
        // Loaded modules are always shown with true as the flag, whatever the caller would pass to
        // showModules.
        super.showModules(moduleResponse, true);
        this.searchContainer.setVisibility(View.VISIBLE);
        this.searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModules(ModuleResponse moduleResponse, boolean z) {
        super.showModules(moduleResponse, z);
        this.searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // While searching, the search-empty layout is shown and the search bar stays visible so
        // the query can still be edited.
        if (this.isSearching) {
            LayoutInflater.from(getContext()).inflate(R.layout.search_my_shows_empty, contentContainer);
            return;
        }
        // With no search running, an empty list means nothing is followed yet, so the tutorial
        // replaces the search bar.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tutorial_following, contentContainer);
        this.searchContainer.setVisibility(View.GONE);
        setUpEmptyStateButton(inflate, R.id.no_following_see_trending);
    }

    /**
     * Ordinal 0 gives a list. Ordinal 1 gives a grid of 3 columns in portrait and 5 in landscape.
     * Ordinal 2 gives 2 in portrait and 3 in landscape. Any other ordinal keeps the current layout
     * manager.
     */
    public final void applyLayoutType(LayoutType layoutType, boolean save) {
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT.
        boolean isPortrait = getResources().getConfiguration().orientation == 1;
        int ordinal = layoutType.ordinal();
        if (ordinal != 0) {
            int spanCount = 3;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    if (isPortrait) {
                        spanCount = 2;
                    }
                    this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                }
            } else {
                if (!isPortrait) {
                    spanCount = 5;
                }
                this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            }
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        ModuleAdapter moduleAdapter = this.adapter;
        RecyclerView recyclerView = this.recyclerView;
        moduleAdapter.layoutType = layoutType;
        recyclerView.getRecycledViewPool().clear();
        // The adapter takes the new layout type before the full rebind, so every row is redrawn in
        // the new layout.
        moduleAdapter.notifyDataSetChanged();
        // The layout is saved by ordinal, so reordering LayoutType changes what stored values
        // mean. Passing false, as onCreateView does, only applies the setting.
        if (save) {
            Settings settings = Settings.INSTANCE;
            settings.layoutType = layoutType;
            PreferenceStore store = settings.store;
            ((SharedPreferenceStore) store).putInt("key_subscription_layout_type", layoutType.ordinal());
        }
    }


    @Override
    public void onRetry() {
        // An empty adapter needs a full reload; if items are already shown, only the followed list
        // is refreshed.
        if (!adapter.hasItems()) {
            reloadModules();
        } else {
            this.dataRepository.followingRepository.refreshFollowing();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Paired with setObservingData(false) in onDestroyView, so data is observed only while a
        // view exists.
        setObservingData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only for request code 888 with RESULT_OK (-1), a logged-in session and a channel entity
        // in the result.
        if (requestCode == 888 && resultCode == -1 && sessionManager.isLoggedIn() && intent != null && intent.hasExtra("channel-entity")) {
            Context context = this.activity;
            ChannelEntity channelEntity = (ChannelEntity) intent.getParcelableExtra("channel-entity");
            context.startActivity(ChannelActivity.newIntent(context, channelEntity), null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentComponent.Builder builder = FragmentComponent.builder();
        AppComponent appComponent = this.activity.getAppComponent();
        // Every injected field below depends on the activity having an app component.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        FragmentComponent component = (FragmentComponent) builder.build();
        this.preferences = component.appComponent.preferences();
        this.playerController = component.appComponent.playerController();
        this.dataRepository = component.appComponent.dataRepository();
        this.screenTracker = component.appComponent.screenTracker();
        this.eventLogger = component.appComponent.eventLogger();
        component.appComponent.networkMonitor();
        BaseActivity componentActivity = component.appComponent.activity();
        Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
        this.activity = componentActivity;
        this.downloadManager = component.appComponent.downloadManager();
        this.sessionManager = component.appComponent.sessionManager();
        this.imageLoader = component.appComponent.imageLoader();
        // The factory must be set here, before createViewModel runs, because createViewModel does
        // not check it for null.
        this.viewModelFactory = component.viewModelFactory();
        g backCallback = new g(true) {

            @Override
            public void a() {
                BaseFragment fragment = FollowingFragment.this;
                int marker = FollowingFragment.INIT_MARKER;
                // Back presses here go to the root nav host's controller.
                d2.b.a.f0.y(fragment.activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        // The callback is registered with this fragment passed alongside it.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        this.screenTracker.enterScreen(".lists.following");
        Analytics.getInstance().logPageView(R.string.event_page_my_shows, getResources().getConfiguration().orientation);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Applies the stored layout without saving it again.
        applyLayoutType(Settings.INSTANCE.layoutType, false);
        this.sortType = Settings.INSTANCE.sortType;
        FragmentModuleListBinding binding = this.binding;
        this.searchContainer = binding.searchBar.container;
        this.searchContainer.setVisibility(View.VISIBLE);
        this.searchView = binding.searchBar.searchView;
        this.searchContainer.setOnClickListener(new SearchContainerClickListener(this));
        // Keeps the keyboard from switching to fullscreen editing
        this.searchView.setImeOptions(this.searchView.getImeOptions() | 0x2000000);
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this));
        setHasOptionsMenu(true);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.screenTracker.exitScreen();
    }

    @Override
    public void onDestroyView() {
        // Observation is switched off before the base class tears down the view.
        setObservingData(false);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_sort_type) {
            // Index 1 is BY_PUBLISH_DATE; every other sort type checks index 0. This relies on the
            // item order in sort_array.
            int checkedItem = this.sortType == SortType.BY_PUBLISH_DATE ? 1 : 0;
            m.a builder = new m.a(this.activity);
            builder.setTitle(R.string.sort_shows_title).setSingleChoiceItems(R.array.sort_array, checkedItem, new SortTypeClickListener(this));
            builder.create().show();
            return true;
        } else if (itemId != R.id.action_view_layout) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            int ordinal = this.adapter.layoutType.ordinal();
            // Toggles by current ordinal: 0 goes to GRID_LARGE, 2 goes to GRID_SMALL, and any
            // other ordinal goes to LIST. The choice is saved.
            applyLayoutType(ordinal != 0 ? ordinal != 2 ? LayoutType.LIST : LayoutType.GRID_SMALL : LayoutType.GRID_LARGE, true);
            menuItem.setIcon(q0.w0());
            return true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus back in the search field after returning, if a search was in progress.
        if (!this.searchView.hasFocus() && this.isSearching) {
            this.searchView.requestFocus();
        }
    }
}
