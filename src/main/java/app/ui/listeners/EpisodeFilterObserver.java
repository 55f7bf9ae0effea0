/*
 * LiveData observer that applies each new episode filter to a ChannelListFragment's module adapter
 * and hides the base-class container that holds error and tutorial views.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.model.filter.EpisodeFilter;
import android.view.View;

public final class EpisodeFilterObserver implements Observer {
    public final ChannelListFragment fragment;

    public EpisodeFilterObserver(ChannelListFragment channelListFragment) {
        fragment = channelListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseModuleFragment baseModuleFragment = fragment;
        EpisodeFilter episodeFilter = (EpisodeFilter) value;
        baseModuleFragment.adapter.setFilter(episodeFilter);
        // The container is hidden rather than emptied, so its views stay in place.
        baseModuleFragment.container.setVisibility(View.GONE);
    }
}
