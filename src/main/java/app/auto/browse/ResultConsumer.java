/*
 * Delivers a feed result captured at construction. The emitted value is ignored, and the stored
 * items, entities and queue are passed to the callback's deliverFeed, so the emission serves only
 * as the signal to deliver.
 */
package app.auto.browse;

import java.util.ArrayList;

import app.player.queue.EntityQueue;
import io.reactivex.functions.Consumer;

public final class ResultConsumer
implements Consumer {
    public final MediaBrowserHelper.FeedItemsCallback callback;
    public final ArrayList items;
    public final ArrayList entities;
    public final EntityQueue entityQueue;

    /**
     * The three values are fixed here and are delivered unchanged on every emission.
     */
    public ResultConsumer(MediaBrowserHelper.FeedItemsCallback feedItemsCallback, ArrayList arrayList, ArrayList arrayList2, EntityQueue entityQueue) {
        this.callback = feedItemsCallback;
        this.items = arrayList;
        this.entities = arrayList2;
        this.entityQueue = entityQueue;
    }

    @Override
    public final void accept(Object object) {
        MediaBrowserHelper.FeedItemsCallback feedItemsCallback = this.callback;
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = this.entities;
        EntityQueue entityQueue = this.entityQueue;
        feedItemsCallback.deliverFeed(arrayList, arrayList2, entityQueue);
    }
}
