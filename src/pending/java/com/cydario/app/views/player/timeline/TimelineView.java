/*
 * Builds the player timeline from an inflated layout and joins two sides: a TimelineController
 * created with this view, whose progress, duration and bling callbacks update the time labels and
 * seek bar, and the seek bar, whose touch callbacks this view handles itself. A press enters a
 * seeking state that shows the cancel button and preview time and puts blingFeed in feed mode.
 * While seeking, playback progress no longer moves the thumb, and a release asks controller.player
 * to seek before leaving that state. blingFeed must be supplied through setBlingFeed before any
 * touch, because the seek callbacks use it without a null check.
 */
package com.cydario.app.views.player.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.util.ColorUtils;
import com.cydario.app.util.TimeFormat;
import com.cydario.app.views.player.BlingFeed;
import com.cydario.nativeapp.R;
import com.cydario.player.model.Bling;

public class TimelineView extends RelativeLayout implements TimelineSeekBar.SeekListener, TimelineController.ProgressListener {

    public TimelineController controller;

    @BindView(R.id.timelineCancelButton)
    public ImageView timelineCancelButton;

    @BindView(R.id.seekTimeTextView)
    public TextView previewSeekTimeTextView;
    private double duration;

    @BindView(R.id.timelineSeekBar)
    public TimelineSeekBar timelineSeekBar;
    @BindView(R.id.progressTextView)
    TextView progressTextView;
    @BindView(R.id.durationTextView)
    TextView timeLeftTextView;
    /**
     * True from onPress to onRelease.
     */
    private boolean seeking = false;
    public BlingFeed blingFeed;

    public TimelineView(Context context) {
        super(context);
        initView(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void addSeekListener(TimelineSeekBar.SeekListener listener) {
        timelineSeekBar.listeners.add(listener);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_timeline, this);
        // Fills the @BindView fields; they are non-null only after this, so anything that touches
        // them must come later.
        ButterKnife.bind(this);
        controller = new TimelineController(this);
        timelineCancelButton.setVisibility(View.GONE);
        previewSeekTimeTextView.setVisibility(View.INVISIBLE);
        addSeekListener(this);
    }

    public double getProgress() {
        return timelineSeekBar.getProgress();
    }

    @Override
    public final void onProgressChanged(double when, double percent) {
        progressTextView.setText(TimeFormat.formatTime((int) when));
        // Playback updates still refresh the labels while the user drags, but leave the thumb
        // where the finger put it.
        if (!seeking) {
            timelineSeekBar.setProgressInPercent(percent);
        }

        // For example duration 300 and when 120 leave 180 seconds remaining.
        double remaining = duration - when;
        timeLeftTextView.setText(TimeFormat.formatRemaining(remaining));
    }


    @Override
    public void setDuration(double duration) {
        this.duration = duration;
        timelineSeekBar.setDuration(duration);
    }

    @Override
    public final void onBlingAdded(Bling bling) {
        timelineSeekBar.addMarker(bling);
    }

    @Override
    public final void onBlingUpdated(Bling bling) {
        TimelineSeekBar seekBar = this.timelineSeekBar;
        // Blings without a marker are ignored; the position is recomputed the same way addMarker
        // computes it.
        TimelineMarker marker = seekBar.markersById.get(bling.getId());
        if (marker != null) {
            double percent = bling.getStart() / seekBar.duration;
            marker.updatePosition((float) (seekBar.width * percent), percent);
        }
    }

    @Override
    public final void onPress(double when) {
        seeking = true;
        previewSeekTimeTextView.setText(TimeFormat.formatTime(when));
        timelineCancelButton.setVisibility(View.VISIBLE);
        previewSeekTimeTextView.setVisibility(View.VISIBLE);
        blingFeed.setFeedMode(true);
    }

    @Override
    public final void onRelease(TimelineSeekBar bar, Bling bling) {
        TimelineController controller = this.controller;
        // The labels are updated only when the seek reports success; the seeking state and
        // visibility are reset either way.
        if (controller.player.seek(bar.getProgress())) {
            double progress = bar.getProgress();
            progressTextView.setText(TimeFormat.formatTime(progress));
            double remaining = duration - progress;
            timeLeftTextView.setText(TimeFormat.formatRemaining(remaining));
        }
        seeking = false;
        timelineCancelButton.setVisibility(View.GONE);
        previewSeekTimeTextView.setVisibility(View.GONE);
        blingFeed.scrollToItem(bling);
        blingFeed.setFeedMode(false);
    }

    @Override
    public final void onDrag(double when, Bling bling, float x, float y) {
        ImageView button = timelineCancelButton;
        float left = button.getX();
        float right = button.getWidth()+left;
        float top = button.getY();
        float bottom = button.getHeight()+top;
        // Checks the touch point against the cancel button's bounds, taken from its getX/getY and
        // size.
        boolean insideButton = (x > left && x < right && y > top && y < bottom);

        if(insideButton){
            previewSeekTimeTextView.setVisibility(View.INVISIBLE);
            // Restores the fraction saved on touch down, so a release while still inside the
            // button seeks back to the starting point.
            timelineSeekBar.setProgressInPercent(timelineSeekBar.progressBeforeTouch);

        } else {
            previewSeekTimeTextView.setVisibility(View.VISIBLE);
            previewSeekTimeTextView.setText(TimeFormat.formatTime(when));
            blingFeed.scrollToItem(bling);
            float width = previewSeekTimeTextView.getWidth();
            // Centres the preview label on the touch, shifted by the seek bar's left margin and
            // clamped to this view; a 100-pixel label at x 20 with a 16-pixel margin gives -14,
            // clamped to 0.
            float textX = x - (width / 2) + getResources().getDimension(R.dimen.timeline_seekbar_margin_left);
            if (textX < 0)
                textX = 0;
            else if (textX > getWidth() - width)
                textX = getWidth() - width;

            previewSeekTimeTextView.setX(textX);
            TextView tv = previewSeekTimeTextView;
            Resources res = getResources();
            // Picks the gradient colour under the finger, assuming three colours at 0, 0.5 and 1
            // as in the seek bar's shader: position 0.75 gives the colour midway between colors[1]
            // and colors[2]. Positions outside 0 to 1 keep the fallback red.
            float position = x / (float) getWidth();
            int[] colors = res.getIntArray(R.array.timeline_colors);
            int color = 0xffff0000;
            // Interpolate between the gradient colours at the touch position
            if (position >= 0 && position < 0.5f) {
                color = ColorUtils.interpolate(colors[0], colors[1], (position - 0) / 0.5f);
            } else if (position >= 0.5 && position <= 1) {
                color = ColorUtils.interpolate(colors[1], colors[2], (position - 0.5f) / 0.5f);
            }
            tv.setTextColor(color);
        }
    }

    public void setBlingFeed(BlingFeed blingFeed) {
        this.blingFeed = blingFeed;
    }
}
