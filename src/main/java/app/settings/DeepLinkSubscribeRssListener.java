/*
 * Observer that takes a feed URL string, opens the RSS subscribe screen with it under the
 * "feed_url" extra, and then finishes the deep-link activity.
 */
package app.settings;

import android.content.Intent;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.SubscribeRssActivity;
import androidx.lifecycle.Observer;

public final class DeepLinkSubscribeRssListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkSubscribeRssListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        String feedUrl = (String) obj;
        Intent intent = new Intent(activity, SubscribeRssActivity.class);
        intent.putExtra("feed_url", feedUrl);
        // Zero for both the enter and exit animation resources means no transition animation.
        activity.overridePendingTransition(0, 0);
        activity.launch(intent);
        activity.finish();
    }
}
