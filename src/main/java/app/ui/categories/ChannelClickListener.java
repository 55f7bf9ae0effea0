/*
 * Handles a click on a channel's follow control by doing three things in order: it flips the
 * follow icon, records an analytics event, and toggles the follow in the card's data store. The
 * card, icon and channel are fixed at construction, so each listener belongs to exactly one bound
 * channel.
 */
package app.ui.categories;

import android.view.View;

import app.settings.widget.FollowImageView;

import com.cydario.data.database.entities.ChannelEntity;

import analytics.events.EventTracker;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelCardView itemView;
    public final FollowImageView selectionHandler;
    public final ChannelEntity channel;

    public ChannelClickListener(ChannelCardView itemView, FollowImageView selectionHandler, ChannelEntity channel) {
        this.itemView = itemView;
        this.selectionHandler = selectionHandler;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        ChannelCardView itemView = this.itemView;
        selectionHandler.toggleFollowing();
        EventTracker.getInstance().trackSubscribeToggle(channel);
        itemView.dataStore.toggleFollow(channel);
    }
}
