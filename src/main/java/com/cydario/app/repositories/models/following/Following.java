/*
 * Holds the given list of channel strings by reference, without copying it.
 */
package com.cydario.app.repositories.models.following;

import java.util.ArrayList;

public class Following {
    private ArrayList<String> channels;

    public Following(ArrayList<String> channels) {
        this.channels = channels;
    }
}
