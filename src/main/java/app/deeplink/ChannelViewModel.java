/*
 * Holds one channel's screen state as LiveData fields, which a loader such as ChannelLoadConsumer
 * fills. The repository and resources are built from the Application at construction.
 * Subscriptions added to disposables are dropped when the view model is cleared. The nested
 * factory lets ViewModelProvider create the view model from an Application alone.
 */
package app.deeplink;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydario.data.database.entities.ChannelEntity;

import app.velnenex.AppRepository;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ChannelViewModel extends AndroidViewModel {
    /**
     * Has no initializer, so it stays null until the load consumer assigns a channel.
     */
    public ChannelEntity channel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SingleEventLiveData<ChannelEntity> channelEvent = new SingleEventLiveData<>();
    public final AppRepository channelRepository;
    public final SingleEventLiveData<Integer> episodeCount = new SingleEventLiveData<>();
    public final MutableLiveData<String> episodesText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followingState = new MutableLiveData<>();
    public final SingleEventLiveData<Boolean> isLoading = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> loadedState = new SingleEventLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<String> nameText = new MutableLiveData<>();
    public Resources resources;
    public final Regex urlPattern = new Regex("^(.+?)://([^:]+):([^@]+)@(.*?)/(.*?)(\\?.*)?$");
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public static final class ChannelViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;

        public ChannelViewModelFactory(Application application) {
            super();
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // Builds a ChannelViewModel whatever class is requested; the cast to T is unchecked.
            return (T) new ChannelViewModel(this.application);
        }
    }

    public ChannelViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Each view model gets its own AppRepository, built from the Application.
        this.channelRepository = new AppRepository(application);
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "application.resources");
        this.resources = resources;
    }

    @Override
    public void onCleared() {
        // Disposes every subscription held in disposables so none outlives the view model.
        this.disposables.dispose();
    }
}
