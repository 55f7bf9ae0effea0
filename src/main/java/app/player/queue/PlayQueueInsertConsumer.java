/*
 * Handles the item displaced by a now-playing change. Unless replace is set, a displaced item of
 * type 0, the now-queue type, goes back to the head of the now queue; items of other types are not
 * reinserted.
 */
package app.player.queue;

import com.cydario.data.database.entities.PlayQueueItem;
import io.reactivex.functions.Consumer;

public final class PlayQueueInsertConsumer implements Consumer<PlayQueueItem> {
    public final boolean replace;

    public final QueueController controller;

    @Override
    public final void accept(PlayQueueItem playQueueItem) {
        QueueController queueController;
        if (!replace) {
            queueController = controller;
            if (playQueueItem.getType() == 0) {
                // Position 0 makes it the next entity that startPlayback pops.
                queueController.nowQueue.insertItem(0, playQueueItem);
            }
        }
    }

    public PlayQueueInsertConsumer(QueueController queueController, boolean z) {
        this.controller = queueController;
        this.replace = z;
    }
}
