/*
 * Feed callback for a single show's episode list. It sends the built items to the waiting browser
 * result and then makes those episodes and their queue the media session callback's current
 * entities and playlist.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.app.auto.CarMediaBrowserService;
import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;
import androidx.media.MediaBrowserServiceCompat;

public final class CarShowFeedResultHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final CarMediaBrowserService service;
    public final MediaBrowserServiceCompat.Result resultSender;

    public CarShowFeedResultHandler(CarMediaBrowserService service, MediaBrowserServiceCompat.Result resultSender) {
        this.service = service;
        this.resultSender = resultSender;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> showEpisodes,
                            EntityQueue queue) {
        // After a placeholder delivery, showEpisodes and queue are both null, and that null state
        // replaces whatever the session callback held before.
        resultSender.sendResult(result);
        // Update the playlist
        service.mediaSessionCallback.entities = showEpisodes;
        service.mediaSessionCallback.playlist = queue;
    }
}
