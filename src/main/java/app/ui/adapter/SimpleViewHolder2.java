/*
 * Plain ViewHolder that wraps any View, with no fields or binding logic.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder2 extends RecyclerView.ViewHolder {
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
