/*
 * Forwards a click on a play queue row's title to the row's PlayQueueViewModel by posting the
 * row's item to the event LiveData held in interactionListener.
 */
package app.player.view;

import android.view.View;

import com.cydario.data.database.entities.PlayQueueItem;

import app.ui.callback.ListenerMarker;
import app.player.viewmodel.PlayQueueViewModel;
import app.player.viewmodel.SingleEventLiveData;

/**
 * Fires when the links to title of the PlayQueue are touched
 */
public final class PlayQueueClickListener implements View.OnClickListener {
    public final PlayQueueItemView owner;

    @Override
    public final void onClick(View view) {
        PlayQueueItemView owner = this.owner;
        ListenerMarker listener = owner.itemClickListener;
        if (listener != null) {
            PlayQueueItem item = owner.queueItem;
            PlayQueueViewModel viewModel = (PlayQueueViewModel) listener;
            // Clicks made before the row has both a listener and an item publish nothing.
            if (item != null) {
                ((SingleEventLiveData) viewModel.interactionListener.getValue()).setValue(item);
            }
        }
    }

    public PlayQueueClickListener(PlayQueueItemView owner) {
        this.owner = owner;
    }
}
