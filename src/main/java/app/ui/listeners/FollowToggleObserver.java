/*
 * Reacts to each follow-state change with a snackbar saying followed or unfollowed, plus an undo
 * action wired to FollowToggleClickListener for the same object. Nothing is shown unless the
 * fragment is added, its activity exists and is not finishing, and it has a view.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cydario.app.fragments.FollowingFragment;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.R$string;
import com.google.android.material.snackbar.Snackbar;

import app.deeplink.FollowingViewModel;
import app.ui.NullSafeClickListener;
import app.util.AppUtils;
import androidx.lifecycle.Observer;

public final class FollowToggleObserver implements Observer {
    public final FollowingFragment fragment;

    public FollowToggleObserver(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowingViewModel.FollowingObject followingObject = (FollowingViewModel.FollowingObject) obj;
        FollowingFragment followingFragment = this.fragment;
        if (followingFragment.isAdded()) {
            Activity activity = followingFragment.activity;
            if (!(activity == null || activity.isFinishing())) {
                // The message reflects the new state: followed when isFollowing is true, otherwise
                // unfollowed.
                String str = followingObject.isFollowing ? this.fragment.activity.getString(R.string.snackbar_followed) : this.fragment.activity.getString(R.string.snackbar_unfollowed);
                FollowingFragment followingFragment2 = this.fragment;
                Context context = followingFragment2.activity;
                View view = followingFragment2.getView();
                // The undo listener captures this followingObject, so undo reverses exactly the
                // change reported here.
                FollowToggleClickListener followToggleClickListener = new FollowToggleClickListener(followingFragment2, followingObject);
                if (context != null && view != null) {
                    String string = context.getString(R$string.snackbar_undo_action);
                    Snackbar snackbar = AppUtils.makeSnackbarSafely(view, str, 0);
                    // makeSnackbarSafely can return null, in which case neither the message nor
                    // the undo action appears.
                    if (snackbar != null) {
                        snackbar.setAction(string, new NullSafeClickListener(followToggleClickListener));
                        snackbar.show();
                    }
                }
            }
        }
    }
}
