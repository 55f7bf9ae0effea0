/*
 * View model that turns new-episode notifications on or off for a list of shows through the shared
 * repository. Each outcome is reported as a one-shot boolean: true when a response arrives, false
 * on an error. Every subscription is kept in disposables, and onCleared clears them so late
 * results are dropped.
 */
package app.deeplink;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.velnenex.SharedRepository;
import app.service.ServiceLocator;
import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class PushViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables;
    public final SharedRepository pushRepository;
    public final SingleEventLiveData<Boolean> pushSettingResult;
    public final SingleEventLiveData<Boolean> pushTokenResult;

    public PushViewModel(Application application, SharedRepository sharedRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sharedRepository, "pushRepository");
        this.pushRepository = sharedRepository;
        // Only checks that the app-settings handle is non-null; the handle is not kept. A null
        // handle therefore makes construction throw.
        Intrinsics.checkNotNullExpressionValue(ServiceLocator.getHandle("app-settings"), "Services.getStore(Store.STORE_APP_SETTINGS)");
        this.pushTokenResult = new SingleEventLiveData<>();
        this.pushSettingResult = new SingleEventLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    /**
     * Turns new-episode notifications on for the shows; pushSettingResult then tells whether it
     * worked.
     */
    public final void subscribe(ArrayList<String> channelIds) {
        // The callbacks call setValue, which LiveData allows only on the main thread. They rely on
        // the repository delivering its results there.
        this.disposables.add(this.pushRepository.followChannels(channelIds).subscribe(
                response -> this.pushSettingResult.setValue(true), error -> this.pushSettingResult.setValue(false)));
    }

    /**
     * Turns new-episode notifications off for the shows; pushTokenResult then tells whether it
     * worked.
     */
    public final void unsubscribe(ArrayList<String> channelIds) {
        this.disposables.add(this.pushRepository.unfollowChannels(channelIds).subscribe(
                response -> this.pushTokenResult.setValue(true), error -> this.pushTokenResult.setValue(false)));
    }
}
