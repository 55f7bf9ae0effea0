package app.settings;

import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerphone2.PlayerActivity;

public final class DeepLinkPlayerListener implements d2.p.u {
    public final DeepLinkActivity activity;

    public DeepLinkPlayerListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        DeepLinkActivity activity = this.activity;
        CydarioEntity entity = (CydarioEntity) obj;
        // The flag is set before the intent is built, so the intent is made from the flagged
        // entity and the launch source.
        entity.setDeepLinkEntity(true);
        activity.launch(PlayerActivity.newIntent(activity, entity, activity.playerApi));
        activity.finish();
    }
}
