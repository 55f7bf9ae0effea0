package app.user.repository;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.ConsumableEpisodeDao;
import com.cydario.data.database.entities.ConsumableEpisode;
import com.cydario.user.User;
import com.cydario.user.network.UserService;
import com.cydario.user.network.models.ProgressBody;

import app.model.Trackable;

import g2.b.k;
import g2.b.x.e.e.t0;

import java.util.ArrayList;

public class ConsumableEpisodeRepository implements Trackable {
    public ConsumableEpisodeDao episodeDao;
    public g2.b.v.b disposables;
    public k<String> userIdObservable;
    public UserService userService;

    public ConsumableEpisodeRepository(EntityDatabase entityDatabase, UserService userService, k<String> userIdObservable, User user) {
        this.userService = userService;
        this.userIdObservable = userIdObservable;
        this.episodeDao = entityDatabase.consumableEpisodeDao();
        // Holds the progress requests started by saveProgress, so clearing it cancels those still
        // pending.
        this.disposables = new g2.b.v.b();
    }

    /**
     * Every incoming episode goes through EpisodeMergeFunction, which always yields TRUE.
     */
    public k<Boolean> syncConsumedEpisodes(ArrayList<ConsumableEpisode> episodes) {
        return new t0<>(episodes).m(new EpisodeMergeFunction(this)).t(g2.b.z.i.b).n(g2.b.u.a.b.a());
    }

    public void saveProgress(ConsumableEpisode consumableEpisode) {
        // Stored as unsynced before the request, so the progress is kept locally even if sending
        // never completes. Success flips the flag to true; failure stores it unsynced again.
        consumableEpisode.setProgressSynced(false);
        insertEpisode(consumableEpisode);
        this.disposables.c(this.userIdObservable.j(new EpisodeProgressSender(this, consumableEpisode, ProgressBody.build(consumableEpisode))).t(g2.b.z.i.c).n(g2.b.u.a.b.a()).r(new EpisodeProgressSyncedConsumer(this, consumableEpisode), new EpisodeProgressRollback(this, consumableEpisode), g2.b.x.b.j.c, g2.b.x.b.j.d));
    }

    public void insertEpisode(ConsumableEpisode consumableEpisode) {
        // Not added to disposables, so clearing them does not cancel a pending insert.
        new t0<>(consumableEpisode).m(new EpisodeInsertFunction(this)).t(g2.b.z.i.b).q();
    }
}
