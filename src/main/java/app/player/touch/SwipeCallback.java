/*
 * Adapts ItemTouchHelper to an ItemTouchListener. Swipes report their progress and final
 * direction, and drags ask the listener whether a drop target is allowed. A finished drag is
 * reported once, as a single move from its first position to its last: onMove records the start
 * position only while movedFromPosition is -1, and clearView reports and resets it. While
 * dragging, onChildDraw raises the item above its siblings and keeps the old elevation in a view
 * tag that clearView restores.
 */
package app.player.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

	public final ItemTouchListener listener;
	public int swipeDirections;
	public int movedFromPosition = -1;
	public boolean dragEnabled = true;
	public boolean swipeEnabled = true;


	public SwipeCallback(ItemTouchListener listener) {
		super();
		this.listener = listener;
	}

	// movement flags: swipe directions, plus fixed up | down dragging
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView
			.ViewHolder viewHolder) {
		// Drag is 3, which is up (1) | down (2). The flags pack one direction set per 8-bit action
		// state: idle in bits 0 to 7, swipe in bits 8 to 15 and drag in bits 16 to 23. For
		// example, swipeDirections 12 (left | right) gives 12<<8 | 15 | 3<<16 = 0x30C0F.
		int drag = 3;
		int swipe = swipeDirections;
		return swipe << 8 | (swipe | drag) << 0 | drag << 16;
	}

	// draws the item while it is swiped or dragged
	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float
			dX, float dY, int actionState, boolean isCurrentlyActive) {
		// action state 1: the item is being swiped
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			final float ALPHA_FULL = 1.0f;
			// Alpha falls linearly with the swipe distance. For example, dX -270 on a 540-pixel
			// row gives 1 - 0.5 = 0.5.
			final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
			listener.onItemSwipeProgress(viewHolder, dX, alpha);
		} else {
			View view = viewHolder.itemView;
			// The tag check makes the elevation rise only once per interaction, so later frames
			// only move the item.
			if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) ==
					null) {
				float originalElevation = view.getElevation();
				float maxElevation = 0F;
				int adjustedPosition = recyclerView.getChildCount();
				for (int i = 0; i < adjustedPosition; i++) {
					View child = recyclerView.getChildAt(i);
					if (child != view) {
						final float elevation = child.getElevation();
						if (elevation > maxElevation) {
							maxElevation = elevation;
						}
					}
				}
				view.setElevation(maxElevation + 1);
				view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
			}
			view.setTranslationX(dX);
			view.setTranslationY(dY);
		}
	}

	// a row dragged over another: the first position of the drag is kept for clearView, and the
	// listener decides whether the row may be dropped there
	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		if (movedFromPosition == -1) {
			movedFromPosition = viewHolder.getAdapterPosition();
		}
		return listener.canDropOver(viewHolder.getAdapterPosition(), target.getAdapterPosition());
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		listener.onItemSwiped(viewHolder.getAdapterPosition(), direction);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return dragEnabled;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return swipeEnabled;
	}

	// resets the item once the interaction ends and reports a finished move
	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		View view = viewHolder.itemView;
		final Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
		if (originalElevation != null && originalElevation instanceof Float) {
			view.setElevation((Float) originalElevation);
		}
		view.setTag(R.id.item_touch_helper_previous_elevation, null);
		view.setTranslationX(0f);
		view.setTranslationY(0f);
		if (movedFromPosition != -1) {
			listener.onItemMoved(movedFromPosition, viewHolder.getAdapterPosition());
			movedFromPosition = -1;
		}
	}

}
