/*
 * Watches touches on a HorizontalChannelListView's list and passes gesture state to the owner's
 * entityStateListener: true when a finger goes down, false when it lifts or the gesture is
 * cancelled. It only observes and never intercepts the gesture.
 */
package app.ui.modules;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalCydarioListScrollListener implements RecyclerView.OnItemTouchListener {

    public final HorizontalChannelListView owner;

    /**
     * The owner's listener field is read at each touch, so it may be set or replaced after this
     * listener is built.
     */
    public HorizontalCydarioListScrollListener(HorizontalChannelListView owner) {
        this.owner = owner;
    }

    // Reports whether a touch gesture on the list is in progress
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Actions other than down, up and cancel, such as ACTION_MOVE, match no case and send
        // nothing.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                if (owner.entityStateListener != null) {
                    owner.entityStateListener.onLoadingChanged(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (owner.entityStateListener != null) {
                    owner.entityStateListener.onLoadingChanged(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (owner.entityStateListener != null) {
                    owner.entityStateListener.onLoadingChanged(true);
                }
                break;
        }
        // Always false, so the RecyclerView keeps handling the gesture itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
