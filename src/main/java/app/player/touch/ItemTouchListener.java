package app.player.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SwipeCallback reports a finished drag through onItemMoved and each swipe frame through
 * onItemSwipeProgress.
 */
public interface ItemTouchListener {

	void onItemMoved(int fromPosition, int toPosition);

	void onItemSwiped(int position, int direction);

	boolean canDropOver(int fromPosition, int toPosition);

	/**
	 * Called while an item is being swiped.
	 *
	 * @param viewHolder the swiped item
	 * @param dX Current translation on X axis
	 * @param alpha 1 minus the swiped share of the item's width
	 */
	void onItemSwipeProgress(RecyclerView.ViewHolder viewHolder, float dX, float
	alpha);
}
