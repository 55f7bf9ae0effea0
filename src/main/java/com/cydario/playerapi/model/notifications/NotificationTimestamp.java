package com.cydario.playerapi.model.notifications;

import java.util.Calendar;
import java.util.Date;

/**
 * Data holder for subscription ( podcast) timestamp of kept notifications
 */
public class NotificationTimestamp {

    private String id;      //id of the podcast
    private long lastCheckDateTime;     // time when this subscription was last checked
    private boolean shouldCheckForUpdates;      // determine wether this podcast should be checked for upates

    /**
     * New entries start enabled and stamped now, so episodes published before creation are not
     * reported as new.
     */
    public NotificationTimestamp(String podcastId) {
        this.id = podcastId;
        this.setShouldCheckForUpdates(true);
        updateTimestamp();
    }

    /**
     * Re-enabling restamps to now, so episodes published while disabled are never reported.
     * Returns whether the flag changed.
     */
    private boolean setShouldCheckForUpdates(boolean shouldCheck) {
        if(shouldCheck && !this.shouldCheckForUpdates){
            updateTimestamp();
        }

        boolean hasChanged = this.shouldCheckForUpdates != shouldCheck;
        this.shouldCheckForUpdates = shouldCheck;
        return hasChanged;
    }

    private void updateTimestamp() {
        lastCheckDateTime = Calendar.getInstance().getTime().getTime();
    }

    public String getId() {
        return id;
    }

    /**
     * A hit moves lastCheckDateTime up to the publish date. With dates out of order, only those
     * later than every earlier hit return true.
     */
    public boolean isNewEpisode(Date episodePublishDate) {
        if (episodePublishDate.getTime() > lastCheckDateTime) {
            lastCheckDateTime = episodePublishDate.getTime();
            return true;
        }

        return false;
    }

    public boolean shouldCheckForUpdates() {
        return shouldCheckForUpdates;
    }
}
