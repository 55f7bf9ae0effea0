/*
 * Reacts to a loading flag on the global notifications fragment. True clears the notifications
 * list adapter's modules and shows the loading state. False only hides the empty container. A null
 * value throws when it is unboxed.
 */
package app.ui.listeners;

import java.util.Objects;
import android.view.View;
import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer {
    public final GlobalNotificationsFragment fragment;

    public ProgressObserver(GlobalNotificationsFragment globalNotificationsFragment) {
        this.fragment = globalNotificationsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GlobalNotificationsFragment globalNotificationsFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(globalNotificationsFragment);
        if (bool.booleanValue()) {
            globalNotificationsFragment.notificationsList.adapter.clearModules();
            globalNotificationsFragment.showLoading(true);
            return;
        }
        globalNotificationsFragment.emptyContainer.setVisibility(View.GONE);
    }
}
