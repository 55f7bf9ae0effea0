/*
 * Shows the playback position as elapsed and remaining time labels around a TimelineSeekBar that
 * carries one marker per bling. initView inflates the layout, creates a TimelinePresenter with
 * this view as its TimelineCallback, and registers the view as a listener of its own seek bar. The
 * callback methods (updateProgress, setDuration and the bling methods) feed the labels and
 * markers. The seek bar's onSeekPosition, onSeekDrag and onSeekRelease share the seeking flag, so
 * progress updates leave the bar alone during a gesture. blingFeed must be set through
 * setBlingFeed before any seek callback or getBlingFeed runs, or those calls throw.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.player.model.Bling;
import com.cydario.playerphone.R;
import com.cydario.playerphone.presenter.TimelinePresenter;
import com.cydario.playerphone.utils.ColorUtils;
import com.cydario.playerphone2.utils.TimeFormatter;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player timeline showing the elapsed and remaining time and a seek bar with bling markers
 */
public final class TimelineView extends RelativeLayout implements TimelinePresenter.TimelineCallback,
        TimelineSeekBar.TimelineListener {

    /**
     * Holds no state; its constructor ignores the byte argument.
     */
    public static final Companion companion = new Companion((byte) 0);

    private static final String TAG = TimelineView.class.getSimpleName();

    /**
     * The lateinit Timeline presenter
     */
    public TimelinePresenter timelinePresenter;

    /**
     * The blingfeed, which displays the current bling
     */
    public BlingFeed blingFeed;

    /**
     * The last value passed to setDuration, kept to compute the remaining-time label.
     */
    private double duration;

    /**
     * Created lazily; it maps view ids to the views found for them by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Flag the view if the user is seeking
     */
    private boolean seeking;

    /**
     * Looks a child up once and returns the cached view afterwards. A null result is stored as
     * well, but a stored null reads as a miss, so ids that are not in the layout are searched
     * again on every call.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * Update methods of the timeline
     */
    @Override
    public void updateProgress(double position, double percent) {
        // The Intrinsics check throws if progressTextView is not in the inflated layout.
        CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.progressTextView);
        Intrinsics.checkExpressionValueIsNotNull(cydarioTextView, "progressTextView");
        // The position is truncated to an int for the elapsed label here, while the seek handlers
        // pass the double unchanged.
        cydarioTextView.setText(TimeFormatter.formatTime((int) position));
        // During a drag the labels still refresh, but the thumb is not moved away from the user's
        // finger.
        if (!this.seeking) {
            ((TimelineSeekBar) findCachedView(R.id.timelineSeekBar)).setProgressInPercent(percent);
        }
        // Example: duration 300 and position 120 give 180 for the remaining label. A position past
        // the duration gives a negative value.
        double remaining = this.duration - position;
        CydarioTextView durationText = (CydarioTextView) findCachedView(R.id.durationTextView);
        Intrinsics.checkExpressionValueIsNotNull(durationText, "durationTextView");
        durationText.setText(TimeFormatter.formatRemaining(remaining));
    }

    @Override
    public void setDuration(double d) {
        // Kept here for the remaining-time math and forwarded to the seek bar, whose duration
        // addBling and updateBling divide by.
        this.duration = d;
        ((TimelineSeekBar) findCachedView(R.id.timelineSeekBar)).setDuration(d);
    }

    @Override
    public void addBling(Bling bling) {
        Intrinsics.checkParameterIsNotNull(bling, "bling");
        TimelineSeekBar timelineSeekBar = (TimelineSeekBar) findCachedView(R.id.timelineSeekBar);
        // The marker's x is the bling's start as a fraction of the seek bar's duration, times the
        // bar's width. Example: start 30, duration 120 and width 800 give a fraction of 0.25 and
        // an x of 200. A zero duration makes the fraction infinite or NaN.
        double start = bling.getStart() / timelineSeekBar.duration;
        float width = (float) (timelineSeekBar.width * start);
        BlingMarker blingMarker = new BlingMarker(timelineSeekBar.getContext(), bling, width, start);
        // Stored by bling id so updateBling can find it, and also appended to markerList. Adding
        // the same bling twice appends a second list entry.
        timelineSeekBar.markers.put(bling.getId(), blingMarker);
        timelineSeekBar.markerList.add(blingMarker);
    }

    @Override
    public void updateBling(Bling bling) {
        Intrinsics.checkParameterIsNotNull(bling, "bling");
        TimelineSeekBar timelineSeekBar = (TimelineSeekBar) findCachedView(R.id.timelineSeekBar);
        BlingMarker blingMarker = timelineSeekBar.markers.get(bling.getId());
        // Blings that were never added are ignored. Known ones are moved using the same
        // fraction-times-width placement as addBling.
        if (blingMarker != null) {
            double start = bling.getStart() / timelineSeekBar.duration;
            blingMarker.setPosition((float) (timelineSeekBar.width * start), start);
        }
    }

    @Override
    public void removeBling(Bling bling) {
        Intrinsics.checkParameterIsNotNull(bling, "bling");
    }

    /**
     * The TimelineSeekBar callback to indicate a  user is trying to seek the position
     */
    @Override
    public void onSeekPosition(TimelineSeekBar timelineSeekBar, double position, Bling bling) {
        Intrinsics.checkParameterIsNotNull(timelineSeekBar, "seekBar");
        Intrinsics.checkParameterIsNotNull(bling, "activeBling");
        // Set first, so updateProgress stops moving the bar for the rest of the gesture; only
        // onSeekRelease clears it.
        this.seeking = true;
        CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(cydarioTextView, "seekTimeTextView");
        // Unlike updateProgress, the double position is formatted without truncation.
        cydarioTextView.setText(TimeFormatter.formatTime(position));
        // The cancel button and the seek time label are shown only while a gesture lasts;
        // onSeekRelease hides both again.
        ImageView imageView = (ImageView) findCachedView(R.id.timelineCancelButton);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "timelineCancelButton");
        imageView.setVisibility(View.VISIBLE);
        CydarioTextView seekTimeText = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(seekTimeText, "seekTimeTextView");
        seekTimeText.setVisibility(View.VISIBLE);
        BlingFeed blingFeed = this.blingFeed;
        // Like every seek callback, this throws if setBlingFeed was never called.
        if (blingFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blingFeed");
        }
        // Feed zoom is enabled for the gesture and disabled again in onSeekRelease.
        blingFeed.setZoomEnabled(true);
    }

    /**
     * The TimelineSeekBar callback seeking is ended, seek the real player.
     */
    @Override
    public void onSeekRelease(TimelineSeekBar timelineSeekBar, Bling bling) {
        Intrinsics.checkParameterIsNotNull(timelineSeekBar, "seekBar");
        Intrinsics.checkParameterIsNotNull(bling, "activeBling");
        TimelinePresenter presenter = this.timelinePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timelinePresenter");
        }
        // The labels are rewritten only when the player accepts the seek. Whether it does or not,
        // the gesture state below is reset.
        if (presenter.player.seek(timelineSeekBar.getProgress())) {
            double progress = timelineSeekBar.getProgress();
            CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.progressTextView);
            Intrinsics.checkExpressionValueIsNotNull(cydarioTextView, "progressTextView");
            cydarioTextView.setText(TimeFormatter.formatTime(progress));
            double remaining = this.duration - progress;
            CydarioTextView durationText = (CydarioTextView) findCachedView(R.id.durationTextView);
            Intrinsics.checkExpressionValueIsNotNull(durationText, "durationTextView");
            durationText.setText(TimeFormatter.formatRemaining(remaining));
        }
        // Cleared before the controls are hidden, so the next progress update moves the bar again.
        this.seeking = false;
        ImageView imageView = (ImageView) findCachedView(R.id.timelineCancelButton);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "timelineCancelButton");
        imageView.setVisibility(View.GONE);
        CydarioTextView seekTimeText = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(seekTimeText, "seekTimeTextView");
        seekTimeText.setVisibility(View.GONE);
        BlingFeed selectedFeed = this.blingFeed;
        if (selectedFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blingFeed");
        }
        // The bling passed with the release is selected in the feed, as it is on each drag step.
        selectedFeed.onBlingSelected(bling);
        BlingFeed blingFeed = this.blingFeed;
        if (blingFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blingFeed");
        }
        blingFeed.setZoomEnabled(false);
    }

    /**
     * The TimelineSeekBar callback while the user drags; the seek time is hidden while the touch is over
     * the cancel button, otherwise it follows the touch and is colored by its position
     */
    @Override
    public void onSeekDrag(TimelineSeekBar timelineSeekBar, double position, Bling bling, float touchX,
                           float touchY) {
        Intrinsics.checkParameterIsNotNull(timelineSeekBar, "seekBar");
        Intrinsics.checkParameterIsNotNull(bling, "activeBling");
        ImageView imageView = (ImageView) findCachedView(R.id.timelineCancelButton);
        float x = imageView.getX();
        float width = (float) imageView.getWidth();
        float y = imageView.getY();
        // Hit test against the cancel button's bounds, excluding the edges. A touch over the
        // button hides the seek time and returns early, so the label is not moved and no bling is
        // selected.
        if (touchX > x && touchX < x + width && touchY > y && touchY < y + ((float) imageView.getHeight())) {
            CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
            Intrinsics.checkExpressionValueIsNotNull(cydarioTextView, "seekTimeTextView");
            cydarioTextView.setVisibility(4);
            return;
        }
        CydarioTextView shownSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(shownSeekTime, "seekTimeTextView");
        shownSeekTime.setVisibility(View.VISIBLE);
        CydarioTextView seekTimeText = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(seekTimeText, "seekTimeTextView");
        seekTimeText.setText(TimeFormatter.formatTime(position));
        BlingFeed blingFeed = this.blingFeed;
        if (blingFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blingFeed");
        }
        // Each drag step outside the button selects the bling passed with the drag in the feed.
        blingFeed.onBlingSelected(bling);
        CydarioTextView measuredSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(measuredSeekTime, "seekTimeTextView");
        // Centers the label on the touch, shifts it by the seek bar's left margin, then clamps it
        // to the view. Example: touch 20, label width 100 and margin 16 give 20 − 50 + 16 = −14,
        // which is clamped to 0.
        float centeredX = touchX - (((float) measuredSeekTime.getWidth()) / 2.0f);
        Resources resources = getResources();
        float seekTimeX = centeredX + resources.getDimension(R.dimen.timeline_seekbar_margin_left);
        if (seekTimeX < 0.0f) {
            seekTimeX = 0.0f;
        } else {
            int viewWidth = getWidth();
            CydarioTextView boundsSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
            Intrinsics.checkExpressionValueIsNotNull(boundsSeekTime, "seekTimeTextView");
            // The right-edge clamp keeps the whole label within the view's width.
            if (seekTimeX > ((float) (viewWidth - boundsSeekTime.getWidth()))) {
                int maxWidth = getWidth();
                CydarioTextView clampedSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
                Intrinsics.checkExpressionValueIsNotNull(clampedSeekTime, "seekTimeTextView");
                seekTimeX = (float) (maxWidth - clampedSeekTime.getWidth());
            }
        }
        CydarioTextView placedSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(placedSeekTime, "seekTimeTextView");
        placedSeekTime.setX(seekTimeX);
        CydarioTextView coloredSeekTime = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Resources colorResources = getResources();
        // The color follows the touch's horizontal fraction across the first three timeline_colors
        // entries. From 0 to 0.5 it blends the first into the second, and from 0.5 to 1 the second
        // into the third; a fraction of 0.25 gives a half blend of the first two. A fraction
        // outside 0 to 1 keeps the fixed fallback color.
        float fraction = touchX / ((float) getWidth());
        int[] intArray = colorResources.getIntArray(R.array.timeline_colors);
        int color = -65536;
        if (fraction >= 0.0f && fraction < 0.5f) {
            color = ColorUtils.interpolate(intArray[0], intArray[1], (fraction - 0.0f) / 0.5f);
        } else if (fraction >= 0.5d && fraction <= 1.0f) {
            color = ColorUtils.interpolate(intArray[1], intArray[2], (fraction - 0.5f) / 0.5f);
        }
        coloredSeekTime.setTextColor(color);
    }

    /**
     * Forwards to the seek bar; initView uses it to register this view.
     */
    public final void addSeekListener(TimelineSeekBar.TimelineListener timelineListener) {
        Intrinsics.checkParameterIsNotNull(timelineListener, "listener");
        ((TimelineSeekBar) findCachedView(R.id.timelineSeekBar)).addSeekListener(timelineListener);
    }

    /**
     * Clears only the seek bar's markers; the duration and labels keep their current values.
     */
    public final void reset() {
        ((TimelineSeekBar) findCachedView(R.id.timelineSeekBar)).clearMarkers();
    }

    /**
     * Throws if setBlingFeed has not been called yet.
     */
    public final BlingFeed getBlingFeed() {
        BlingFeed blingFeed = this.blingFeed;
        if (blingFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blingFeed");
        }
        return blingFeed;
    }

    public final void setBlingFeed(BlingFeed blingFeed) {
        Intrinsics.checkParameterIsNotNull(blingFeed, "<set-?>");
        this.blingFeed = blingFeed;
    }

    /**
     * Reads the position straight from the seek bar, so during a drag it reflects the thumb rather
     * than the player.
     */
    public final double getProgress() {
        TimelineSeekBar timelineSeekBar = (TimelineSeekBar) findCachedView(R.id.timelineSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(timelineSeekBar, "timelineSeekBar");
        return timelineSeekBar.getProgress();
    }

    private void initView(Context context) {
        // Inflating must come first, because every findCachedView call below looks up children of
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.player_timeline, this);
        // Created here, so timelinePresenter is set from construction on.
        this.timelinePresenter = new TimelinePresenter((TimelinePresenter.TimelineCallback) this);
        ImageView imageView = (ImageView) findCachedView(R.id.timelineCancelButton);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "timelineCancelButton");
        imageView.setVisibility(View.GONE);
        CydarioTextView cydarioTextView = (CydarioTextView) findCachedView(R.id.seekTimeTextView);
        Intrinsics.checkExpressionValueIsNotNull(cydarioTextView, "seekTimeTextView");
        // The seek time label starts invisible and the cancel button starts gone; onSeekPosition
        // shows both.
        cydarioTextView.setVisibility(View.INVISIBLE);
        addSeekListener((TimelineSeekBar.TimelineListener) this);
    }

    public TimelineView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context);
    }

    /**
     * Both the context and the attribute set must be non-null, or the checks throw.
     */
    public TimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        initView(context);
    }

    public TimelineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        initView(context);
    }

    public static final class Companion {

        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
