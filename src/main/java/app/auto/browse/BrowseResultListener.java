/*
 * Handles a subscribed-feed result for a media search. When the returned queue has a first entity,
 * the browsed entities are stored for onPlayFromMediaId, queue 1 is filled with the queue's
 * entities and playback starts. A null or empty queue falls back to loading popular shows.
 */
package app.auto.browse;

import java.util.ArrayList;

import app.player.queue.EntityQueue;

public final class BrowseResultListener
implements MediaBrowserHelper.FeedItemsCallback {
    public final MediaSessionCallback mediaSessionCallback;

    public BrowseResultListener(MediaSessionCallback mediaSessionCallback) {
        this.mediaSessionCallback = mediaSessionCallback;
    }

    @Override
    public final void deliverFeed(ArrayList items, ArrayList entities, EntityQueue entityQueue) {
        MediaSessionCallback mediaSessionCallback = this.mediaSessionCallback;
        if (entityQueue != null && entityQueue.entityAt(0) != null) {
            mediaSessionCallback.entities = entities;
            mediaSessionCallback.queueSource.queueAt(1).setEntities(entityQueue.entities);
            mediaSessionCallback.queueSource.startPlayback(true);
        } else {
            mediaSessionCallback.loadPopularShows();
        }
    }
}
