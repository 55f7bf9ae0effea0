/*
 * Draws a timeline bar: a full-width track, a gradient progress portion, rectangles for markers
 * and a bitmap thumb at the current position. The position is kept both as progressPercent (0 to
 * 1, or -1 before it is first set) and as progressX in pixels, and getProgress turns it into a
 * time by multiplying by duration. Markers live in a map, which draw uses, and in a list, which is
 * used to find the marker under a position and to compute marker ends. Touches move the thumb and
 * notify listeners with the marker under the position, but only while an ad view is set and not
 * showing ad info.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydario.player.model.Bling2;
import com.cydario.playerapi.util.Logger;
import com.cydario.playerphone.R2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class TimelineSeekBar extends View implements View.OnTouchListener {
    private static final String TAG = TimelineSeekBar.class.getSimpleName();
    /**
     * -1 means no position has been set yet; onLayout reapplies the percent only when it is not
     * -1.
     */
    private double progressPercent = -1;
    /**
     * Width of the View.
     */
    int width;
    /**
     * progressX starts at -1 and becomes width times percent; halfHeight is half the bar's
     * thickness, and the marker offset and half width are half of the thumb bitmap's height and
     * width.
     */
    private float progressX, halfHeight, markerOffsetY, markerHalfWidth;
    private Paint progressPaint, totalPaint, markerPaint;
    /**
     * Duplicates are allowed; a listener added twice is notified twice.
     */
    private ArrayList<TimelineListener> listeners;

    /**
     * Touches only seek while an ad view is set and not showing its ad info.
     */
    private AdView adView;

    public interface TimelineListener {
        void onSeekPosition(TimelineSeekBar source, double position, Bling2 btr);

        void onSeekDrag(TimelineSeekBar source, double position, Bling2 btr, float screenX, float screenY);

        void onSeekRelease(TimelineSeekBar source, Bling2 btr);
    }

    public final void addListener(TimelineListener listener) {
        this.listeners.add(listener);
    }

    /**
     * The map holds the markers that draw paints, and the list holds those findMarker searches and
     * updateMarkerBounds adjusts; clearMarkers empties both.
     */
    HashMap<String, BlingMarker> markers;
    ArrayList<BlingMarker> markerList;
    private Bitmap progressMarkerBitmap;
    /**
     * Percent recorded when a touch starts.
     */
    private double savedPercent;

    double duration;

    /**
     * Cached result of the last lookup, checked first so repeated lookups near the same position
     * skip the scan.
     */
    BlingMarker activeMarker;

    public TimelineSeekBar(Context context) {
        super(context);
        init();
    }

    public TimelineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Resources res = getResources();
        this.listeners = new ArrayList<>();
        this.progressPaint = new Paint();
        this.progressPaint.setColor(res.getColor(R2.Color.timeline_progress));

        this.totalPaint = new Paint();
        this.totalPaint.setColor(res.getColor(R2.Color.timeline_total));

        this.markerPaint = new Paint();
        this.markerPaint.setStyle(Paint.Style.FILL);
        this.markerPaint.setColor(res.getColor(R2.Color.timeline_bling_marker));

        this.markers = new HashMap<>();
        this.markerList = new ArrayList<>();

        this.halfHeight = res.getDimension(R2.Dimen.timeline_seekbar_half_height);
        progressMarkerBitmap = BitmapFactory.decodeResource(res, R2.Drawable2.timeline_progress_marker);
        // Thumb offsets come from the bitmap size; a 20 by 30 pixel bitmap gives a half width of
        // 10 and a vertical offset of 15.
        markerOffsetY = progressMarkerBitmap.getHeight() / 2.0F;
        markerHalfWidth = progressMarkerBitmap.getWidth() / 2.0F;

        progressX = -1;
        width = 0;
        setOnTouchListener(this);
    }

    /**
     * Sets the duration of the progress meter.
     *
     * @param duration Duration of the entire progress.
     */
    public void setDuration(double duration) {
        // Marker ends depend on duration, so they are recomputed on each change.
        this.duration = duration;
        updateMarkerBounds();
    }

    public void setProgressInPercent(double progress) {
        // Before the first layout width is 0, so progressX is 0; onLayout recomputes it once the
        // width is known.
        progressX = (float) (width * progress);
        progressPercent = progress;
        invalidate();
    }

    public double getProgress() {
        // Before any position is set the percent is -1, which would give a negative time, so the
        // result is clamped to 0.
        double progress = duration * progressPercent;
        if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    /**
     * Tries the cached marker first, then scans the list in order and caches the first marker
     * containing the position; returns null when none does.
     */
    final BlingMarker findMarker(double progress) {
        if (activeMarker != null && activeMarker.contains(progress)) {
            return activeMarker;
        }
        for (BlingMarker marker : markerList) {
            if (marker.contains(progress)) {
                activeMarker = marker;
                return activeMarker;
            }
        }
        return null;
    }

    /**
     * Walks the list backwards, ending the last marker at duration and each earlier one at the
     * next marker's start. With starts 0, 30 and 70 and a duration of 100, the ends become 30, 70
     * and 100. This only forms adjacent ranges if the list is sorted by start.
     */
    final void updateMarkerBounds() {
        BlingMarker marker;
        int lastIndex, index;
        lastIndex = markerList.size() - 1;
        for (index = lastIndex; index >= 0; --index) {
            marker = markerList.get(index);
            if (index == lastIndex) {
                marker.end = duration;
            }
            if (index > 0) {
                markerList.get(index - 1).end = marker.start;
            }
        }
        for (BlingMarker m : markerList) {
            Logger.debug(TAG, "updateTimelineMarkers: marker.start= " + m.start + " marker.end= " + m.end);
        }
    }

    @Nullable
    public Bling2 getActiveBling() {
        // Also refreshes the cached active marker as a side effect.
        activeMarker = findMarker(getProgress());
        if (activeMarker != null) {
            return activeMarker.bling;
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float centerY = canvas.getHeight() / 2.0F;
        float top = centerY - halfHeight;
        float bottom = centerY + halfHeight;

        // The full track is drawn first, then the progress portion over it from 0 to progressX.
        canvas.drawRect(0.0f, top, width, bottom, totalPaint);
        canvas.drawRect(0.0f, top, progressX, bottom, progressPaint);
        for (BlingMarker marker : markers.values()) {
            Paint p = markerPaint;
            // Markers at x 0 or less, including any not yet positioned by onLayout, are not drawn.
            if (marker.x > 0.0F) {
                canvas.drawRect(marker.x - marker.halfWidth, top, marker.x + marker.halfWidth, bottom, p);
            }
        }

        float y = centerY - markerOffsetY;
        float x = progressX - markerHalfWidth;
        // The thumb is clamped inside the canvas: with a width of 400, a half width of 10 and
        // progressX at 395, its left edge moves to 380.
        if (x < 0.0f) {
            x = 0.0f;
        } else if (progressX + markerHalfWidth >= canvas.getWidth()) {
            x = canvas.getWidth() - 2.0F * markerHalfWidth;
        }
        canvas.drawBitmap(progressMarkerBitmap, x, y, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Work runs only when the width changes, rebuilding the gradient and re-placing the
        // progress and markers from their stored percents.
        if (width != right - left) {
            width = right - left;
            int[] colors = getResources().getIntArray(R2.Array.timeline_colors);
            // LinearGradient needs one color per position, so the color array must hold exactly
            // three colors.
            float[] positions = {0, 0.5f, 1};
            LinearGradient shader = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
            progressPaint.setShader(shader);

            if (progressPercent != -1) {
                setProgressInPercent(progressPercent);
            }

            for (BlingMarker m : markers.values()) {
                m.setPosition((float) (width * m.percent), m.percent);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are consumed but ignored while there is no ad view or it is showing ad info, so
        // the bar cannot be dragged then.
        if (adView == null || adView.showAdInfo()) {
            return true;
        }
        int action = event.getAction();
        // Masking removes the pointer index bits, so the switch sees only the action type.
        action = action & MotionEvent.ACTION_MASK;
        BlingMarker marker;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A press does not move the thumb; it only reports the current position and the
                // marker under it.
                savedPercent = progressPercent;
                double progress = getProgress();
                marker = findMarker(progress);
                if (marker != null && this.listeners.size() > 0) {
                    for (TimelineListener listener : this.listeners) {
                        listener.onSeekPosition(this, progress, marker.bling);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int w = width;
                float x = event.getX();
                // The touch x is clamped to the bar, then turned into a percent: with a width of
                // 400 and x at 100 the percent is 0.25, which is 50 for a duration of 200.
                if (x < 0) {
                    x = 0;
                } else if (x > w) {
                    x = w;
                }
                progressX = x;
                invalidate();
                progressPercent = progressX / width;
                double progress = getProgress();
                marker = findMarker(progress);
                if (marker != null && this.listeners.size() > 0) {
                    for (TimelineListener listener : this.listeners) {
                        listener.onSeekDrag(this, progress, marker.bling, progressX, event.getY());
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // On release, listeners get the marker at the final position but no new position
                // value.
                marker = findMarker(getProgress());
                // Each listener callback fires only when a marker contains the position; a drag
                // over a gap notifies no one.
                if (marker != null && this.listeners.size() > 0) {
                    for (TimelineListener listener : this.listeners) {
                        listener.onSeekRelease(this, marker.bling);
                    }
                }
                break;
            }
        }
        // Returns true for every event, so this view keeps receiving the rest of the gesture.
        return true;
    }

    public final void clearMarkers() {
        markers.clear();
        markerList.clear();
        activeMarker = null;
        invalidate();
    }

    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    /**
     * Orders markers by ascending start, with equal starts comparing as 0.
     */
    private static int compareMarkers(BlingMarker h1, BlingMarker h2) {
        if (h1.start > h2.start) {
            return 1;
        } else if (h1.start < h2.start) {
            return -1;
        }

        return 0;
    }

    Comparator<BlingMarker> markerComparator = (h1, h2) -> compareMarkers(h1, h2);
}
