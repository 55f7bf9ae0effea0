/*
 * Base class for list screens that show a view model's modules in a pull-to-refresh RecyclerView.
 * onCreateView inflates the shared layout and asks the subclass for its adapter and view model
 * through createAdapter and createViewModel. It then observes the view model's module result,
 * event and loading streams for the view's lifetime. The remaining methods move the screen between
 * loading, content, error, offline and empty states by toggling the swipe spinner and swapping
 * views inside container, which the recycler can show as its empty view. The refreshEnabled flag
 * lets a subclass keep the swipe gesture off regardless of loading changes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cache.ContentCache;
import app.cast.audio.DeviceInfo;
import app.download3.DownloadControl;
import app.experiments.ExperimentManager;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import app.dialogs.DialogUtils;
import app.deeplink.BaseModuleViewModel;
import app.deeplink.EpisodeFilterViewModel;
import app.home.content.ContentFragment;
import app.service.ServiceLocator;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import app.ui.databinding.AbstractModuleListBinding;
import com.cydario.app.CydarioActivity;
import com.cydario.app.CategoryGridActivity;
import com.cydario.app.TrendingActivity;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public abstract class BaseModuleFragment extends ContentFragment implements SwipeRefreshLayout.OnRefreshListener, LoadingListener, View.OnClickListener {
    // The services the list screens take from their component in onCreate.
    public DownloadControl playerApi;
    public PlaybackManager eventTracker;
    public ChannelFollowManager downloadManager;
    public PathBuilder preferences;
    public ContentCache viewModelProvider;
    public PrivacyPolicyRepository playerController;
    public ExperimentManager playerConfig;
    /**
     * Built by createAdapter in onCreateView; its hasItems result decides whether updateContent
     * and bindModules fall back to an error or empty state.
     */
    public ModuleAdapter adapter;
    public AbstractModuleListBinding binding;
    /**
     * Root layout that holds the current error, offline or tutorial view; each state change
     * empties it with removeAllViews before inflating a new one into it.
     */
    public RelativeLayout container;
    public OfflineBannerView offlineBanner;
    /**
     * Recycler whose empty view is set either to the inflated error view or to container.
     */
    public EmptyRecyclerView recyclerView;
    /**
     * When false, setRefreshEnabledIfAllowed does nothing, so loading changes and finished loads
     * cannot switch the gesture back on; only setRefreshEnabled changes this flag.
     */
    public boolean refreshEnabled = true;
    public CydarioSwipeRefreshLayout swipeRefresh;
    public BaseModuleViewModel viewModel;

    /**
     * Forwards to the swipe layout only while refreshEnabled is true; for example, after
     * setRefreshEnabled(false), a later onLoadingChanged(false) leaves the gesture disabled.
     */
    public final void setRefreshEnabledIfAllowed(boolean enabled) {
        if (refreshEnabled) {
            swipeRefresh.setEnabled(enabled);
        }
    }

    /**
     * Called once per onCreateView, with this fragment passed as both the item and loading
     * listener.
     */
    public abstract ModuleAdapter createAdapter(ItemActionListener itemActionListener, LoadingListener loadingListener, RecyclerView recyclerView);

    /**
     * Used by updateContent when the device is online and the adapter has no items; the try_again
     * view inside the returned view gets this fragment as its click listener.
     */
    public abstract View createNetworkErrorView();

    /**
     * inflate with a non-null root attaches the layout to container and returns container itself,
     * so the try_again lookup in updateContent searches the whole container.
     */
    public View createOfflineView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.network_error_offline, container);
    }

    /**
     * Called in onCreateView after the adapter is attached; the returned model's three LiveData
     * fields are observed right away.
     */
    public abstract BaseModuleViewModel createViewModel();

    /**
     * Hook for subclasses that configure a floating action button; the default does nothing.
     */
    public void onFabSetup(FloatingActionButton floatingActionButton) {
    }

    /**
     * Unlike setRefreshEnabledIfAllowed, this always applies the value and also records it as the
     * new lock state.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        swipeRefresh.setEnabled(enabled);
    }

    /**
     * Called from showEmptyState after container has been emptied; implementations put their
     * tutorial into container.
     */
    public abstract void showTutorial();

    @Override
    public void onLoadingChanged(boolean loading) {
        // loading ^ true is !loading: the swipe gesture is off while loading and back on
        // afterwards, unless refreshEnabled is false.
        setRefreshEnabledIfAllowed(loading ^ true);
    }

    @Override
    public void onClick(View view) {
        // try_again reloads, the four see_trending empty-state buttons open TrendingActivity, and
        // the remaining ids navigate or open dialogs; unknown ids are ignored.
        switch (view.getId()) {
            case R.id.try_again:
                showLoading();
                break;
            case R.id.no_continue_see_trending:
            case R.id.no_download_see_trending:
            case R.id.no_feed_see_trending:
            case R.id.no_following_see_trending:
                activity.startActivity(new Intent(getActivity(), TrendingActivity.class), null);
                break;
            case R.id.no_episodes_see_my_shows:
                // The hosting activity must be a CydarioActivity; a null navController throws
                // UninitializedPropertyAccessException instead of navigating.
                NavController navController = ((CydarioActivity) activity).navController;
                if (navController != null) {
                    navController.navigate(R.id.action_feedFragment_to_libraryNavigationFragment, null, null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            case R.id.no_episodes_see_filter:
                // The cast requires this screen's view model to be an EpisodeFilterViewModel,
                // otherwise it throws ClassCastException.
                DialogUtils.showFilterDialog(activity, (EpisodeFilterViewModel) viewModel);
                break;
            case R.id.no_favorites_see_categories:
                activity.startActivity(new Intent(getActivity(), CategoryGridActivity.class), null);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment framework attaches the returned root itself.
        AbstractModuleListBinding abstractModuleListBinding = (AbstractModuleListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.module_view_base_layout, viewGroup, false);
        binding = abstractModuleListBinding;
        container = abstractModuleListBinding.rootLayout;
        recyclerView = abstractModuleListBinding.moduleRecyclerView;
        swipeRefresh = abstractModuleListBinding.swipeRefreshLayout;
        offlineBanner = abstractModuleListBinding.offlineBanner;
        // Pull-to-refresh calls onRefresh, which this class leaves for subclasses to implement.
        this.swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.cydario_yellow);
        recyclerView.setHasFixedSize(true);
        NoScrollLayoutManager noScrollLayoutManager = new NoScrollLayoutManager(this, activity);
        recyclerView.setLayoutManager(noScrollLayoutManager);
        // The adapter and recycler are fully set up before any observer is registered.
        adapter = createAdapter(this, this, recyclerView);
        recyclerView.setAdapter(adapter);
        viewModel = createViewModel();
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on the next onCreateView.
        viewModel.moduleResult.observe(getViewLifecycleOwner(), new ModuleResponseObserver(this));
        viewModel.moduleEvents.observe(getViewLifecycleOwner(), new ModuleResponseRefreshObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new LoadingObserver(this));
        return binding.getRoot();
    }

    /**
     * Starts a reload, removes any error or tutorial view and shows the spinner; used by the
     * try_again button and by subclasses' onRefresh.
     */
    public void showLoading() {
        viewModel.refresh();
        container.removeAllViews();
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Stops the spinner; if the adapter has no items, it swaps in a network-error view (online) or
     * an offline view and makes it the recycler's empty view; a non-empty list is left as is.
     */
    public void updateContent() {
        swipeRefresh.setRefreshing(false);
        if (!adapter.hasItems()) {
            adapter.clearModules();
            container.removeAllViews();
            View view = ((DeviceInfo) ServiceLocator.getSettings()).isOnline() ? createNetworkErrorView() : createOfflineView();
            setTryAgainListener(view, R.id.try_again);
            recyclerView.setEmptyView(view);
            recyclerView.setAdapter(adapter);
        }
        // The gesture is re-enabled in both branches, subject to refreshEnabled.
        setRefreshEnabledIfAllowed(true);
    }

    public void showModules(ModuleResponse moduleResponse) {
        bindModules(moduleResponse, true);
    }

    /**
     * With stopRefreshing false the spinner keeps running and the gesture stays as it was; only
     * the module list is replaced.
     */
    public void bindModules(ModuleResponse moduleResponse, boolean stopRefreshing) {
        if (stopRefreshing) {
            swipeRefresh.setRefreshing(false);
            setRefreshEnabledIfAllowed(true);
        }
        adapter.setModules(moduleResponse.getModules());
        // An empty module list clears container and shows the subclass tutorial instead.
        if (!adapter.hasItems()) {
            container.removeAllViews();
            showEmptyState();
        }
    }

    /**
     * container, now holding the tutorial, becomes the recycler's empty view.
     */
    public void showEmptyState() {
        showTutorial();
        recyclerView.setEmptyView(container);
    }

    /**
     * A null view is skipped, but the view must contain viewId, otherwise findViewById returns
     * null and the call throws.
     */
    public void setTryAgainListener(View view, int viewId) {
        if (view != null) {
            view.findViewById(viewId).setOnClickListener(this);
        }
    }

    /**
     * Shows at most one of two activity-level FABs: when the event tracker has a current entity,
     * the bottom FAB is hidden and the mini-player FAB follows visible; otherwise the mini-player
     * FAB is hidden and the bottom FAB follows visible. Nothing changes if either button is
     * missing, and click listeners are attached only when a button is made visible.
     */
    public void updateFab(boolean visible) {
        FloatingActionButton bottomButton;
        if (activity != null) {
            FloatingActionButton miniPlayerButton;
            CydarioEntity cydarioEntity = eventTracker.getCurrentEntity();
            if (cydarioEntity != null) {
                if (activity != null) {
                    FloatingActionButton foundBottomButton = (FloatingActionButton) activity.findViewById(R.id.fabButtonBottom);
                    miniPlayerButton = (FloatingActionButton) activity.findViewById(R.id.fabButtonMiniPlayer);
                    bottomButton = foundBottomButton;
                } else {
                    miniPlayerButton = null;
                    bottomButton = miniPlayerButton;
                }
                if (bottomButton != null && miniPlayerButton != null) {
                    bottomButton.setVisibility(View.GONE);
                    miniPlayerButton.setVisibility(!visible ? View.GONE : View.VISIBLE);
                    if (visible) {
                        miniPlayerButton.setOnClickListener(new FabClickListener2(this, miniPlayerButton));
                    }
                }
            } else if (activity != null) {
                FloatingActionButton foundBottomButton = (FloatingActionButton) activity.findViewById(R.id.fabButtonBottom);
                miniPlayerButton = (FloatingActionButton) activity.findViewById(R.id.fabButtonMiniPlayer);
                bottomButton = foundBottomButton;
                if (bottomButton != null && miniPlayerButton != null) {
                    bottomButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                    miniPlayerButton.setVisibility(View.GONE);
                    if (visible) {
                        bottomButton.setOnClickListener(new FabClickListener(this, bottomButton));
                    }
                }
            }
        }
    }
}
