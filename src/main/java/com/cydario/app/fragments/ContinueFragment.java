/*
 * Supplies a base list fragment with the adapter, view model, and error and tutorial views for a
 * list of items to continue. Removing an item starts a background progress deletion through the
 * view model's repository and shows the empty state once the adapter has no items. onCreate wires
 * the dependency component, registers a back handler that navigates up, pushes a path segment and
 * tracks a page view; onDestroy pops that segment.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.velnenex.ModulesRepository;
import app.velnenex.ProgressDeleter;
import app.ui.listeners.ContinueRemoveObserver;
import app.ui.listeners.FollowingBaseFragment;
import app.ui.listeners.ContinueBooleanObserver;
import app.deeplink.BaseModuleViewModel;
import app.deeplink.ContinueErrorConsumer;
import app.deeplink.ContinueUnplayedConsumer;
import app.deeplink.ContinueViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.ui.adapter.ModuleAdapter;
import analytics.events.EventTracker;
import app.cast.audio.PlayerSettings;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import app.player.touch.SwipeCallback;

import java.util.Objects;
import io.reactivex.schedulers.Schedulers;

public class ContinueFragment extends FollowingBaseFragment implements ModuleAdapter.Listener {

    public static final int defaultValue = 0;

    public MapViewModelFactory viewModelFactory;
    public ContinueViewModel viewModel;

    @Override
    public ModuleAdapter createAdapter(final ItemActionListener itemActionListener, final LoadingListener loadingListener, final RecyclerView recyclerView) {
        // This fragment is both the adapter's listener and the listener passed to the constructor.
        // Dragging is turned off while the swipe directions stay set, and removed items are kept.
        // The playlist mode and list tag are added only when the test flag is on.
        final ModuleAdapter adapter = new ModuleAdapter(this.getActivity(), itemActionListener, this, loadingListener, recyclerView);
        adapter.listener = this;
        final SwipeCallback dragCallback = adapter.dragCallback;
        dragCallback.dragEnabled = false;
        dragCallback.swipeDirections = 32;
        adapter.keepRemovedItems = true;
        if (PlayerSettings.INSTANCE.isCydarioTests()) {
            adapter.enablePlaylist(2);
            this.recyclerView.setTag(R.integer.continue_view, new Object());
        }
        return adapter;
    }

    /**
     * Keeps the view model in a field for onItemRemoved. Both LiveData observers are bound to the
     * view lifecycle.
     */
    @Override
    public BaseModuleViewModel createViewModel() {
        final ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        // Looks the view model up in the store and creates it through the factory when missing
        final ViewModelStore viewModelStore = this.getViewModelStore();
        final String canonicalName = ContinueViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ContinueViewModel> viewModelClass = ContinueViewModel.class;
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, viewModelClass);
        (this.viewModel = (ContinueViewModel) model).continueState.observe(this.getViewLifecycleOwner(), new ContinueRemoveObserver(this));
        // getViewLifecycleOwner throws when no view exists, so this must be called after the view
        // is created.
        this.viewModel.noConnectionEvent.observe(this.getViewLifecycleOwner(), new ContinueBooleanObserver(this));
        return this.viewModel;
    }

    @Override
    public View createNetworkErrorView() {
        // With a non-null root and no attach flag, inflate attaches the layout to the container
        // and returns the container itself.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.continue_network_error, this.container);
    }

    @Override
    public void showTutorial() {
        // The tutorial is inflated into the container, and the returned container is given to
        // setTryAgainListener with the id of the trending button.
        this.setTryAgainListener(LayoutInflater.from(this.getContext()).inflate(R.layout.tutorial_continue, this.container), R.id.no_continue_see_trending);
    }

    @Override
    public void onItemRemoved(final Model item, int listIndex, final int position) {
        final ContinueViewModel viewModel = this.viewModel;
        // Items must be CydarioEntity, or the cast throws.
        CydarioEntity entity = (CydarioEntity) item;

        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(entity, "entity");
        final ModulesRepository repository = viewModel.continueRepository;
        // Progress is deleted off the main thread on Schedulers.io(), and the result is handled on the
        // repository's main thread. Both consumers receive the entity and position for the
        // outcome.
        final Disposable disposable = repository.getUserJwt().flatMap(new ProgressDeleter(repository, entity)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread)
                .subscribe(new ContinueUnplayedConsumer<>(viewModel, entity, position), new ContinueErrorConsumer<>(viewModel, entity, position), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The subscription is held by the view model's disposables container, so its lifetime
        // follows the view model rather than the view.
        viewModel.disposables.add(disposable);

        // The container is emptied first so the empty state does not stack on earlier error or
        // tutorial views.
        if (!this.adapter.hasItems()) {
            this.container.removeAllViews();
            this.showEmptyState();
        }
    }

    @Override
    public void onRetry() {
        // A retry only brings back the loading state.
        this.showLoading();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent serviceComponent = this.activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();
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
        final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ContentFragment fragment = ContinueFragment.this;
                Navigation.findNavController(fragment.activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The segment pushed here is popped in onDestroy, so each creation and destruction stays
        // paired.
        this.preferences.addPathSegment(".lists.continue");
        // The page view also records the current orientation from the resources' configuration.
        EventTracker.getInstance().trackPageView(R.string.event_page_continue, this.getResources().getConfiguration().orientation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.preferences.removeLastSegment();
    }

    /**
     * Left empty because createAdapter turns dragging off.
     */
    @Override
    public void onDragFinished(final int from, final int to) {
    }
}
