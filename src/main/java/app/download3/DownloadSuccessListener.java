/*
 * Called with the StitchedEpisode once an episode lookup succeeds. It wraps the episode with the
 * request config and the manager's observer in a new EpisodeDownload and appends it to the
 * manager's batch queue. If the requested entity was still listed in pendingEpisodes, it is
 * removed there and downloadNext is called.
 */
package app.download3;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;

import app.core.player.media.download.DownloadRequest;
import app.core.player.media.download.EpisodeDownload;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class DownloadSuccessListener<T> implements Consumer {
    public final DownloadManager manager;
    public final DownloadRequest config;
    public final CydarioEntity entity;

    @Override
    public void accept(Object $noName_0) throws IOException, NoSuchAlgorithmException {
        StitchedEpisode episode = (StitchedEpisode)$noName_0;
        Intrinsics.checkNotNullParameter(episode, "episode");
        Object[] emptyArray = new Object[0];
        Timber.i("Success", emptyArray);
        DownloadManager manager = this.manager;
        EpisodeDownload batch = new EpisodeDownload(this.config, episode, manager.episodeDownloadObserver);
        // ArrayList.add always returns true, so the batch is always queued. downloadNext runs only
        // if the entity was found and removed from pendingEpisodes.
        if (manager.batchQueue.add(batch) && this.manager.pendingEpisodes.remove(this.entity)) {
            // If another batch is already running, this call returns without effect, and the new
            // batch waits for the next trigger.
            this.manager.downloadNext();
        }

    }

    public DownloadSuccessListener(DownloadManager manager, DownloadRequest config, CydarioEntity entity) {
        this.manager = manager;
        this.config = config;
        this.entity = entity;
    }

}
