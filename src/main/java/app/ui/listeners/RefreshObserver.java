/*
 * Chooses between showing the loading view and stopping the swipe refresh indicator. Loading is
 * shown when the flag is true or the adapter has no items. For example, false with an empty
 * adapter still shows loading, and false with items stops the refresh.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
    public final FollowingBaseFragment fragment;

    public RefreshObserver(FollowingBaseFragment followingBaseFragment) {
        this.fragment = followingBaseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowingBaseFragment followingBaseFragment = this.fragment;
        if (((Boolean) obj).booleanValue() || !followingBaseFragment.adapter.hasItems()) {
            followingBaseFragment.showLoading();
        } else {
            followingBaseFragment.swipeRefresh.setRefreshing(false);
        }
    }
}
