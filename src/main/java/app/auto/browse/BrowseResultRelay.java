/*
 * Passes the media item list built by the browse helper to a MediaBrowserServiceCompat result; it
 * acts as a MediaItemsCallback and keeps no state of its own.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import androidx.media.MediaBrowserServiceCompat;

public final class BrowseResultRelay implements MediaBrowserHelper.MediaItemsCallback {
    public final MediaBrowserServiceCompat.Result resultSender;

    public BrowseResultRelay(MediaBrowserServiceCompat.Result resultSender) {
        this.resultSender = resultSender;
    }

    @Override
    public final void deliver(ArrayList<MediaBrowserCompat.MediaItem> result) {
        resultSender.sendResult(result);
    }
}
