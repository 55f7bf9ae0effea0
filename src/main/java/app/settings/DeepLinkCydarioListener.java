package app.settings;

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.CydarioEntity;

public final class DeepLinkCydarioListener implements d2.p.u {
    public final DeepLinkActivity activity;

    public DeepLinkCydarioListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        DeepLinkActivity activity = this.activity;
        // The value must be an CydarioEntity.
        CydarioEntity entity = (CydarioEntity) obj;
        activity.launch(CydarioViewActivity.createIntent(activity, entity, null, null));
        // Finishing right after launch takes the deep-link screen out of the back stack.
        activity.finish();
    }
}
