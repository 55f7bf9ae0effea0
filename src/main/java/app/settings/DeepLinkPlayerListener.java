/*
 * Observer that opens the player for a received entity, passing along the activity's player API,
 * and then finishes the deep-link activity.
 */
package app.settings;

import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerphone2.PlayerActivity;
import androidx.lifecycle.Observer;

public final class DeepLinkPlayerListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkPlayerListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        CydarioEntity entity = (CydarioEntity) obj;
        // The deep-link flag is set before newIntent reads the entity, so the player receives an
        // entity that is already marked.
        entity.setDeepLinkEntity(true);
        activity.launch(PlayerActivity.newIntent(activity, entity, activity.playerApi));
        activity.finish();
    }
}
