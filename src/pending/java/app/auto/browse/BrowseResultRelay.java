package app.auto.browse;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * Hands browse media items to resultSender unchanged; no null or empty handling happens here.
 */
public final class BrowseResultRelay implements MediaBrowserHelper.MediaItemsCallback {
    public final d2.s.e.b resultSender;

    public BrowseResultRelay(d2.s.e.b resultSender) {
        this.resultSender = resultSender;
    }

    @Override
    public final void deliver(ArrayList<MediaBrowserCompat.MediaItem> result) {
        resultSender.e(result);
    }
}
