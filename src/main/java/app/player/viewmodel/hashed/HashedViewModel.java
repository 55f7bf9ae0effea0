/*
 * View model bound to one hash string and created through HashedViewModelFactory. It takes the
 * PlaybackManager from the application's component when a component is present. Each
 * episode-loaded event goes to a StitchedEpisodeHandler built with this model. Nothing in this
 * class writes the marker, title, loading or empty holders. The subscription is released in
 * onCleared.
 */
package app.player.viewmodel.hashed;

import android.app.Application;

import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerphone2.widgets.ExpandableTextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.player.PlayerApplication;
import app.di.component.AppComponent;
import app.player.viewmodel.SingleEventLiveData;
import app.playback.PlaybackManager;

import java.util.ArrayList;

import unnamed.StitchedEpisodeHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

/**
 * ViewModel with access to PlayerApi.
 */
public final class HashedViewModel extends AndroidViewModel implements ExpandableTextView.OnExpandStateChangeListener {

    public final String hash;
    public final MutableLiveData<BaseMarker> currentMarker = new MutableLiveData<>();
    /**
     * ObservableBoolean and ObservableField are data binding observables that bound layouts watch
     * directly, unlike the LiveData fields, which need a lifecycle-aware observer.
     */
    public final ObservableBoolean markerList = new ObservableBoolean();
    public final ObservableBoolean dynamicMarkers = new ObservableBoolean();
    public final SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> empty = new SingleEventLiveData<>();
    public final ObservableField<String> titles = new ObservableField<>();
    public final MutableLiveData<ArrayList<BaseMarker>> markers = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public PlaybackManager playerApi;

    public HashedViewModel(Application application, String hash) {
        super(application);
        this.hash = hash;
        AppComponent component = ((PlayerApplication) application).appComponent;
        // When the component is null, playerApi is left unset.
        if (component != null) {
            this.playerApi = component.playerApiProvider.get();
        }

        disposables.add(playerApi.state.loadingSuccess.subscribe(
                new StitchedEpisodeHandler<>(1, this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void onCleared() {
        // Disposes the handler subscription once the model is cleared.
        disposables.clear();
    }
}
