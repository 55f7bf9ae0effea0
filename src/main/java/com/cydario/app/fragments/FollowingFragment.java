/*
 * Shows the list of followed shows, with a search box above it, a switch between a list and two
 * grid layouts, and a sort-order dialog. The inherited module-list code calls the factory hooks
 * here to build the adapter, view model and error view, and calls the show and tutorial hooks as
 * data arrives. onCreate must run before onCreateView because it fills in the injected services
 * and view-model factory that the later hooks read. The chosen layout is kept in the
 * PlayerSettings singleton and written to the shared-preferences store, so it is restored the next
 * time the view is created.
 */
package com.cydario.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.ChannelActivity;
import com.cydario.app.model.ModuleResponse;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import app.util.AppHelpers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.databinding.AbstractModuleListBinding;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.ui.adapter.ModuleAdapter;
import app.ui.listeners.FollowToggleObserver;
import app.ui.listeners.FollowingBaseFragment;
import platform.client.app.screens.SearchContainerClickListener;
import app.ui.listeners.FollowingSearchListener;
import app.ui.listeners.SortOrderDialogListener;
import app.deeplink.FollowingViewModel;
import app.deeplink.BaseModuleViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import analytics.events.EventTracker;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.model2.ViewMode;
import app.auto.presenter.SortOrder;
import app.player.api.Handle;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;

import java.util.Objects;

public class FollowingFragment extends FollowingBaseFragment {
    public static final int ID = 0;

    public static final int INIT_MARKER = 0;
    /**
     * Sort order read from PlayerSettings in onCreateView; it decides which row the sort dialog
     * shows as checked.
     */
    public SortOrder sortType;
    public ConstraintLayout searchContainer;
    public SearchView searchView;
    /**
     * Set to true while a search query is in effect; showTutorial and onResume read it to choose
     * the empty-search layout and to give focus back to the search box.
     */
    public boolean searchActive = false;
    /**
     * Injected in onCreate; createViewModel reads it, so it is null until onCreate has run.
     */
    public MapViewModelFactory viewModelFactory;


    @Override
    public ModuleAdapter createAdapter(ItemActionListener actionHandler, LoadingListener viewConfig, RecyclerView recyclerView) {
        // Passes this fragment to the adapter along with the caller's listeners, so the adapter
        // can call back into it.
        ModuleAdapter moduleAdapter = new ModuleAdapter(getContext(), actionHandler, this, viewConfig, recyclerView);
        return moduleAdapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        ViewModelProvider.Factory factory = viewModelFactory;
        // Same lookup as ViewModelProvider(this, factory).get(FollowingViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = FollowingViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<FollowingViewModel> modelClass = FollowingViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        // A stored instance is reused; when the factory is a KeyedFactory, it still has its
        // SavedStateHandleController attached.
        FollowingViewModel followingViewModel = (FollowingViewModel) viewModel;
        // observeForever keeps this observer active whatever the lifecycle state, so follow
        // toggles reach the fragment even while its view is gone.
        followingViewModel.followingEvents.observeForever(new FollowToggleObserver(this));
        return followingViewModel;
    }

    @Override
    public View createNetworkErrorView() {
        // Because a root is given and no attach flag is passed, the inflated view is added to the
        // container and the container itself is returned.
        return LayoutInflater.from(getContext()).inflate(R.layout.following_network_error, container);
    }

    @Override
    public void onFabSetup(FloatingActionButton floatingActionButton) {
    }

    @Override
    public void showModules(ModuleResponse moduleResponse) {
        // Always binds with the flag set to true, whatever the caller would pass to bindModules.
        super.bindModules(moduleResponse, true);
        this.searchContainer.setVisibility(View.VISIBLE);
        this.searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindModules(ModuleResponse moduleResponse, boolean z) {
        super.bindModules(moduleResponse, z);
        // Shows the search box again after binding, since showTutorial may have hidden it.
        this.searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTutorial() {
        // With a search in effect, an empty result shows the no-matches layout and the search box
        // stays visible so the query can be edited.
        if (this.searchActive) {
            LayoutInflater.from(getContext()).inflate(R.layout.search_my_shows_empty, container);
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tutorial_following, container);
        this.searchContainer.setVisibility(View.GONE);
        // Wires the button in the tutorial layout to the inherited retry handling.
        setTryAgainListener(inflate, R.id.no_following_see_trending);
    }

    /**
     * Sets the layout manager for a ViewMode by ordinal: 0 gives a vertical list; 1 gives a grid
     * of 3 columns in portrait or 5 in landscape; 2 gives 2 columns in portrait or 3 in landscape;
     * any other ordinal keeps the current layout manager. With save set, the choice is also stored
     * as the default.
     */
    public final void applyLayoutType(ViewMode layoutType, boolean save) {
        // 1 is Configuration.ORIENTATION_PORTRAIT.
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
        moduleAdapter.viewMode = layoutType;
        // Cached item views were laid out for the old layout, so the pool is emptied before the
        // full rebind to stop them from being reused.
        recyclerView.getRecycledViewPool().clear();
        moduleAdapter.notifyDataSetChanged();
        if (save) {
            PlayerSettings settings = PlayerSettings.INSTANCE;
            settings.playerSettings = layoutType;
            Handle store = settings.store;
            ((SharedPrefsStore) store).putInt("key_subscription_layout_type", layoutType.ordinal());
        }
    }


    @Override
    public void onRetry() {
        // With nothing on screen, a spinner is shown; otherwise the list stays visible while the
        // followed shows are fetched again.
        if (!adapter.hasItems()) {
            showLoading();
        } else {
            this.downloadManager.user.refreshFollowing();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // BaseModuleFragment observes with the view's lifecycle, so data is observed only while a
        // view exists.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every condition must hold for a channel to open: the expected request code, an OK
        // result, a signed-in user, and an intent that carries the channel entity extra.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK && downloadManager.user.isAuthenticated() && intent != null && intent.hasExtra("channel-entity")) {
            Context context = this.activity;
            ChannelEntity channelEntity = (ChannelEntity) intent.getParcelableExtra("channel-entity");
            context.startActivity(ChannelActivity.createIntent(context, channelEntity), null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent appComponent = this.activity.getComponent();
        Objects.requireNonNull(appComponent);
        builder.serviceComponent = appComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();
        // Copies services from the activity's component into the inherited fields that the rest of
        // the fragment and its base class read.
        this.playerApi = component.serviceComponent.getPreferences();
        this.eventTracker = component.serviceComponent.getEventTracker();
        this.downloadManager = component.serviceComponent.getChannelFollowManager();
        this.preferences = component.serviceComponent.getConfigStore();
        this.apiService = component.serviceComponent.getNetworkService();
        component.serviceComponent.getScheduler();
        BaseActivity componentActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
        this.activity = componentActivity;
        this.viewModelProvider = component.serviceComponent.getFileStore();
        this.playerController = component.serviceComponent.getCacheStore();
        this.playerConfig = component.serviceComponent.getPlayerConfig();
        this.viewModelFactory = component.getViewModelFactory();
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                ContentFragment fragment = FollowingFragment.this;
                Navigation.findNavController(fragment.activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Paired with removeLastSegment in onDestroy; the segment pushed here must be the last one
        // when this fragment goes away.
        this.preferences.addPathSegment(".lists.following");
        EventTracker.getInstance().trackPageView(R.string.event_page_my_shows, getResources().getConfiguration().orientation);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base view, binding and recycler view are created first; applyLayoutType and the
        // search wiring below depend on them.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Restores the saved layout without writing it back, since nothing has changed.
        applyLayoutType(PlayerSettings.INSTANCE.playerSettings, false);
        this.sortType = PlayerSettings.INSTANCE.pickerSettings;
        AbstractModuleListBinding binding = this.binding;
        this.searchContainer = binding.searchShowsBinding.searchContainer;
        this.searchContainer.setVisibility(View.VISIBLE);
        this.searchView = binding.searchShowsBinding.searchView;
        this.searchContainer.setOnClickListener(new SearchContainerClickListener(this));
        // Keeps the keyboard from switching to fullscreen editing
        this.searchView.setImeOptions(this.searchView.getImeOptions() | 0x2000000);
        this.searchView.setOnQueryTextListener(new FollowingSearchListener(this));
        // Needed for onOptionsItemSelected to get the sort and layout actions.
        setHasOptionsMenu(true);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pops the path segment pushed in onCreate.
        this.preferences.removeLastSegment();
    }

    @Override
    public void onDestroyView() {
        // Observation ends with the view's lifecycle, as BaseModuleFragment observes with it.
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_sort_type) {
            // Row 1 of the sort dialog is checked for DESCEND and row 0 for any other order;
            // SortOrderDialogListener handles the pick.
            int checkedItem = this.sortType == SortOrder.DESCEND ? 1 : 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(R.string.sort_shows_title).setSingleChoiceItems(R.array.sort_array, checkedItem, new SortOrderDialogListener(this));
            builder.create().show();
            return true;
        } else if (itemId != R.id.action_view_layout) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            int ordinal = this.adapter.viewMode.ordinal();
            // Moves to the next layout: from ordinal 0 to GRID_LARGE, from 2 to LIST, and from any
            // other ordinal to GRID_SMALL, saving the choice as the new default.
            applyLayoutType(ordinal != 0 ? ordinal != 2 ? ViewMode.LIST : ViewMode.GRID_SMALL : ViewMode.GRID_LARGE, true);
            // The icon is read after the layout is saved, so it reflects the layout that is now in
            // use.
            menuItem.setIcon(AppHelpers.getSubscriptionLayoutIcon());
            return true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Has the host rebuild its options menu so this fragment's menu items do not stay on
        // screen after it pauses.
        this.activity.invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives focus back to the search box when a search is in effect but focus was lost while
        // the fragment was paused.
        if (!this.searchView.hasFocus() && this.searchActive) {
            this.searchView.requestFocus();
        }
    }
}
