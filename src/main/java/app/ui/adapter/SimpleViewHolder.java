/*
 * Plain RecyclerView holder around a given item view, with no extra state.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View v) {
        super(v);
    }
}
