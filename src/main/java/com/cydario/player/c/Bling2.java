package com.cydario.player.c;

/**
 * What the player reads of a bling on the episode timeline: its id and type, where it starts and
 * ends (in seconds of the episode), and its state.
 */
public interface Bling2 {

    String getId();

    String getType();

    double getStart();

    double getEnd();

    boolean isLoaded();

    boolean isReady();

    boolean isActive();

    boolean isStalled();

    /**
     * True when the bling is shown in every one of the given containers (Bling.RepresentedIn bits).
     */
    boolean isRepresentedIn(int containers);
}
