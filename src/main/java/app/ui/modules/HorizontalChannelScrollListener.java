/*
 * Watches touches on a HorizontalCollectionView's list and reports gesture state to the owner's
 * entityStateListener. ACTION_DOWN sends true, while ACTION_UP and ACTION_CANCEL send false. Every
 * other action, such as a move, is ignored. The listener always returns false, so it only
 * observes, and RecyclerView handles scrolling as usual.
 */
package app.ui.modules;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.LoadingListener;

public final class HorizontalChannelScrollListener implements RecyclerView.OnItemTouchListener {
    public final HorizontalCollectionView owner;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /**
     * The owner is read at each touch, so a listener set on the owner later is still used.
     */
    public HorizontalChannelScrollListener(HorizontalCollectionView horizontalCollectionView) {
        this.owner = horizontalCollectionView;
    }

    // Reports whether a touch gesture is in progress (0 = down, 1 = up, 3 = cancel)
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Compared with the raw getAction value, so a move (2) falls through every branch and
        // sends nothing.
        int action = e.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                    LoadingListener entityStateListener = this.owner.entityStateListener;
                    // A missing listener is skipped, so touches before one is attached are
                    // dropped.
                    if (entityStateListener != null) {
                        entityStateListener.onLoadingChanged(false);
                    }
                }
            } else {
                LoadingListener entityStateListener = this.owner.entityStateListener;
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(false);
                }
            }
        } else {
            LoadingListener entityStateListener = this.owner.entityStateListener;
            if (entityStateListener != null) {
                entityStateListener.onLoadingChanged(true);
            }
        }
        // Returning false never steals the gesture from the RecyclerView or its children.
        return false;
    }
}
