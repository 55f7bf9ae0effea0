/*
 * LiveData observer that, when a channel arrives, stores it on the about fragment, rebinds the
 * channel info views and runs a search on the given view model with the channel's description.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.data.database.entities.ChannelEntity;

import java.util.Objects;

import app.deeplink.SearchViewModel;

public final class ChannelDescriptionObserver implements Observer {
    public final ChannelAboutFragment target;
    public final SearchViewModel description;

    public ChannelDescriptionObserver(ChannelAboutFragment target, SearchViewModel description) {
        this.target = target;
        this.description = description;
    }

    @Override
    public final void onChanged(Object o) {
        ChannelAboutFragment this_ = this.target;
        SearchViewModel description_ = this.description;
        ChannelEntity channelEntity = (ChannelEntity) o;
        Objects.requireNonNull(this_);
        // Null emissions are ignored, leaving the previously bound channel and search untouched.
        if (channelEntity != null) {
            this_.channel = channelEntity;
            this_.bindChannelInfo();
            // The description is read from the channel just stored, so each new channel starts a
            // fresh search.
            description_.search(this_.channel.getDescription());
        }
    }
}
