/*
 * Supplies the drawables a PlayPauseControl shows for each playback state, using the large vector
 * play and pause icons; a locked control shows the same icon as pause.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.cydario.nativeapp.R;

import e2.a.e.queuecontrols.PlayPauseControl;

/**
 * The large play/pause control of the episode page.
 */
public class PlayButtonMainBig extends PlayPauseControl {

    public PlayButtonMainBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLockedResource() {
        return getPauseButtonResource();
    }

    @Override
    public int getPlayButtonResource() {
        return R.drawable.vector_button_play;
    }

    @Override
    public int getPauseButtonResource() {
        return R.drawable.vector_button_pause;
    }

    @Override
    public int getStalledButtonResource() {
        // The stalled drawable is the same one PlayButtonSmall returns.
        return R.drawable.player_controlls_stalled;
    }
}
