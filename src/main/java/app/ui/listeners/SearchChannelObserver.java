/*
 * Opens the channel emitted by the search screen in ChannelActivity, building and starting the
 * intent from the fragment's activity. channelOpened on the search view model is set only after
 * startActivity returns.
 */
package app.ui.listeners;

import android.content.Intent;

import com.cydario.app.ChannelActivity;
import com.cydario.app.fragments.SearchFragment;
import com.cydario.data.database.entities.ChannelEntity;
import androidx.lifecycle.Observer;

public final class SearchChannelObserver implements Observer {
    public final SearchFragment fragment;

    public SearchChannelObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.fragment;
        ChannelEntity channelToOpen = (ChannelEntity) obj;
        Intent intent = ChannelActivity.createIntent(searchFragment.activity, channelToOpen);
        searchFragment.activity.startActivity(intent);
        searchFragment.searchViewModel.channelOpened = true;
    }
}
