/*
 * A compact player bar placed inside an activity. The constructor inflates the bar's layout into
 * itself, obtains the activity-scoped PlayerViewModel and binds it to the layout, then observes
 * the view model's play state and entity event. bindPlayerState() must be called separately to
 * connect the view model to the playback streams. Because the view model lives in the activity's
 * store, several bars in one activity share one view model and one set of subscriptions.
 */
package app.player.notification;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.StitchedEpisode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.home.content.BaseActivity;
import app.ui.databinding.EpisodeRowBinding;
import app.ui.databinding.PlayerControlsBaseBinding;
import app.deeplink.SingleEventLiveData;
import app.playback.PlaybackManager;
import app.download.EpisodeStateHub;

import unnamed.PlayerLauncher;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class MinimizedPlayerView extends ConstraintLayout {
    public final PlayerControlsBaseBinding bindings;
    public final PlayerViewModel viewModel;

    /**
     * The activity supplies the view model store and the lifecycle owner. The application goes to
     * the factory, which is used only if the store has no PlayerViewModel yet.
     */
    public MinimizedPlayerView(BaseActivity baseActivity, Application application) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(application, "application");
        // Inflated with attachToParent set to true, so the layout's root becomes a child of this
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.minimized_player, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026mized_player, this, true)");
        this.bindings = (PlayerControlsBaseBinding) binding;
        PlayerViewModel.PlayerViewModelFactory playerViewModelFactory = new PlayerViewModel.PlayerViewModelFactory(application);
        ViewModelStore viewModelStore = baseActivity.getViewModelStore();
        String canonicalName = PlayerViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<PlayerViewModel> modelClass = PlayerViewModel.class;
        // This is the default key that ViewModelProvider uses for a class, so a plain
        // get(PlayerViewModel.class) on the same activity returns this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(viewModelStore, playerViewModelFactory).get(key, modelClass);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(activi\u2026yerViewModel::class.java)");
        this.viewModel = (PlayerViewModel) model;
        // The view model is written straight into the binding, and a property change is announced.
        // invalidateAll() then forces every binding expression to be evaluated again.
        EpisodeRowBinding bindingImpl = (EpisodeRowBinding) this.bindings;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x40L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.invalidateAll();
        // LiveData used in binding expressions updates the layout only while a lifecycle owner is
        // set; here the owner is the activity.
        this.bindings.setLifecycleOwner(baseActivity);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        View view = this.bindings.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "bindings.root");
        int height = view.getHeight();
        View view2 = this.bindings.getRoot();
        Intrinsics.checkNotNullExpressionValue(view2, "bindings.root");
        view2.setLayoutParams(new ConstraintLayout.LayoutParams(widthPixels, height));
        // Play-state changes reach the play button through PlaystateObserver while the activity is
        // at least started. The next line reads entityLiveData, which creates the single-event
        // holder on first access, and attaches a PlayerLauncher to it.
        viewModel.getPlaystate().observe(baseActivity, new PlaystateObserver<>(this));
        ((SingleEventLiveData) viewModel.entityLiveData.getValue()).observe(baseActivity, new PlayerLauncher<>(0, baseActivity));
    }

    public final PlayerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Seeds currentEpisode and the playing flag from the player's state as it is now, so the bar
     * has values before any stream emits. It then subscribes five streams, each to the handler
     * that updates the matching fields.
     */
    public final void bindPlayerState() {
        PlayerViewModel viewModel = this.viewModel;
        // Subscribe only once; the view model keeps the subscriptions until it is cleared
        if (viewModel.disposables.size() == 0) {
            PlaybackManager api = viewModel.playerApi;
            if (api == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                throw null;
            }
            StitchedEpisode stitchedEpisode = api.state.episode;
            viewModel.currentEpisode = stitchedEpisode;
            viewModel.playing.set(stitchedEpisode != null ? stitchedEpisode.isPlaying() : false);
            PlaybackManager api2 = viewModel.playerApi;
            if (api2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                throw null;
            }
            EpisodeStateHub playbackState = api2.state;
            CompositeDisposable disposables = viewModel.disposables;
            Observable onEntityAdded = playbackState.entityAdded;
            EntityUpdateConsumer entityConsumer = new EntityUpdateConsumer<>(viewModel);
            // No real error handler is supplied, so RxJava's missing-error consumer reports any
            // stream error to its global error handler.
            Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
            Action onComplete = Functions.EMPTY_ACTION;
            Consumer<Object> onSubscribe = Functions.emptyConsumer();
            disposables.add(onEntityAdded.subscribe(entityConsumer, onError, onComplete, onSubscribe));
            viewModel.disposables.add(playbackState.loadingSuccess.subscribe(new EpisodeUpdateConsumer<>(viewModel), onError, onComplete, onSubscribe));
            viewModel.disposables.add(playbackState.playstate.subscribe(new PlaystateConsumer<>(viewModel), onError, onComplete, onSubscribe));
            viewModel.disposables.add(playbackState.progress.subscribe(new ProgressConsumer<>(viewModel), onError, onComplete, onSubscribe));
            viewModel.disposables.add(playbackState.dynamicMarker.subscribe(new MarkerConsumer<>(viewModel), onError, onComplete, onSubscribe));
        }
    }
}
