package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import com.cydario.app.auto.CarMediaBrowserService;
import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;

/**
 * Always forwards the followed channels' items, then overwrites entities and playlist, both null
 * after a placeholder delivery.
 */
public final class CarFollowingResultHandler implements MediaBrowserHelper.FeedItemsCallback {
    public final CarMediaBrowserService service;
    public final d2.s.e.b resultSender;

    public CarFollowingResultHandler(CarMediaBrowserService service, d2.s.e.b resultSender) {
        this.service = service;
        this.resultSender = resultSender;
    }

    @Override
    public final void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> result, ArrayList<CydarioEntity> channels, EntityQueue queue) {
        resultSender.e(result);
        // Update the playlist
        service.mediaSessionCallback.entities = channels;
        service.mediaSessionCallback.playlist = queue;
    }
}
