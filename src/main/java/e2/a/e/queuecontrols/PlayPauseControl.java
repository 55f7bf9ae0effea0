/*
 * Base play/pause button that stacks a play image on top of a spinning stall image; subclasses
 * supply the drawables. setState turns player state ordinals into setStalled and setPlaying calls.
 * setPlaying swaps the play image between play and pause art, and setStalled hides it while the
 * spinner shows. Click listeners are wrapped so that taps are ignored during a stall.
 */
package e2.a.e.queuecontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.playerapi.player.EpisodePlaystate;

public abstract class PlayPauseControl extends RelativeLayout {
    public ImageView playImage;
    public StalledImageView stalledView;
    public boolean playing;
    /**
     * True by default. While it is false, setStalled does nothing and the spinner and play image
     * keep their current visibility.
     */
    public boolean enabled = true;

    public PlayPauseControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -2 is WRAP_CONTENT for both width and height, and both children share these params.
        LayoutParams layoutParam = new LayoutParams(-2, -2);
        this.playing = false;
        this.stalledView = new StalledImageView(context);
        // The abstract resource getters are called from this constructor, before subclass fields
        // are initialised, so implementations must not depend on their own instance fields.
        this.stalledView.setImageResource(this.getStalledButtonResource());
        // The stall spinner starts INVISIBLE and not rotating.
        this.stalledView.setStalled(false);
        this.addView(this.stalledView, layoutParam);
        this.playImage = new ImageView(context);
        this.playImage.setImageResource(this.getPlayButtonResource());
        // Added after the stall view, so the play image draws on top of it.
        this.addView(this.playImage, layoutParam);
    }

    public abstract int getLockedResource();

    public abstract int getPlayButtonResource();

    public abstract int getPauseButtonResource();

    public abstract int getStalledButtonResource();

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Every listener passed in is wrapped, so it only hears clicks made while the stall view
        // is not stalled.
        GuardedClickListener wrappedListener = new GuardedClickListener(this, listener);
        super.setOnClickListener((OnClickListener)wrappedListener);
    }

    /**
     * The image resource is set on every call, even when the value has not changed.
     */
    public void setPlaying(boolean newPlaying) {
        this.playing = newPlaying;
        if (this.playing) {
            this.playImage.setImageResource(this.getPauseButtonResource());
        } else {
            this.playImage.setImageResource(this.getPlayButtonResource());
        }

    }

    /**
     * When stalled, the spinner shows and the play image turns INVISIBLE, keeping its layout
     * space; when not stalled, the reverse happens.
     */
    public void setStalled(boolean stalled) {
        if (this.enabled) {
            this.stalledView.setStalled(stalled);
            if (stalled) {
                this.playImage.setVisibility(View.INVISIBLE);
            } else {
                this.playImage.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setState(EpisodePlaystate.PlaystateType state) {
        if (state != null) {
            // The branches key on the enum's ordinal, so reordering PlaystateType constants
            // changes which branch runs. Other ordinals, like null, leave the control unchanged.
            switch (state.ordinal()) {
                // Ordinal 2 clears both the stall and the playing look, while ordinal 7 only
                // clears the stall and keeps the current play image.
                case 2:
                    this.setStalled(false);
                    this.setPlaying(false);
                    break;
                case 7:
                    this.setStalled(false);
                    break;
                case 4:
                    // Ordinals 4 and 5 change the image only when the playing flag differs from
                    // the target state.
                    if (!this.playing) {
                        this.setPlaying(true);
                    }
                    break;
                case 5:
                    if (this.playing) {
                        this.setPlaying(false);
                    }
                    break;
                // Ordinal 6 shows the spinner and hides the play image, provided enabled is true.
                case 6:
                    this.setStalled(true);
            }
        }

    }
}
