package app.settings;

import com.cydario.app.ChannelActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.ChannelEntity;

public final class DeepLinkChannelListener implements d2.p.u {
    public final DeepLinkActivity activity;

    public DeepLinkChannelListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        DeepLinkActivity activity = this.activity;
        ChannelEntity entity = (ChannelEntity) obj;
        activity.launch(ChannelActivity.createIntent(activity, entity));
        // Finishing after launch leaves no deep-link screen behind in the back stack.
        activity.finish();
    }
}
