/*
 * Observer that, on receiving a channel entity, opens the channel screen for it and then finishes
 * the deep-link activity, so the deep-link screen is not left behind.
 */
package app.settings;

import com.cydario.app.ChannelActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.ChannelEntity;
import androidx.lifecycle.Observer;

public final class DeepLinkChannelListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkChannelListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        // A value of any other type fails this cast with a ClassCastException.
        ChannelEntity entity = (ChannelEntity) obj;
        activity.launch(ChannelActivity.createIntent(activity, entity));
        activity.finish();
    }
}
