/*
 * Decides which rows of the queue list may be dragged or swiped, leaving gesture handling to
 * SwipeCallback and the ItemTouchListener it is built with.
 */
package app.player.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.player.touch.ItemTouchListener;
import app.player.touch.SwipeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class QueueItemTouchCallback extends SwipeCallback {
    public QueueItemTouchCallback(ItemTouchListener adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only views that show a queue item can be moved or swiped.
        if (viewHolder instanceof QueueItemViewHolder) {
            QueueItemViewHolder holder = (QueueItemViewHolder) viewHolder;
            // A row with no queue item bound returns 0 flags, which ItemTouchHelper treats as
            // neither draggable nor swipeable.
            boolean isEmpty = holder.queueItemView.queueItem == null;
            if (!isEmpty) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        }

        return 0;
    }
}
