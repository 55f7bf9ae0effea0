package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;

/**
 * Feed callback that loads a delivered feed into queue 1 of the controller's queue source and
 * starts playback. Unlike the empty-aware handler, it does nothing when the queue is missing or
 * empty.
 */
public final class FeedResultHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final MediaSessionCallback controller;

    public FeedResultHandler(MediaSessionCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> entities,
                            EntityQueue playlist) {
        // playlist is null whenever the helper sent only a placeholder, so empty, failed and
        // offline loads leave the controller untouched.
        if (playlist != null && playlist.entityAt(0) != null) { //only send non-empty lists
            controller.entities = entities;
            controller.queueSource.queueAt(1).setEntities(playlist.entities);
            controller.queueSource.startPlayback(true);
        }
    }
}
