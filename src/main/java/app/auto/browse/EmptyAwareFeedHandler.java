/*
 * Feed callback that starts session playback from a delivered feed. When the queue has a first
 * entity, it loads those entities into queue 1 of the queue source and starts playback. Otherwise
 * it asks the controller to load popular shows instead.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;

public final class EmptyAwareFeedHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final MediaSessionCallback controller;

    public EmptyAwareFeedHandler(MediaSessionCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> subscribedChannels, EntityQueue queue) {
        // The helper passes a null queue whenever it sent only a placeholder, so this check also
        // sends empty, failed and offline loads to the popular-shows path.
        if (queue != null && queue.entityAt(0) != null) { //only send non-empty lists
            controller.entities = subscribedChannels;
            controller.queueSource.queueAt(1).setEntities(queue.entities);
            controller.queueSource.startPlayback(true);
        } else {
            controller.loadPopularShows();
        }
    }
}
