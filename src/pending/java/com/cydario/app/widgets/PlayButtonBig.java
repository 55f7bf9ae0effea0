/*
 * Supplies the drawables for BasePlayButton, choosing one set on API 21 and later and another
 * below that. updateButtonImage sets the image straight from the playing and stalled flags.
 * setPlaying runs the base class first and then, on newer platforms, starts the drawable's
 * animation.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.util.AttributeSet;

import com.cydario.nativeapp.R;

public class PlayButtonBig extends BasePlayButton {

    public PlayButtonBig(Context context) {
        super(context);
    }

    public PlayButtonBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayButtonBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getPlayButtonResource() {
        return Build.VERSION.SDK_INT < 21 ? R.drawable.player_controls_play : R.drawable.av_pause_play_btn;
    }

    @Override
    public int getPauseButtonResource() {
        return Build.VERSION.SDK_INT < 21 ? R.drawable.player_controls_pause : R.drawable.av_play_pause_btn;
    }

    @Override
    public int getStalledButtonResource() {
        return R.drawable.player_controlls_stalled;
    }

    @Override
    public int getLockedResource() {
        return getPauseButtonResource();
    }

    /**
     * Picks one pair of drawables on API 21 and later and another pair below that, chooses by
     * playing, then passes stalled on to setStalled. It is final, so subclasses cannot change it.
     */
    public final void updateButtonImage(boolean stalled, boolean playing) {
        int resId;
        if (Build.VERSION.SDK_INT >= 21) {
            resId = playing ? R.drawable.vector_button_pause : R.drawable.vector_button_play;
        } else {
            resId = playing ? R.drawable.mini_player_controls_pause : R.drawable.mini_player_controls_play;
        }

        buttonImage.setImageResource(resId);
        setStalled(stalled);
    }

    @Override
    public void setPlaying(boolean needScaleAnimation) {
        super.setPlaying(needScaleAnimation);
        if (Build.VERSION.SDK_INT >= 21) {
            ((Animatable) buttonImage.getDrawable()).start();
        }
    }
}
