/*
 * A RelativeLayout with public RecyclerView, adapter and layout-manager fields that callers
 * assign, plus readers of the current scroll position and offset.
 */
package com.cydario.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ModuleAdapter;

public class NotificationRecyclerView extends RelativeLayout {

    public RecyclerView recyclerView;
    public ModuleAdapter adapter;
    public LinearLayoutManager layoutManager;

    public NotificationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first laid-out child's top minus the top padding. For example, top 4 and padding
     * 16 give -12 for a partly scrolled row, and the result is 0 with no children.
     */
    public int getScrollOffset() {
        View view = this.recyclerView.getChildAt(0);
        return view != null ? view.getTop() - this.recyclerView.getPaddingTop() : 0;
    }

    /**
     * Returns the adapter position of the first visible item, or RecyclerView.NO_POSITION when
     * none is shown.
     */
    public int getScrollPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }
}
