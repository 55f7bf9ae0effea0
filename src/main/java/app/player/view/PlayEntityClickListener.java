/*
 * Plays a play queue row's item when the row is clicked. The row's listener is treated as the
 * PlayQueueViewModel, and the item is removed from its queue and then started through the player.
 */
package app.player.view;

import android.os.Bundle;
import android.view.View;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;

import app.ui.callback.ListenerMarker;
import app.player.viewmodel.PlayQueueViewModel;

/**
 * Fires when Play Episode in the PlayQueue
 */
public final class PlayEntityClickListener implements View.OnClickListener {
    public final PlayQueueItemView owner;

    @Override
    public final void onClick(View view) {
        PlayQueueItemView owner = this.owner;
        ListenerMarker listener = owner.itemClickListener;
        // Clicks are ignored until the row has both a listener and an item, and the listener must
        // be a PlayQueueViewModel or the cast throws.
        if (listener != null) {
            PlayQueueItem item = owner.queueItem;
            PlayQueueViewModel viewModel = (PlayQueueViewModel) listener;
            if (item != null) {
                CydarioEntity entity = new CydarioEntity(item);
                // The queue is chosen by the item's type, and one entity built from the item is
                // both removed and played.
                viewModel.playerApi.queueController.queueAt(item.getType()).removeEntity(entity);
                Bundle bundle = new Bundle();
                bundle.putString("play_source", "play-queue");
                viewModel.playerApi.playWithMetadata(entity, bundle, true);
            }
        }
    }

    public PlayEntityClickListener(PlayQueueItemView owner) {
        this.owner = owner;
    }
}
