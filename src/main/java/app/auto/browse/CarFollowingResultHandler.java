/*
 * Feed callback for the followed-channels browse node. It answers the pending browser result with
 * the built items, then hands the delivered entities and queue to the service's media session
 * callback for later playback.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.app.auto.CarMediaBrowserService;
import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;
import androidx.media.MediaBrowserServiceCompat;

public final class CarFollowingResultHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final CarMediaBrowserService service;
    public final MediaBrowserServiceCompat.Result resultSender;

    public CarFollowingResultHandler(CarMediaBrowserService service, MediaBrowserServiceCompat.Result resultSender) {
        this.service = service;
        this.resultSender = resultSender;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> channels, EntityQueue queue) {
        // The reply is sent before the session state changes. Channels and queue are null whenever
        // the helper sent a placeholder instead of real items.
        resultSender.sendResult(result);
        // Update the playlist
        service.mediaSessionCallback.entities = channels;
        service.mediaSessionCallback.playlist = queue;
    }
}
