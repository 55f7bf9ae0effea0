package app.ui.listeners;

import android.content.Intent;

import com.cydario.app.ChannelActivity;
import com.cydario.app.fragments.SearchFragment;
import com.cydario.data.database.entities.ChannelEntity;

public final class SearchChannelObserver implements d2.p.u {
    public final SearchFragment fragment;

    public SearchChannelObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        SearchFragment searchFragment = this.fragment;
        ChannelEntity channelToOpen = (ChannelEntity) obj;
        Intent intent = ChannelActivity.createIntent(searchFragment.activity, channelToOpen);
        searchFragment.activity.startActivity(intent);
        // channelOpened is set only after the channel activity has been started for the emitted
        // channel.
        searchFragment.searchViewModel.channelOpened = true;
    }
}
