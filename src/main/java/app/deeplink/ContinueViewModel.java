/*
 * Drives a module list for episodes the user is consuming and reacts to player state. The
 * constructor subscribes to the player's playstate stream and to an initial module load, and keeps
 * both subscriptions in disposables. fetchModule chooses between a plain module load and a sync
 * path, depending on whether any consumes are not yet cached. continueState carries per-entry
 * results posted by the continue consumers.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.ContinueEpisodesSync;
import app.velnenex.ModulesRepository;
import app.velnenex.ContinueListingFetcher;
import app.ui.search.DeleteProgress;
import app.playback.PlaybackManager;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorConsumer;
import unnamed.PlaybackStateListener;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public final class ContinueViewModel extends BaseModuleViewModel {
    public final SingleEventLiveData<DeleteProgress> continueState;
    public final ModulesRepository continueRepository;
    public final PlaybackManager playerApi;
    public final IUser user;

    public ContinueViewModel(Application application, ModulesRepository continueRepository, IUser user, PlaybackManager playerApi) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(continueRepository, "continueRepository");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        this.continueRepository = continueRepository;
        this.user = user;
        this.playerApi = playerApi;
        this.continueState = new SingleEventLiveData<>();
        CompositeDisposable disposables = this.disposables;
        Observable playbackState = playerApi.state.playstate;
        PlaybackStateListener playbackStateListener = new PlaybackStateListener<>(1, this);
        // With ON_ERROR_MISSING, an error on the playstate stream goes to RxJava's global error
        // handler instead of a local one.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        disposables.add(playbackState.subscribe(playbackStateListener, onError, onComplete, onSubscribe));
        this.disposables.add(continueRepository.loadModules().subscribe(new unnamed.ModuleResponseConsumer<>(0, this), new ErrorConsumer<>(7, this), onComplete, onSubscribe));
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        ModulesRepository modulesRepository = this.continueRepository;
        List notCachedConsumes = modulesRepository.cache.consumableEpisodeDao.getNotCachedConsumes(50);
        // The copy is what both the empty check and ContinueListingFetcher work on.
        ArrayList list = new ArrayList<>(notCachedConsumes);
        Observable observable;
        // With no uncached consumes there is nothing to sync, so the plain module load is
        // returned.
        if (list.size() == 0) {
            observable = modulesRepository.loadModules();
        } else {
            // Gets the user's JWT, fetches the listing for the uncached consumes, then syncs
            // episodes. The steps are chained by flatMap, so an error in any step ends the stream.
            // The work runs on the io scheduler and results arrive on the repository's main
            // thread.
            observable = modulesRepository.getUserJwt().flatMap(new ContinueListingFetcher(modulesRepository, list)).flatMap(new ContinueEpisodesSync(modulesRepository)).subscribeOn(Schedulers.io()).observeOn(modulesRepository.mainThread);
        }
        Intrinsics.checkNotNullExpressionValue(observable, "continueRepository.continueEpisodeList");
        return observable;
    }
}
