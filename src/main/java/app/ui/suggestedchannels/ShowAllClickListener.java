/*
 * Opens the options for a ShowMoreChannelView's channel when its show-all control is tapped.
 */
package app.ui.suggestedchannels;

import android.view.View;

public final class ShowAllClickListener implements View.OnClickListener {

    public final ShowMoreChannelView owner;

    public ShowAllClickListener(ShowMoreChannelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ShowMoreChannelView owner = this.owner;
        // The channel is read at click time, so a tap before setModel passes null.
        owner.entityClickListener.onEntityOptionsClicked(owner.channel, v, null);
    }
}
