package app.ui.suggestedchannels;

import android.view.View;

import app.util.AppUtils;

import analytics.events.EventTracker;

import app.service.ServiceLocator;

public final class FollowClickListener implements View.OnClickListener {

    public final SuggestedChannelView owner;

    public FollowClickListener(SuggestedChannelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SuggestedChannelView owner = this.owner;
        // Offline taps change nothing and only show a network error. Online taps flip the button
        // first, then record the toggle and update the stored subscription.
        if (ServiceLocator.getSettings().isOnline()) {
            owner.followButton.toggleFollowing();
            EventTracker.getInstance().trackSubscribeToggle(owner.channel);
            owner.dataStore.toggleSubscription(owner.channel);
        } else {
            AppUtils.showNetworkErrorSnackbarForContext(owner.getContext(), v);
        }
    }
}
