package app.auto.browse;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

/**
 * Success handler for the subscribed feed. It casts the emitted list and passes it to
 * deliverEntities with the network-error flag false, so an empty list shows the empty-feed
 * placeholder.
 */
public final class FeedResultConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.FeedItemsCallback callback;

    public FeedResultConsumer(MediaBrowserHelper browser, MediaBrowserHelper.FeedItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        browser.deliverEntities((ArrayList) obj, callback, false);
    }
}
