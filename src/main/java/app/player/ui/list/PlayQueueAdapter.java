/*
 * Shows the play queue as a sectioned list, in which sections 1 and 2 hold the rows of two local
 * lists and every other section number is a single row. Drag and swipe gestures reach this adapter
 * through the ItemTouchHelper built in the constructor, which calls canDropOver and onItemSwiped
 * via QueueItemTouchCallback. Each edit changes the local list and notifies the RecyclerView
 * first. The same edit is then applied by offset to the QueueManager for that section: section 1
 * maps to the controller's nowQueue and section 2 to upNextQueue. The view model's playerApi must
 * be initialized before any move or swipe.
 */
package app.player.ui.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;

import app.sections.ItemPosition;
import app.sections.SectionedAdapter;
import app.playback.PlaybackManager;
import app.player.queue.MoveItemCallable;
import app.player.queue.QueueController;
import app.player.queue.QueueManager;
import app.player.queue.QueueRepository;
import app.player.PlayerFragment;
import app.player.touch.ItemTouchListener;
import e2.a.e.queuecontrols.PlayQueueHeader;
import app.player.view.PlayQueueItemView;
import app.player.view.PlayerLayout;
import app.player.view.QueueFooterView;
import app.player.viewmodel.PlayQueueViewModel;
import app.user.session.ChannelFollowManager;
import app.ui.callback.ListenerMarker;

import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;

/**
 * The [PlayQueueAdapter] creates the views of the play queue sections.
 * It also contains logic for handling touches, and changing the order of items in the queue.
 */
public final class PlayQueueAdapter extends SectionedAdapter implements ItemTouchListener {

    public final PlayerFragment playerFragment;

    public Context context;
    public RecyclerView recyclerView;
    public PlayQueueViewModel viewModel;
    public PlayerLayout playerView;
    public ChannelFollowManager userManager;
    /**
     * Rows of section 1, mirrored by offset in the controller's nowQueue, so both must keep the
     * same order for offsets to match.
     */
    public ArrayList<PlayQueueItem> firstQueue;
    /**
     * Rows of section 2, mirrored by offset in the controller's upNextQueue under the same
     * ordering rule.
     */
    public ArrayList<PlayQueueItem> secondQueue;
    public QueueItemTouchCallback touchCallback;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Gets the clicks on a queue row: the view model, which opens the row's sheet or plays it.
     */
    public ListenerMarker onPlayQueueItemClickedListener;

    public PlayQueueAdapter(Context context, RecyclerView recyclerView, PlayQueueViewModel viewModel, PlayerLayout playerView, ChannelFollowManager userManager, PlayerFragment playerFragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(playerFragment, "playerFragment");
        this.context = context;
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
        this.playerView = playerView;
        this.userManager = userManager;
        this.playerFragment = playerFragment;
        this.onPlayQueueItemClickedListener = viewModel;
        this.firstQueue = new ArrayList();
        this.secondQueue = new ArrayList();
        QueueItemTouchCallback callback;
        this.touchCallback = callback = new QueueItemTouchCallback(this);
        // Attaching in the constructor means gestures work as soon as the adapter exists, with
        // every drag and swipe routed through the callback back to this adapter.
        this.itemTouchHelper = new ItemTouchHelper(callback);
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View types map as follows: -2 is the header, 0 is a placeholder holding the shared
        // player layout, 1 is the footer, and any other value is a queue item row.
        return viewType != -2
                ? (viewType != 0
                ? (viewType != 1
                ? new app.player.ui.list.QueueItemViewHolder(new PlayQueueItemView(this.context))
                : new app.player.ui.list.FooterViewHolder(new QueueFooterView(this.context, this.playerFragment)))
                : new app.player.ui.list.PlaceholderViewHolder(this.playerView))
                : new app.player.ui.list.HeaderViewHolder(new PlayQueueHeader(this.context));
    }

    /**
     * Called on each drag step and applies the move at once rather than on drop; it returns true
     * so the drag can continue.
     */
    @Override
    public boolean canDropOver(int from, int to) {
        // resolvePosition turns an adapter position into a section number plus an offset within
        // that section.
        ItemPosition fromItem = resolvePosition(from);
        ItemPosition toItem = resolvePosition(to);

        int fromOffset = fromItem.offset;
        int toOffset = toItem.offset;

        int fromSection = fromItem.section;
        int toSection = toItem.section;

        if (fromSection == toSection) {
            // An offset of -1 marks a target that is not an item row, so the item goes to the
            // section before this one. For example, a drag inside section 2 moves it to section 1,
            // while from section 1 the result is section 0, which moveAcrossQueues ignores.
            if (toOffset == -1) {
                moveAcrossQueues(fromSection, fromSection - 1, from, to, fromOffset);
            } else {
                Intrinsics.checkNotNullExpressionValue(fromItem, "fromItem");
                Intrinsics.checkNotNullExpressionValue(toItem, "toItem");
                List<PlayQueueItem> queue = getQueueForType(fromSection);
                // The local list is reordered first; for example, moving offset 3 to 1 on
                // [a,b,c,d] gives [a,d,b,c], and notifyItemMoved animates the same step.
                queue.add(toOffset, queue.remove(fromOffset));
                this.notifyItemMoved(from, to);
                int queueIndex = this.getQueueIndex(fromSection);
                QueueManager manager;
                PlaybackManager playerApi;
                if (queueIndex == 0) {
                    playerApi = this.viewModel.playerApi;
                    if (playerApi == null) {
                        // This call throws, so the manager is never read from a null playerApi.
                        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                    }

                    manager = playerApi.queueController.nowQueue;
                } else {
                    playerApi = this.viewModel.playerApi;
                    if (playerApi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                    }

                    manager = playerApi.queueController.upNextQueue;
                }

                QueueRepository repo = manager.queue;
                MoveItemCallable moveItem = new MoveItemCallable(repo, fromOffset, toOffset);
                // The stored queue is moved with the same offsets on the computation scheduler, so
                // the drag step does not wait for it, and the local list has already changed by
                // then.
                new ObservableFromCallable<>(moveItem).subscribeOn(Schedulers.computation()).subscribe();
            }
        } else {
            // Different sections go through moveAcrossQueues with the target section unchanged.
            moveAcrossQueues(fromSection, toSection, from, to, fromOffset);
        }


        return true;
    }

    /**
     * Left empty because canDropOver already applies each move as it happens.
     */
    @Override
    public void onItemMoved(int from, int to) {
    }

    @Override
    public void onItemSwiped(int position, int direction) {
        ItemPosition item = this.resolvePosition(position);
        int section = item.section;
        int offset = item.offset;
        List<PlayQueueItem> queue = this.getQueueForType(section);
        queue.remove(offset);
        // If the section still has rows, only this row is removed from view; otherwise the whole
        // list is refreshed.
        if (this.getSectionSize(section) > 0) {
            this.notifyItemRemoved(position);
        } else {
            this.notifyDataSetChanged();
        }

        PlayQueueViewModel model = this.viewModel;
        int queueIndex = this.getQueueIndex(section);
        PlaybackManager playerApi = model.playerApi;
        if (playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
        }

        QueueManager manager = queueIndex == 0 ? playerApi.queueController.nowQueue : playerApi.queueController.upNextQueue;
        // popAt uses the same offset as the local removal, so it relies on both lists being in the
        // same order; a null result posts no RemovedItem.
        CydarioEntity removedEntity = manager.popAt(offset);
        if (removedEntity != null) {
            PlayQueueViewModel.RemovedItem removed = new PlayQueueViewModel.RemovedItem(queueIndex, removedEntity, offset);
            model.getRemovedEvent().setValue(removed);
        }

    }

    @Override
    public void onItemSwipeProgress(RecyclerView.ViewHolder viewHolder, float xProgress, float yProgress) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only queue item rows get swipe feedback, with yProgress setting the alpha and xProgress
        // the horizontal slide.
        if (viewHolder instanceof app.player.ui.list.QueueItemViewHolder) {
            ((QueueItemViewHolder) viewHolder).queueItemView.setAlpha(yProgress);
            ((QueueItemViewHolder) viewHolder).queueItemView.setTranslationX(xProgress);
        }

    }

    /**
     * Section 1 keeps one row while both queues are empty: with 0 and 0 items it reports 1, with 3
     * and 0 it reports 3. Section 2 may report 0, and every other section number reports exactly
     * 1.
     */
    @Override
    public int getSectionSize(int section) {
        switch (section) {
            case 1:
                return (this.firstQueue.size() == 0 && this.secondQueue.size() == 0) ? 1 : this.firstQueue.size();
            case 2:
                return this.secondQueue.size();
            default:
                return 1;
        }
    }

    /**
     * Callers pick nowQueue only for index 0, so a -1 from any other section falls through to
     * upNextQueue.
     */
    public final int getQueueIndex(int section) {
        int index;
        switch (section) {
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            default:
                index = -1;
        }

        return index;
    }

    /**
     * Any section other than 1 returns secondQueue, section 0 included.
     */
    public final List<PlayQueueItem> getQueueForType(int section) {
        return section == 1 ? this.firstQueue : this.secondQueue;
    }

    /**
     * Moves a row between sections 1 and 2 and ignores any other target. Moving to a later section
     * inserts at the front, moving to an earlier one inserts at the target's offset, and an offset
     * of -1 appends. For example, offset 2 of section 1 dragged into section 2 lands at index 0 of
     * secondQueue.
     */
    public final void moveAcrossQueues(int fromSection, int toSection, int fromPosition, int toPosition, int fromOffset) {
        if (toSection == 1 || toSection == 2) {
            // Section 2 passes only when secondQueue already has items, so dragging into an empty
            // section 2 does nothing; section 1 reports at least one row whenever both lists are
            // empty.
            if (getSectionSize(toSection) > 0) {
                PlayQueueItem item = fromSection == 1 ? this.firstQueue.remove(fromOffset) : this.secondQueue.remove(fromOffset);
                int insertIndex;
                if (toSection > fromSection) {
                    insertIndex = 0;
                } else {
                    insertIndex = this.resolvePosition(toPosition).offset;
                }
                if (insertIndex == -1) {
                    if (toSection == 1) {
                        this.firstQueue.add(item);
                    } else {
                        this.secondQueue.add(item);
                    }
                } else {
                    if (toSection == 1) {
                        this.firstQueue.add(insertIndex, item);
                    } else {
                        this.secondQueue.add(insertIndex, item);
                    }
                }

                // The raw adapter positions are reported as a move, and if the source section is
                // now empty the whole list is refreshed.
                this.notifyItemMoved(fromPosition, toPosition);
                if (this.getSectionSize(fromSection) == 0) {
                    this.notifyDataSetChanged();
                }

                PlayQueueViewModel model = this.viewModel;
                int from_pos = this.getQueueIndex(fromSection);
                int to_pos = this.getQueueIndex(toSection);
                PlaybackManager playerApi = model.playerApi;
                if (playerApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                }

                QueueController controller = playerApi.queueController;
                QueueManager sourceManager;
                if (from_pos == 0) {
                    sourceManager = controller.nowQueue;
                } else {
                    sourceManager = controller.upNextQueue;
                }

                QueueManager queue_anotherManager;
                if (to_pos == 0) {
                    queue_anotherManager = controller.nowQueue;
                } else {
                    queue_anotherManager = controller.upNextQueue;
                }

                // The controller side mirrors the local move, popping at the source offset and
                // adding at the same insertIndex, which is -1 when the local insert appended.
                CydarioEntity moved = sourceManager.popAt(fromOffset);
                if (moved != null) {
                    queue_anotherManager.addEntity(insertIndex, moved);
                }

            }
        }
    }

}
