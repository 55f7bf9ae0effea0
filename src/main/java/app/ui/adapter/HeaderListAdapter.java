/*
 * Wraps LoadMoreAdapter by putting one header view ahead of its items and shifting every other
 * position down by one before delegating. Counts, view types and binding all account for that one
 * extra position. Both holder-creation paths wrap the same header View for view type 99.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;

/**
 * Load-more adapter that shows a header view at position 0 (view type 99).
 */
public class HeaderListAdapter extends LoadMoreAdapter {

    public View header;

    public HeaderListAdapter(Context context, View header, ItemActionListener clickListener, ContentListener dataSource, LoadingListener stateListener, RecyclerView recyclerView) {
        super(context, clickListener, dataSource, stateListener, recyclerView);
        this.header = header;
    }

    @Override
    public int getItemCount() {
        // The header appears only when there are items: 4 base items give 5 rows, and 0 give 0.
        return super.getItemCount() > 0 ? super.getItemCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 99 : super.getItemViewType(position - 1);
    }

    @Override
    public void onBindViewHolder(final EntityViewHolder holder, final int position) {
        // The header needs no binding; row 3 binds base item 2.
        if (position != 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public EntityViewHolder createModuleViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 99) {
            return new EntityViewHolder(header);
        } else {
            return super.createModuleViewHolder(parent, viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header View instance is reused as given rather than inflated for each holder.
        if (viewType == 99) {
            return new EntityViewHolder(header);
        } else {
            return super.createModuleViewHolder(parent, viewType);
        }
    }
}
