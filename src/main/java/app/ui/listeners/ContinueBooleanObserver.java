package app.ui.listeners;

import com.cydario.app.fragments.ContinueFragment;

public final class ContinueBooleanObserver implements d2.p.u {
    public final ContinueFragment fragment;

    public ContinueBooleanObserver(ContinueFragment continueFragment) {
        this.fragment = continueFragment;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        FollowingBaseFragment followingBaseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        // true shows the offline banner and false hides it. A null value throws when unboxed.
        followingBaseFragment.offlineBanner.setBannerVisible(booleanValue);
    }
}
