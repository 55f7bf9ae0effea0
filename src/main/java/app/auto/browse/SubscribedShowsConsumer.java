package app.auto.browse;

import com.cydario.data.database.entities.PlayQueueItem;

import app.playback.PlaybackManager;
import app.util.AppUtils;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Keeps the media session queue in step with emitted lists of play queue items. When a list
 * differs from the one last stored on the controller, it stores the list and rebuilds the session
 * queue from the play queue, the new items and the entity currently playing.
 */
public final class SubscribedShowsConsumer implements Consumer {
    public final MediaSessionCallback controller;
    public final PlaybackManager source;

    public SubscribedShowsConsumer(MediaSessionCallback controller, PlaybackManager source) {
        this.controller = controller;
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        List<PlayQueueItem> subscribedShows = (List<PlayQueueItem>)obj;
        // List equality compares elements in order, so an identical list emitted again skips the
        // rebuild. While the stored queue is null, every list counts as different.
        if (!subscribedShows.equals(controller.upcomingQueue)) {
            controller.upcomingQueue = subscribedShows;
            controller.mediaSession.setQueue(AppUtils.buildQueueItems(controller.playQueue,
                    subscribedShows, source.getCurrentEntity()));
        }
    }
}
