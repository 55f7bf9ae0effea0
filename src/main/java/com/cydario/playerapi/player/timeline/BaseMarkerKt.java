package com.cydario.playerapi.player.timeline;

/**
 * calculateUpdateInterval returns these values as literals; change both together.
 */
public final class BaseMarkerKt {
    /**
     * How often to update timeline marker in millis
     */
    public static final long UPDATE_TIME_FAST = 100L;
    /**
     * How often to update timeline marker in millis
     */
    public static final long UPDATE_TIME_NORMAL = 1000L;
}
