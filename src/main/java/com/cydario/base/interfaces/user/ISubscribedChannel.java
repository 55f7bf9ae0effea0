/*
 * A followed channel's id, with a settable new-episode notification flag for that channel.
 */
package com.cydario.base.interfaces.user;

public interface ISubscribedChannel{

    String getChannelId();

    boolean isNewEpisodeNotificationEnabled();

    void setNewEpisodeNotificationEnabled(boolean newEpisodeNotificationEnabled);
}
