/*
 * Handles taps on a suggested channel's follow button. When online, it flips the button, records a
 * subscribe event and toggles the follow in the data store. When offline, it only shows a network
 * error snackbar.
 */
package app.ui.suggestedchannels;

import android.view.View;

import app.util.AppUtils;

import analytics.events.EventTracker;

import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;

public final class FollowClickListener implements View.OnClickListener {

    public final SuggestedChannelView owner;

    public FollowClickListener(SuggestedChannelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SuggestedChannelView owner = this.owner;
        // The settings object must be a DeviceInfo, or this throws ClassCastException.
        if (((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            // The button is toggled before the data store so the tap shows at once; all three
            // steps act on the owner's current channel.
            owner.followButton.toggleFollowing();
            EventTracker.getInstance().trackSubscribeToggle(owner.channel);
            owner.dataStore.toggleFollow(owner.channel);
        } else {
            // When offline, neither the button nor the follow state changes.
            AppUtils.showNetworkErrorSnackbarForContext(owner.getContext(), v);
        }
    }
}
