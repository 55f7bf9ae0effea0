package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cydario.playerphone2.R;

import e2.a.e.queuecontrols.PlayPauseControl;

/**
 * Extension to {@link PlayPauseControl} to use app specific resources and set the toggle direction
 * Aka play to pause or pause to play.
 */

public class PlayButtonBig extends PlayPauseControl {

    public PlayButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLockedResource() { return getPauseButtonResource(); }

    @Override
    public int getPauseButtonResource() {
        return R.drawable.av_play_pause_btn;
    }

    @Override
    public int getPlayButtonResource() {
        return R.drawable.av_pause_play_btn;
    }

    @Override
    public int getStalledButtonResource() {
        return R.drawable.player_controlls_stalled;
    }

    /**
     * Sets the button directly without running animation. Used for initial state.
     *
     * @param playing if the player was playing or not at the time.
     */
    public void setInitialState(boolean playing) {
        // Static vectors, so the initial state appears without an animation.
        int resource = playing ? R.drawable.vector_button_pause : R.drawable.vector_button_play;

        // Does not call setPlaying, so no animated drawable is started.
        this.playing = playing;
        playImage.setImageResource(resource);
    }

    @Override
    public void setPlaying(boolean playing) {
        super.setPlaying(playing);
        // The drawable on playImage must be Animatable, or the cast throws ClassCastException.
        Drawable drawable = playImage.getDrawable();
        ((Animatable) drawable).start();
    }
}
