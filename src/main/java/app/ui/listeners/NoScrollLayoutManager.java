/*
 * LinearLayoutManager whose requestChildRectangleOnScreen always returns false, so the
 * RecyclerView does not scroll to bring a focused or requesting child into view.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(BaseModuleFragment baseModuleFragment, Context context) {
        // 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in reverse
        // order.
        super(context, 1, false);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent,
                                                 View child,
                                                 Rect rect,
                                                 boolean immediate,
                                                 boolean focusedChildVisible) {
        return false;
    }
}
