/*
 * Shows suggested shows for the entities passed in the fragment arguments under "sf_key_entities",
 * and shows either a skip button or a finish button depending on whether any channel is followed.
 * onCreate builds a MainComponentImpl from the activity's ServiceComponent and copies services and
 * the view-model factory into fields. onCreateView needs that factory, so onCreate must run first,
 * as the fragment lifecycle guarantees. onCreateView wires the views, gets FollowingViewModel2,
 * observes its followState and followed LiveData, and starts two RxJava requests whose subscribers
 * receive the view model.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.deeplink.FollowingViewModel2;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.ui.adapter.ModuleAdapter;
import app.preferences.ListenStatus;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.velnenex.CategoryTitleMapper;
import app.velnenex.SuggestedChannelsRepository;
import app.velnenex.UserRepositoryBase;
import analytics.events.EventTracker;

import com.cydario.app.repositories.models.onboarding.SuggestedShowsBody;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import app.cache.ContentCache;
import app.download3.DownloadControl;
import app.experiments.ExperimentManager;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.appcompat.app.ActionBar;

public class SuggestedShowsFragment extends ContentFragment {
    public ModuleAdapter adapter;
    /**
     * Set in onCreate and used in onCreateView to create FollowingViewModel2.
     */
    public MapViewModelFactory component;
    public View errorView;
    public FloatingActionButton fab;
    public View progressView;
    public CydarioTextView skipButton;
    public Toolbar toolbar;
    /**
     * Taken from the fragment's ViewModelStore, so the same instance survives view recreation for
     * as long as the fragment lives.
     */
    public FollowingViewModel2 viewModel;
    // The services onCreate takes from the component.
    public DownloadControl playerApi;
    public PlaybackManager eventTracker;
    public PathBuilder preferences;
    public ContentCache viewModelProvider;
    public PrivacyPolicyRepository playerController;
    public ExperimentManager playerConfig;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent appComponent = this.activity.getComponent();
        Objects.requireNonNull(appComponent);
        // The builder must have its service component before build(); the requireNonNull above
        // fails fast if the activity has none.
        builder.serviceComponent = appComponent;
        MainComponentImpl mainComponentImpl = (MainComponentImpl) builder.build();
        this.playerApi = mainComponentImpl.serviceComponent.getPreferences();
        this.eventTracker = mainComponentImpl.serviceComponent.getEventTracker();
        this.downloadManager = mainComponentImpl.serviceComponent.getFileStore();
        this.preferences = mainComponentImpl.serviceComponent.getConfigStore();
        this.apiService = mainComponentImpl.serviceComponent.getNetworkService();
        mainComponentImpl.serviceComponent.getScheduler();
        BaseActivity activity = mainComponentImpl.serviceComponent.getRepository();
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable component method");
        // Replaces the inherited activity field with the BaseActivity the component returns; a
        // null result throws before the field is changed.
        this.activity = activity;
        this.viewModelProvider = mainComponentImpl.serviceComponent.getFileStore();
        this.playerController = mainComponentImpl.serviceComponent.getCacheStore();
        this.playerConfig = mainComponentImpl.serviceComponent.getPlayerConfig();
        this.component = mainComponentImpl.getViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns this view and the container attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.fragment_suggested_shows, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        this.fab = (FloatingActionButton) inflate.findViewById(R.id.fab);
        this.skipButton = (CydarioTextView) inflate.findViewById(R.id.skipButton);
        this.errorView = inflate.findViewById(R.id.errorView);
        this.progressView = inflate.findViewById(R.id.progressView);
        this.skipButton.setOnClickListener(new CloseActivityClickListener(this));
        this.fab.setOnClickListener(new ActivityFinishClickListener(this));
        inflate.findViewById(R.id.try_again).setOnClickListener(new ReloadClickListener(this));
        // The toolbar becomes the activity's action bar, and the up arrow is enabled only if an
        // action bar is present afterwards.
        this.activity.setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setNavigationOnClickListener(new PopBackStackClickListener(this));
        this.adapter = new ModuleAdapter(this.activity, this, this, null, recyclerView);
        // Swiping rows is turned off for this list.
        this.adapter.dragCallback.swipeEnabled = false;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(this.adapter);
        MapViewModelFactory component = this.component;
        ViewModelStore viewModelStore = getViewModelStore();
        // Builds the key that ViewModelProvider uses by default, so this lookup returns the same
        // instance as get(FollowingViewModel2.class). Local and anonymous classes have no
        // canonical name and are rejected.
        String canonicalName = FollowingViewModel2.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = new ViewModelProvider(viewModelStore, component).get(key, FollowingViewModel2.class);
        this.viewModel = (FollowingViewModel2) storedViewModel;
        // Both observers use the view's lifecycle owner, so they detach when the view is destroyed
        // and are registered again on each onCreateView.
        this.viewModel.followState.observe(getViewLifecycleOwner(), new ViewStateObserver(this));
        this.viewModel.followed.observe(getViewLifecycleOwner(), new SubscribeRefreshObserver(this));
        loadSuggestedShows();
        loadUserEntities();
        // Sets the buttons from the channels already followed, before any response arrives.
        updateEmptyState();
        return inflate;
    }

    /**
     * Needs non-null arguments. Without the "sf_key_entities" list, nothing is requested and the
     * progress and error views stay as they are. The list is wrapped in SuggestedShowsBody, sent
     * on the IO scheduler, passed with the same list to CategoryTitleMapper, and delivered on the
     * main-thread scheduler to ModuleResponseConsumer or ErrorConsumer.
     */
    public final void loadSuggestedShows() {
        Bundle arguments = getArguments();
        ArrayList parcelableArrayList = arguments.getParcelableArrayList("sf_key_entities");
        if (parcelableArrayList != null) {
            FollowingViewModel2 viewModel = this.viewModel;
            CompositeDisposable disposables = viewModel.disposables;
            SuggestedChannelsRepository repository = viewModel.onboardingRepository;
            SuggestedShowsBody body = new SuggestedShowsBody(parcelableArrayList);
            Observable request = repository.networkService.getSuggestedShows(body).subscribeOn(Schedulers.io())
                    .flatMap(new CategoryTitleMapper<>(repository, parcelableArrayList)).observeOn(repository.mainThread);
            disposables.add(request.subscribe(new unnamed.ModuleResponseConsumer<>(2, viewModel),
                    new unnamed.ErrorConsumer<>(17, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            // Progress is shown once the request has started; nothing in this method hides it
            // again.
            this.progressView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user JWT on the IO scheduler and combines it with the entity list in
     * JwtBodyMapper. Errors go to ErrorHandler.NO_OP_0, and this method changes neither the
     * progress view nor the error view.
     */
    public final void loadUserEntities() {
        Bundle arguments = getArguments();
        ArrayList parcelableArrayList = arguments.getParcelableArrayList("sf_key_entities");
        if (parcelableArrayList != null) {
            FollowingViewModel2 viewModel = this.viewModel;
            CompositeDisposable disposables = viewModel.disposables;
            UserRepositoryBase userRepository = viewModel.userRepository;
            Observable request = userRepository.getUserJwt().subscribeOn(Schedulers.io())
                    .flatMap(new unnamed.JwtBodyMapper<>(4, userRepository, parcelableArrayList))
                    .observeOn(userRepository.mainThread);
            disposables.add(request.subscribe(new unnamed.EmptyResponseConsumer<>(3, viewModel, parcelableArrayList),
                    unnamed.ErrorHandler.NO_OP_0, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    /**
     * Exactly one of fab and skipButton is visible. The value 8 is View.GONE and 0 is
     * View.VISIBLE. With 3 followed channels the fab shows and skip is gone; with 0 followed
     * channels the fab is gone and skip shows.
     */
    public final void updateEmptyState() {
        boolean hasShowsStored = this.downloadService.getFollowingChannels().size() > 0;
        int i = 8;
        this.fab.setVisibility(hasShowsStored ? View.VISIBLE : View.GONE);
        View view = this.skipButton;
        if (!hasShowsStored) {
            i = 0;
        }
        view.setVisibility(i);
    }

    /**
     * Does nothing without the argument list. With 2 followed channels and 5 suggested entities,
     * it calls trackOnboarding(2, 5, listenStatus).
     */
    public final void trackScreenEvent(ListenStatus listenStatus) {
        ArrayList parcelableArrayList = getArguments().getParcelableArrayList("sf_key_entities");
        if (parcelableArrayList != null) {
            EventTracker instance = EventTracker.getInstance();
            int size = this.downloadService.getFollowingChannels().size();
            instance.trackOnboarding(size, parcelableArrayList.size(), listenStatus);
        }
    }
}
