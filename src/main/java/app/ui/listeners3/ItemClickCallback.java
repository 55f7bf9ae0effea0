/*
 * Callback that receives a clicked item's list position and the view that was clicked.
 */
package app.ui.listeners3;

import android.view.View;

public interface ItemClickCallback {
  void onItemClick(int position, View anchorView);
}
