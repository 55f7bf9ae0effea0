package com.cydario.base.interfaces.platform;

/**
 * A JSON object of the player's episode data, read by key.
 */
public interface EpisodeModel {

    String getString(String key);

    ModelArray getArray(String key);
}
