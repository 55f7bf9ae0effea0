package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.cydario.nativeapp.R;

import e2.a.e.queuecontrols.PlayPauseControl;

/**
 * The small play/pause control of the mini player and of episode rows.
 */
public class PlayButtonSmall extends PlayPauseControl {

    public PlayButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLockedResource() {
        return getPauseButtonResource();
    }

    @Override
    public int getPlayButtonResource() {
        return R.drawable.mini_player_controls_play;
    }

    @Override
    public int getPauseButtonResource() {
        return R.drawable.mini_player_controls_pause;
    }

    @Override
    public int getStalledButtonResource() {
        return R.drawable.player_controlls_stalled;
    }

    /**
     * Shows the given state at once, as when a row or the mini player is first bound.
     */
    public void setInitialState(boolean playing) {
        setPlaying(playing);
    }
}
