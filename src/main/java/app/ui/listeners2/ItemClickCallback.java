/*
 * Receives a click together with the list position bound to it.
 */
package app.ui.listeners2;

import android.view.View;

public interface ItemClickCallback {
    public void onItemClick(int position, View view);
}
