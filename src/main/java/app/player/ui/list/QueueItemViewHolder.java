/*
 * Holds one play-queue row view as a section row and keeps it typed, so the touch callback can
 * read its item and the swipe feedback can set its alpha and translation.
 */
package app.player.ui.list;

import app.sections.SectionViewHolder;
import app.player.view.PlayQueueItemView;

import kotlin.jvm.internal.Intrinsics;

public final class QueueItemViewHolder extends SectionViewHolder {
    public PlayQueueItemView queueItemView;

    public QueueItemViewHolder(PlayQueueItemView cydarioView) {
        super(cydarioView);
        Intrinsics.checkNotNullParameter(cydarioView, "cydarioView");
        this.queueItemView = cydarioView;
    }
}
