/*
 * Feed callback for the car browse service that sends the built media items to the pending browser
 * result. It then stores the delivered entities and their queue on the service's media session
 * callback, so later playback requests can use them.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.app.auto.CarMediaBrowserService;
import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;
import androidx.media.MediaBrowserServiceCompat;

public final class CarFeedResultHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final CarMediaBrowserService service;
    public final MediaBrowserServiceCompat.Result resultSender;

    public CarFeedResultHandler(CarMediaBrowserService service, MediaBrowserServiceCompat.Result resultSender) {
        this.service = service;
        this.resultSender = resultSender;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> subscribedChannels, EntityQueue queue) {
        // The reply goes out first. The entities and queue stored after it are null when the
        // helper delivered only a placeholder item.
        resultSender.sendResult(result);
        // Update the playlist
        service.mediaSessionCallback.entities = subscribedChannels;
        service.mediaSessionCallback.playlist = queue;
    }
}
