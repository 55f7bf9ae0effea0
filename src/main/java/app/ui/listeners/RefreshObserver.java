package app.ui.listeners;

public final class RefreshObserver implements d2.p.u {
    public final FollowingBaseFragment fragment;

    public RefreshObserver(FollowingBaseFragment followingBaseFragment) {
        this.fragment = followingBaseFragment;
    }

    @Override
    public final void d(Object obj) {
        FollowingBaseFragment followingBaseFragment = this.fragment;
        // Shows loading while refreshing or when the adapter's h() is false. Otherwise only the
        // swipe indicator is stopped.
        if (((Boolean) obj).booleanValue() || !followingBaseFragment.adapter.hasItems()) {
            followingBaseFragment.showLoading();
        } else {
            followingBaseFragment.swipeRefresh.setRefreshing(false);
        }
    }
}
