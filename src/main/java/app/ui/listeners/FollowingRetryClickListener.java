/*
 * Forwards a click on the following screen's retry control to the fragment's onRetry, ignoring the
 * clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.FollowingFragment;

public final class FollowingRetryClickListener implements View.OnClickListener {
    public final FollowingFragment fragment;

    public FollowingRetryClickListener(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onRetry();
    }
}
