/*
 * Error consumer for a show load. Whatever the error, it delivers a null entity list to the feed
 * callback through deliverShowEntities, so the callback still receives a result. The offline flag
 * is passed as true when settings report the device is not online.
 */
package app.auto.browse;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import io.reactivex.functions.Consumer;

public final class RefreshOnError
implements Consumer {
    public final MediaBrowserHelper mediaBrowserHelper;
    public final MediaBrowserHelper.FeedItemsCallback feedItemsCallback;

    public RefreshOnError(MediaBrowserHelper mediaBrowserHelper, MediaBrowserHelper.FeedItemsCallback feedItemsCallback) {
        this.mediaBrowserHelper = mediaBrowserHelper;
        this.feedItemsCallback = feedItemsCallback;
    }

    @Override
    public final void accept(Object object) {
        MediaBrowserHelper mediaBrowserHelper = this.mediaBrowserHelper;
        MediaBrowserHelper.FeedItemsCallback feedItemsCallback = this.feedItemsCallback;
        mediaBrowserHelper.deliverShowEntities(null, feedItemsCallback, !((DeviceInfo) ServiceLocator.getSettings()).isOnline());
    }
}
