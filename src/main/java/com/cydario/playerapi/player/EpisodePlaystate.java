/*
 * Defines integer playback states and converts them to and from the PlaystateType enum, so callers
 * can pass either form.
 */
package com.cydario.playerapi.player;

public class EpisodePlaystate {

    /**
     * Each positive state is a distinct power of two, and each negative counterpart is its bitwise
     * complement: NOT_PLAYING is ~4 = -5, NOT_STALLED is ~8 = -9, and UNLOADED is ~1 = -2, the
     * complement of LOADED.
     */
    public static final int UNLOADED =      -2;
    public static final int LOADED =        1;
    public static final int READY =         2;
    public static final int PLAYING =       4;
    public static final int NOT_PLAYING =   -5;
    public static final int STALLED =       8;
    public static final int NOT_STALLED =   -9;
    public static final int SHOWING_AD =    16;
    public static final int NOT_SHOWING_AD = -17;
    /**
     * PLAYING_AD and NOT_PLAYING_AD have no PlaystateType value, so toType sends 32 and -33
     * through its default branch.
     */
    public static final int PLAYING_AD =    32;
    public static final int NOT_PLAYING_AD = -33;
    public static final int SHOWING_SPONSOR = 64;
    public static final int NOT_SHOWING_SPONSOR = -65;
    public static final int COMPLETED =     128;
    public static final int ERROR =         256;


    public enum PlaystateType {
        UNSET,
        LOADED,
        UNLOADED,
        READY,
        PLAYING,
        NOT_PLAYING,
        STALLED,
        NOT_STALLED,
        SHOWING_AD,
        NOT_SHOWING_AD,
        SHOWING_SPONSOR,
        NOT_SHOWING_SPONSOR,
        COMPLETED,
        ERROR,
    }

    /**
     * Matches the constants exactly. Any other int, such as 3, yields ERROR, so this never returns
     * null or UNSET.
     */
    public static PlaystateType toType(int state) {

        switch (state) {
            case UNLOADED: return PlaystateType.UNLOADED;
            case LOADED: return PlaystateType.LOADED;
            case READY: return PlaystateType.READY;
            case PLAYING: return PlaystateType.PLAYING;
            case NOT_PLAYING: return PlaystateType.NOT_PLAYING;
            case STALLED: return PlaystateType.STALLED;
            case NOT_STALLED: return PlaystateType.NOT_STALLED;
            case SHOWING_AD: return PlaystateType.SHOWING_AD;
            case NOT_SHOWING_AD: return PlaystateType.NOT_SHOWING_AD;
            case SHOWING_SPONSOR: return PlaystateType.SHOWING_SPONSOR;
            case NOT_SHOWING_SPONSOR: return PlaystateType.NOT_SHOWING_SPONSOR;
            case COMPLETED: return PlaystateType.COMPLETED;
            case ERROR: return PlaystateType.ERROR;
            default: return PlaystateType.ERROR;

        }
    }

    /**
     * Inverse of toType for every enum value except UNSET, which falls to the default and becomes
     * ERROR (256). A null argument makes the switch throw a NullPointerException.
     */
    public static int toState(PlaystateType playstatetype) {

        switch (playstatetype) {
            case UNLOADED: return UNLOADED;
            case LOADED:return LOADED;
            case READY:return READY;
            case PLAYING: return PLAYING;
            case NOT_PLAYING: return NOT_PLAYING;
            case STALLED: return STALLED;
            case NOT_STALLED: return NOT_STALLED;
            case SHOWING_AD: return SHOWING_AD;
            case NOT_SHOWING_AD: return NOT_SHOWING_AD;
            case SHOWING_SPONSOR: return SHOWING_SPONSOR;
            case NOT_SHOWING_SPONSOR: return NOT_SHOWING_SPONSOR;
            case COMPLETED: return COMPLETED;
            case ERROR: return ERROR;
            default: return ERROR;
        }
    }


}
