package app.auto.browse;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class ModuleListConsumer implements Consumer {
    public final MediaBrowserHelper browser;
    public final MediaBrowserHelper.FeedItemsCallback callback;

    public ModuleListConsumer(MediaBrowserHelper browser, MediaBrowserHelper.FeedItemsCallback callback) {
        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Only PopularCydarioMoreList entries in this list produce items; deliverModules ignores
        // every other module type.
        browser.deliverModules((ArrayList) obj, callback);
    }
}
