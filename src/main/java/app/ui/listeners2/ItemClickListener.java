/*
 * Binds a fixed position to a click handler. The position is captured at construction, and each
 * click passes it, along with the clicked view, to the callback.
 */
package app.ui.listeners2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    
    public final ItemClickCallback listener;
    public final int               position;


    public ItemClickListener(ItemClickCallback listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
