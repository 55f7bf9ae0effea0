package app.auto.browse;

/**
 * Error handler for a module request. It discards the throwable and has deliverModules send an
 * empty item list with null entities and queue.
 */
public final class ModuleErrorConsumer implements io.reactivex.functions.Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.FeedItemsCallback callback;

    public ModuleErrorConsumer(MediaBrowserHelper browser, MediaBrowserHelper.FeedItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        browser.deliverModules(null, callback);
    }
}
