package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * Hands browse media items to resultSender unchanged; placeholders and empty lists are already
 * built by MediaBrowserHelper.
 */
public final class BrowseResultForwarder implements MediaBrowserHelper.MediaItemsCallback {
    public final d2.s.e.b resultSender;

    public BrowseResultForwarder(d2.s.e.b resultSender) {
        this.resultSender = resultSender;
    }

    @Override
    public final void deliver(ArrayList<MediaBrowserCompat.MediaItem> result) {
        resultSender.e(result);
    }
}
