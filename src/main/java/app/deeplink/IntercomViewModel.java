/*
 * View model that opens the in-app support chat and exposes loadingState and errorEvents for the
 * screen to observe. Only the Intercom repository is kept. The request subscription lives in
 * disposables until onCleared clears it.
 */
package app.deeplink;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.velnenex.IntercomRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import com.cydario.app.base.CydarioApplication;
import unnamed.ErrorConsumer3;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomViewModel extends AndroidViewModel {
    public final IntercomRepository intercomRepository;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final SingleEventLiveData<Boolean> errorEvents = new SingleEventLiveData<>();
    /**
     * Cleared rather than disposed in onCleared, so the container stays usable.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The scheduler and the follow manager are checked for null but not stored.
     */
    public IntercomViewModel(Application application, Scheduler mainThread, ChannelFollowManager channelFollowManager, IntercomRepository intercomRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(intercomRepository, "intercomRepository");
        this.intercomRepository = intercomRepository;
    }

    /**
     * Opens the support chat: fetches the user's Intercom hash, then SupportChatConsumer registers
     * the user and shows the messenger. Loading shows until it opens or fails.
     */
    public final void accessToSupportChat() {
        // LiveData.setValue must be called on the main thread, so accessToSupportChat must be
        // called from there.
        loadingState.setValue(Boolean.TRUE);
        disposables.add(intercomRepository.getIntercomHash().subscribe(
                new SupportChatConsumer<>(this, (CydarioApplication) getApplication()), new ErrorConsumer3<>(10, this)));
    }

    @Override
    public void onCleared() {
        // Cancels a pending hash request so that its consumers never run against a cleared view
        // model.
        this.disposables.clear();
    }
}
