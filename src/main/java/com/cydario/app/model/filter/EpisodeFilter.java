/*
 * Holds one channel's episode list settings: a sort order and four hide flags for played, started,
 * queued and downloaded episodes. Callers set flags by index through updateFilter, using FILTER_
 * constants that match positions in getFilterChecked. saveFilter stores the instance as JSON in a
 * preferences store keyed by channel id, and loadEpisodeFilter reads it back or returns defaults.
 * shouldShowEpisode then checks each episode against the content fragment's follow manager, first
 * queue and download control, and hides it if any set flag matches.
 */
package com.cydario.app.model.filter;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import app.util.AppUtils;

import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.service.ServiceLocator;
import app.player.queue.QueueManager;
import app.cast.audio.SharedPrefsStore;
import app.download3.DownloadControl;
import app.user.session.ChannelFollowManager;

import java.util.Objects;

public class EpisodeFilter {

    /**
     * Name of the store handle; each channel id is a separate key inside it.
     */
    private static final String STORE_NAME = "store_episode_filter";

    // All the filter options
    public static final int FILTER_PLAYED_EPISODES = 0;
    public static final int FILTER_STARTED_EPISODES = 1;
    public static final int FILTER_QUEUED_EPISODES = 2;
    public static final int FILTER_DOWNLOADED_EPISODES = 3;

    // Filter states
    private Order order = Order.DESC;
    private boolean hidePlayedEpisodes = false;
    private boolean hideStartedEpisodes = false;
    private boolean hideQueuedEpisodes = false;
    private boolean hideDownloadedEpisodes = false;

    public enum Order {
        DESC, ASC;
        /**
         * Cached copy of values(), so fromOrdinal does not clone a new array on every call.
         */
        private static Order[] allValues = values();

        /**
         * Maps a stored ordinal back to an Order; an out-of-range value such as -1 or 2 falls back
         * to DESC instead of throwing.
         */
        public static Order fromOrdinal(int n) {
            if (n < 0 || n >= allValues.length) {
                return DESC;
            }
            return allValues[n];
        }
    }

    public EpisodeFilter() {
    }

    /**
     * Copies every field, so editing the copy leaves the source untouched, and equals can then
     * tell whether anything changed.
     */
    public EpisodeFilter(EpisodeFilter episodeFilter) {
        order = episodeFilter.order;
        hidePlayedEpisodes = episodeFilter.hidePlayedEpisodes;
        hideStartedEpisodes = episodeFilter.hideStartedEpisodes;
        hideQueuedEpisodes = episodeFilter.hideQueuedEpisodes;
        hideDownloadedEpisodes = episodeFilter.hideDownloadedEpisodes;
    }

    public boolean[] getFilterChecked() {
        // Entry positions match the FILTER_ indexes: index 0 is played, 1 started, 2 queued, 3
        // downloaded.
        return new boolean[]{hidePlayedEpisodes, hideStartedEpisodes, hideQueuedEpisodes, hideDownloadedEpisodes};
    }

    public static EpisodeFilter loadEpisodeFilter(String channelId) {
        SharedPrefsStore store = (SharedPrefsStore) ServiceLocator.getHandle(STORE_NAME);
        String json = store.getString(channelId);
        // Null or empty stored text means nothing was saved, so defaults apply: DESC order and
        // nothing hidden.
        if (!AppUtils.isNullOrEmpty(json)) {
            return ServiceLocator.parseJson(EpisodeFilter.class, json);
        }
        return new EpisodeFilter();
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    public String getOrderAsString() {
        // Yields the lower-case constant name, for example DESC becomes desc.
        return order.name().toLowerCase();
    }

    //check if the given episode should be shown.
    public boolean shouldShowEpisode(Model episode, ContentListener fragment) {
        // Models that are not CydarioEntity instances always pass the filter.
        if (episode instanceof CydarioEntity) {
            // The listener must be a ContentFragment; its downloadService field supplies the
            // follow manager used by the played and started checks.
            ChannelFollowManager cfm = ((ContentFragment) fragment).downloadService;
            // Only the queue at index 0 is consulted for the queued check.
            QueueManager queue = ((ContentFragment) fragment).playerManager.queueController.queueAt(0);
            DownloadControl downloadControl = ((ContentFragment) fragment).settings;

            CydarioEntity cydario = (CydarioEntity) episode;
            // Evaluation stops at the first check that says hide. Each check tests its own flag
            // first, so a service is queried only when that flag is set.
            return !shouldHidePlayedEpisodes(cydario, cfm) && !shouldHideStartedEpisodes(cydario, cfm) &&
                    !shouldHideQueueEpisodes(cydario, queue) && !shouldHideDownloadedEpisodes(cydario, downloadControl);
        }

        return true;
    }

    // Filter settings

    public void updateFilter(int filterIndex, boolean isChecked) {
        // An unknown index matches no case and changes nothing.
        switch (filterIndex) {
            case FILTER_PLAYED_EPISODES:
                this.hidePlayedEpisodes = isChecked;
                break;
            case FILTER_STARTED_EPISODES:
                this.hideStartedEpisodes = isChecked;
                break;
            case FILTER_QUEUED_EPISODES:
                this.hideQueuedEpisodes = isChecked;
                break;
            case FILTER_DOWNLOADED_EPISODES:
                this.hideDownloadedEpisodes = isChecked;
                break;
        }
    }

    private boolean shouldHidePlayedEpisodes(CydarioEntity cydario, ChannelFollowManager cfm) {
        // An episode counts as played when the follow manager finds a consumed record for its
        // identifiers and publishing date.
        return hidePlayedEpisodes && cfm.getConsumedCydario(cydario.getIdentifiers(), cydario.getPublishingDate()) != null;
    }

    private boolean shouldHideStartedEpisodes(CydarioEntity cydario, ChannelFollowManager cfm) {
        // An episode counts as started when the follow manager finds a consumable record for its
        // identifiers and publishing date.
        return hideStartedEpisodes && cfm.getConsumableCydario(cydario.getIdentifiers(), cydario.getPublishingDate()) != null;
    }

    private boolean shouldHideQueueEpisodes(CydarioEntity cydario, QueueManager queue) {
        return hideQueuedEpisodes && queue.isQueued(cydario);
    }

    private boolean shouldHideDownloadedEpisodes(CydarioEntity cydario, DownloadControl downloadControl) {
        // Only a download status of 2 hides the episode; any other status keeps it visible.
        return hideDownloadedEpisodes && downloadControl.getDownloadStatus(cydario) == 2;
    }

    // Equals and hash

    @Override
    public boolean equals(Object o) {
        // Compares the order and all four flags, the same fields hashed below, so equal filters
        // share a hash code.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EpisodeFilter that = (EpisodeFilter) o;
        return hidePlayedEpisodes == that.hidePlayedEpisodes &&
                hideStartedEpisodes == that.hideStartedEpisodes &&
                hideQueuedEpisodes == that.hideQueuedEpisodes &&
                hideDownloadedEpisodes == that.hideDownloadedEpisodes &&
                order == that.order;
    }

    @Override
    public int hashCode() {
        return Objects.hash(order, hidePlayedEpisodes, hideStartedEpisodes, hideQueuedEpisodes, hideDownloadedEpisodes);
    }


    //util

    public void saveFilter(String channelId) {
        // Serializes the whole instance and overwrites any filter already saved under the same
        // channel id.
        String json = ServiceLocator.serialize(this);
        SharedPrefsStore store = (SharedPrefsStore) ServiceLocator.getHandle(STORE_NAME);
        store.putString(channelId, json);
    }

    public boolean isFilterActive() {
        // The order is ignored here: only hide flags make the filter active, so a sorting change
        // alone returns false.
        return hidePlayedEpisodes || hideStartedEpisodes || hideQueuedEpisodes || hideDownloadedEpisodes;
    }
}
