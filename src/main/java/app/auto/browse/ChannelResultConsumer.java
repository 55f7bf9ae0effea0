/*
 * Success handler for a channel-entity request. It casts the emitted list and has the helper turn
 * it into media items for the callback, with the network-error flag false.
 */
package app.auto.browse;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class ChannelResultConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.MediaItemsCallback callback;

    public ChannelResultConsumer(MediaBrowserHelper browser, MediaBrowserHelper.MediaItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // An empty list yields the empty-feed placeholder, not an error message.
        browser.deliverChannelEntities((ArrayList) obj, callback, false);
    }
}
