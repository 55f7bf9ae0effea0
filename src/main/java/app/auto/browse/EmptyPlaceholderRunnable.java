package app.auto.browse;

import android.content.Context;

import com.cydario.nativeapp.R;

import app.player.queue.EntityQueue;
import app.util.AppUtils;

import java.util.ArrayList;
import io.reactivex.functions.Action;

/**
 * Completion action for the downloads load. Once every downloaded episode has been mapped to an
 * item, it adds a placeholder if there were none and hands the list, entities and queue to the
 * feed callback.
 */
public final class EmptyPlaceholderRunnable implements Action {
    public final ArrayList channels;
    public final MediaBrowserHelper.FeedItemsCallback callback;
    public final Context context;
    public final EntityQueue feed;
    public final ArrayList items;

    public EmptyPlaceholderRunnable(ArrayList items, Context context, MediaBrowserHelper.FeedItemsCallback callback, ArrayList channels, EntityQueue feed) {
        this.items = items;
        this.context = context;
        this.callback = callback;
        this.channels = channels;
        this.feed = feed;
    }

    @Override
    public final void run() {
        // This runs after every onNext add, on the main thread, so items is complete. With no
        // downloads, channels is an empty list and feed is null, and only the placeholder is
        // shown.
        if (items.isEmpty()) { // Show placeholder because no downloads
            items.add(AppUtils.createEmptyItem(context.getString(R.string.car_empty_downloads_placeholder)));
        }
        callback.deliverFeed(items, channels, feed);
    }
}
