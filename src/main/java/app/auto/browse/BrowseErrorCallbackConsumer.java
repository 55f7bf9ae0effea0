/*
 * Handles an error from a channel-list request by ignoring the throwable, reading the online flag
 * from the settings service and having the browse helper deliver a message item.
 */
package app.auto.browse;

import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;
import io.reactivex.functions.Consumer;

public final class BrowseErrorCallbackConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.MediaItemsCallback callback;

    public BrowseErrorCallbackConsumer(MediaBrowserHelper browser, MediaBrowserHelper.MediaItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object throwable) {
        boolean isOnline = ((DeviceInfo) ServiceLocator.getSettings()).isOnline();
        // A null result means deliverChannels sends one message item: the offline text when the
        // device is offline, otherwise the category fetch error.
        this.browser.deliverChannels(null, callback, !isOnline);
    }
}
