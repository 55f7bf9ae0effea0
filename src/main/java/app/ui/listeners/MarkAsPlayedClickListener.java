/*
 * Click handler for marking a channel's show as played. It sends an analytics event through the
 * global EventTracker, removes the show from the local consumable-show cache, refreshes the user's
 * following list and reloads the view model from page 0. EventTracker.instance and the view
 * model's channelId must both be set, otherwise it throws UninitializedPropertyAccessException.
 */
package app.ui.listeners;

import android.view.View;

import app.deeplink.EpisodeFilterViewModel;
import app.cache.ContentCache;
import app.velnenex.ShowRepository;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import com.cydario.nativeapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class MarkAsPlayedClickListener implements View.OnClickListener {
    public final ChannelListFragment fragment;

    public MarkAsPlayedClickListener(ChannelListFragment channelListFragment) {
        fragment = channelListFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeFilterViewModel episodeFilterViewModel = fragment.channelViewModel;
        // getClass serves only as a null check on the view model.
        episodeFilterViewModel.getClass();
        EventTracker eventTracker = EventTracker.instance;
        // When no tracker instance exists, control falls through to the throw below before any
        // cache change.
        if (eventTracker != null) {
            EventBuilder eventBuilder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
            eventBuilder.setEventNames(R.string.event_name_mark_show_as_played, R.string.event_type_mark_show_as_unplayed);
            eventTracker.eventSink.handleEvent(eventBuilder.build());
            ShowRepository showRepository = episodeFilterViewModel.channelRepository;
            String channelId = episodeFilterViewModel.channelId;
            // A null channelId throws after the analytics event has already been sent.
            if (channelId != null) {
                showRepository.getClass();
                ContentCache contentCache = showRepository.showAndEpisodeCache;
                contentCache.getClass();
                contentCache.consumableShowDao.removeShow(channelId);
                episodeFilterViewModel.userManager.user.refreshFollowing();
                // Reloading from page 0 rebuilds the list from the updated cache.
                episodeFilterViewModel.loadPage(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("channelId");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
