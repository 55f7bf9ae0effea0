package app.ui.listeners3;

import android.view.View;

/*
Custom OnClickListener based on an item's position in a list.
 */
public final class PositionClickListener implements View.OnClickListener {

  public final ItemClickCallback callback;
  public final int position;

  /**
   * @param callback An item's view click listener.
   * @param position The item's position.
   */
  public PositionClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  /**
   * The position is fixed at construction, so a listener kept after items move still reports the
   * original index.
   */
  @Override public void onClick(View v) {
    callback.onItemClick(position, v);
  }
}
