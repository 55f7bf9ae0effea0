package app.settings;

import android.content.Intent;

import com.cydario.app.DeepLinkActivity;
import com.cydario.app.SubscribeRssActivity;

public final class DeepLinkSubscribeRssListener implements d2.p.u {
    public final DeepLinkActivity activity;

    public DeepLinkSubscribeRssListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        DeepLinkActivity activity = this.activity;
        String feedUrl = (String) obj;
        Intent intent = new Intent(activity, SubscribeRssActivity.class);
        intent.putExtra("feed_url", feedUrl);
        // Zero for both means no enter or exit animation for the switch to the subscribe screen.
        activity.overridePendingTransition(0, 0);
        activity.launch(intent);
        activity.finish();
    }
}
