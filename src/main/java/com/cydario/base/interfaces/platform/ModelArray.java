package com.cydario.base.interfaces.platform;

/**
 * A JSON array of the player's episode data, read by index.
 */
public interface ModelArray {

    int length();

    String getString(int index);
}
