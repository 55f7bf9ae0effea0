package com.cydario.player.c;

/**
 * A bling that plays audio of its own, and so can tell the episode's progress while it plays.
 */
public interface ProgressBling extends Bling2 {

    double getAbsoluteProgress();

    void setPlaybackSpeed(float playbackSpeed);
}
