package com.cydario.playerapi.player.timeline;

/**
 * Type used to specify things a Player Marker can be represented in in the application
 */
public enum RepresentedInType {

    /**
     * Feed is the only value; TimelineMarker.isRepresentedIn throws for any value it does not
     * handle, so add a case there along with each new value.
     */
    Feed,
}
