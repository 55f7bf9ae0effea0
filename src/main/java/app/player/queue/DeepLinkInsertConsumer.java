/*
 * Loads a stored now-playing item into the player on the main thread unless the player already
 * holds a deep-link entity. QueueController subscribes it to NowPlayingEmitter at start-up, so it
 * receives the row that emitter finds.
 */
package app.player.queue;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import io.reactivex.functions.Consumer;

public final class DeepLinkInsertConsumer implements Consumer<PlayQueueItem> {
    public final QueueController controller;

    @Override
    public final void accept(PlayQueueItem playQueueItem) {
        CydarioEntity currentEntity = this.controller.player.getCurrentEntity();
        // A null current entity counts as no deep link, so the stored item is loaded.
        if (currentEntity == null || !currentEntity.isDeepLinkEntity()) {
            this.controller.player.updateEntity(new CydarioEntity(playQueueItem), true);
        }
    }

    public DeepLinkInsertConsumer(QueueController queueController) {
        this.controller = queueController;
    }
}
