package app.auto.browse;

import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;
import io.reactivex.functions.Consumer;

/**
 * Error handler for the subscribed feed. It discards the error and has the helper deliver one
 * message item, the offline text or the feed fetch error, with null entities and queue.
 */
public final class FeedErrorConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.FeedItemsCallback callback;

    public FeedErrorConsumer(MediaBrowserHelper browser, MediaBrowserHelper.FeedItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object ignored) {
        boolean isOnline = ((DeviceInfo) ServiceLocator.getSettings()).isOnline();
        browser.deliverEntities(null, callback, !isOnline);
    }
}
