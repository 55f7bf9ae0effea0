/*
 * Error handler for a followed-channels request. It ignores the error and delivers a message item,
 * choosing the offline text or the following fetch error from the current online flag.
 */
package app.auto.browse;

import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;
import io.reactivex.functions.Consumer;

public final class ChannelErrorConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.MediaItemsCallback callback;

    public ChannelErrorConsumer(MediaBrowserHelper browser, MediaBrowserHelper.MediaItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object ignored) {
        boolean isOnline = ((DeviceInfo) ServiceLocator.getSettings()).isOnline();
        // A null list always takes the message branch of deliverChannelEntities, so the callback
        // still gets exactly one item.
        browser.deliverChannelEntities(null, callback, !isOnline);
    }
}
