/*
 * Rx consumer that hands a loaded list of channels to MediaBrowserHelper.deliverChannels together
 * with the stored items callback.
 */
package app.auto.browse;

import java.util.ArrayList;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import io.reactivex.functions.Consumer;

public final class ListLoadConsumer
implements Consumer {
    public final MediaBrowserHelper mediaBrowserHelper;
    public final MediaBrowserHelper.MediaItemsCallback mediaItemsCallback;

    public ListLoadConsumer(MediaBrowserHelper mediaBrowserHelper, MediaBrowserHelper.MediaItemsCallback mediaItemsCallback) {
        this.mediaBrowserHelper = mediaBrowserHelper;
        this.mediaItemsCallback = mediaItemsCallback;
    }

    @Override
    public final void accept(Object object) {
        MediaBrowserHelper mediaBrowserHelper = this.mediaBrowserHelper;
        MediaBrowserHelper.MediaItemsCallback mediaItemsCallback = this.mediaItemsCallback;
        ArrayList list = (ArrayList) object;
        // Offline status is read from settings when the result arrives, not when the request was
        // made, and true is passed when the device is not online.
        mediaBrowserHelper.deliverChannels(list, mediaItemsCallback, !((DeviceInfo) ServiceLocator.getSettings()).isOnline());
    }
}
