/*
 * Undo action for a follow change: a click asks the following view model's user to toggle the
 * channel, passing the opposite of the state captured when the listener was created.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.FollowingFragment;

import java.util.Objects;

import app.deeplink.FollowingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FollowToggleClickListener implements View.OnClickListener {
    public final FollowingFragment fragment;
    public final FollowingViewModel.FollowingObject followingObject;

    public FollowToggleClickListener(FollowingFragment followingFragment, FollowingViewModel.FollowingObject followingObject) {
        this.fragment = followingFragment;
        this.followingObject = followingObject;
    }

    @Override
    public final void onClick(View view) {
        BaseModuleFragment baseModuleFragment = this.fragment;
        FollowingViewModel.FollowingObject followingObject = this.followingObject;
        FollowingViewModel followingViewModel = (FollowingViewModel) baseModuleFragment.viewModel;
        String channelId = followingObject.channelId;
        // The captured isFollowing is inverted, so undoing a follow sends false and undoing an
        // unfollow sends true.
        boolean undoFollowState = !followingObject.isFollowing;
        Objects.requireNonNull(followingViewModel);
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        followingViewModel.userManager.user.toggleFollowChannel(channelId, undoFollowState);
    }
}
