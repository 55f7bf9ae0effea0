/*
 * Hands one popped entity to the player and marks the request's metadata with play_source set to
 * play-queue. startPlayback posts it to QueueController's handler, so the player call runs on that
 * handler's thread.
 */
package app.player.queue;

import android.os.Bundle;

import com.cydario.data.database.entities.CydarioEntity;

public final class PlaySourceRunnable implements Runnable {

    public final CydarioEntity entity;

    public final QueueController controller;

    public final boolean play;

    @Override
    public final void run() {
        QueueController queueController = this.controller;
        CydarioEntity cydarioEntity = this.entity;
        boolean play = this.play;
        Bundle bundle = new Bundle();
        bundle.putString("play_source", "play-queue");
        // PlaystateConsumer sets play to false when the end-of-episode sleep timer fired, and to
        // true otherwise.
        queueController.player.playWithMetadata(cydarioEntity, bundle, play);
    }

    public PlaySourceRunnable(QueueController queueController, CydarioEntity cydarioEntity, boolean z) {
        this.controller = queueController;
        this.entity = cydarioEntity;
        this.play = z;
    }
}
