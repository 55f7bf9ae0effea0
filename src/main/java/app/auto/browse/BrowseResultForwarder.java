/*
 * Adapts a media browser service result to the helper's MediaItemsCallback, so the item list built
 * by the helper is sent straight back to the browser client.
 */
package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import androidx.media.MediaBrowserServiceCompat;

public final class BrowseResultForwarder implements MediaBrowserHelper.MediaItemsCallback {
    public final MediaBrowserServiceCompat.Result resultSender;

    public BrowseResultForwarder(MediaBrowserServiceCompat.Result resultSender) {
        this.resultSender = resultSender;
    }

    @Override
    public final void deliver(ArrayList<MediaBrowserCompat.MediaItem> result) {
        resultSender.sendResult(result);
    }
}
