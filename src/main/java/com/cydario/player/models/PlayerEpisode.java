package com.cydario.player.models;

import com.cydario.player.misc.Channel;

/**
 * An episode as the player has loaded it.
 */
public interface PlayerEpisode {

    String getId();

    String getName();

    String getDescription();

    String getImage();

    double getDuration();

    Channel getChannel();

    String getChannelId();

    /**
     * True when the episode was started from the play queue.
     */
    boolean fromPlayQueue();
}
