/*
 * Observer that opens the view screen for a received entity and then finishes the deep-link
 * activity.
 */
package app.settings;

import com.cydario.app.CydarioViewActivity;
import com.cydario.app.DeepLinkActivity;
import com.cydario.data.database.entities.CydarioEntity;
import androidx.lifecycle.Observer;

public final class DeepLinkCydarioListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkCydarioListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        // The value must be an CydarioEntity.
        CydarioEntity entity = (CydarioEntity) obj;
        // Both trailing arguments are passed as null, so only the entity is supplied to the
        // screen.
        activity.launch(CydarioViewActivity.createIntent(activity, entity, null, null));
        activity.finish();
    }
}
