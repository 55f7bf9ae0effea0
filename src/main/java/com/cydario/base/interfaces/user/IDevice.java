/*
 * A device, with its id and a settable new-episode push flag.
 */
package com.cydario.base.interfaces.user;

public interface IDevice{

    String getId();

    boolean isNewEpisodePushEnabled();

    void setNewEpisodePushEnabled(boolean newEpisodePushEnabled);
}
