/*
 * Shows the continue screen's offline banner when the observed Boolean is true and hides it when
 * false. A null value would throw when unboxed.
 */
package app.ui.listeners;

import com.cydario.app.fragments.ContinueFragment;
import androidx.lifecycle.Observer;

public final class ContinueBooleanObserver implements Observer {
    public final ContinueFragment fragment;

    public ContinueBooleanObserver(ContinueFragment continueFragment) {
        this.fragment = continueFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FollowingBaseFragment followingBaseFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        followingBaseFragment.offlineBanner.setBannerVisible(booleanValue);
    }
}
