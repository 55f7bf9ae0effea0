package app.auto.browse;

import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

/**
 * Success handler for a show's episode list. It forwards the list to the helper's show delivery
 * together with an offline flag read from settings when the result arrives.
 */
public final class FeedCydarioConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.FeedItemsCallback callback;

    public FeedCydarioConsumer(MediaBrowserHelper browser, MediaBrowserHelper.FeedItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        ArrayList list = (ArrayList) result;
        boolean isOnline = ((DeviceInfo) ServiceLocator.getSettings()).isOnline();
        // The offline flag matters only if list is null. A non-empty list becomes items, and an
        // empty one becomes the show error placeholder.
        browser.deliverShowEntities(list, callback, !isOnline);
    }
}
