/*
 * Keeps locally stored episode progress in step with the server. saveProgress writes the episode
 * as unsynced, sends its progress for each token from userIdObservable, then rewrites the row with
 * the outcome; syncConsumedEpisodes merges a server list into the store. Database work runs on Rx
 * schedulers, not the caller's thread.
 */
package app.user.repository;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.ConsumableEpisodeDao;
import com.cydario.data.database.entities.ConsumableEpisode;
import com.cydario.user.User;
import com.cydario.user.network.UserService;
import com.cydario.user.network.models.ProgressBody;

import app.model.Trackable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class ConsumableEpisodeRepository implements Trackable {
    public ConsumableEpisodeDao consumableEpisodeDao;
    public CompositeDisposable disposables;
    public Observable<String> userIdObservable;
    public UserService userService;

    public ConsumableEpisodeRepository(EntityDatabase entityDatabase, UserService userService, Observable<String> userIdObservable, User user) {
        this.userService = userService;
        this.userIdObservable = userIdObservable;
        this.consumableEpisodeDao = entityDatabase.consumableEpisodeDao();
        this.disposables = new CompositeDisposable();
    }

    public Observable<Boolean> syncConsumedEpisodes(ArrayList<ConsumableEpisode> episodes) {
        // The merge runs on the computation scheduler and its TRUE result is delivered on the main
        // thread.
        return new ObservableJust<>(episodes).map(new EpisodeMergeFunction(this)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public void saveProgress(ConsumableEpisode consumableEpisode) {
        // Marked unsynced before the first write, so the row stays unsynced unless a later send
        // succeeds.
        consumableEpisode.setProgressSynced(false);
        insertEpisode(consumableEpisode);
        // Each emission of userIdObservable is taken as a token and triggers one send; success
        // marks the episode synced and failure marks it unsynced again, each followed by another
        // insert. The subscription is held in disposables.
        this.disposables.add(this.userIdObservable.flatMap(new EpisodeProgressSender(this, consumableEpisode, ProgressBody.build(consumableEpisode))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeProgressSyncedConsumer(this, consumableEpisode), new EpisodeProgressRollback(this, consumableEpisode), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void insertEpisode(ConsumableEpisode consumableEpisode) {
        // Fire-and-forget write on the computation scheduler; nothing waits for it, so the insert
        // may finish after saveProgress returns.
        new ObservableJust<>(consumableEpisode).map(new EpisodeInsertFunction(this)).subscribeOn(Schedulers.computation()).subscribe();
    }
}
