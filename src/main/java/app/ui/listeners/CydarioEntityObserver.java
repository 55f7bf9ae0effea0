/*
 * When the observed entity changes, rebuilds the player queue from that entity and the fragment's
 * playlist. It then hands the entity and the fragment's current view to the activity's play/pause
 * handler.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.data.database.entities.CydarioEntity;

public final class CydarioEntityObserver implements Observer {
    public final CydarioViewFragment fragment;

    public CydarioEntityObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object object) {
        CydarioViewFragment fragment = this.fragment;
        CydarioEntity entity = (CydarioEntity) object;
        fragment.playerManager.queueController.updateQueueFrom(entity, fragment.playlist);
        // getView() returns null when the fragment has no view at that moment.
        View view = fragment.getView();
        fragment.activity.onEntityPlayPauseClicked(entity, view);
    }
}
