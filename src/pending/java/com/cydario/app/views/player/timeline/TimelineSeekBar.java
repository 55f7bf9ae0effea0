/*
 * Draws a horizontal seek track and turns touches on it into seek callbacks. A fraction of the
 * duration (percent) is the single source of progress; it is mapped to pixels through width, which
 * only onLayout sets, so anything positioned before layout is re-placed there. draw() paints a
 * full-width background bar, a gradient progress bar up to markerX, a small rectangle per marker
 * and a bitmap thumb kept inside the view. Markers live both in a list, used for time lookups and
 * range chaining in list order, and in a map keyed by bling id, used for drawing and position
 * updates. Touch handling moves the thumb and tells every SeekListener about press, drag and
 * release, but only while some marker covers the current time.
 */
package com.cydario.app.views.player.timeline;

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

import com.cydario.app.util.AppLogger;
import com.cydario.nativeapp.R;
import com.cydario.player.model.Bling;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class TimelineSeekBar extends View implements View.OnTouchListener {
    public HashMap<String, TimelineMarker> markersById;
    public ArrayList<TimelineMarker> markers;

    int width;

    private Paint progressPaint;
    private Paint totalPaint;
    private Paint blingPaint;

    private Bitmap progressMarker;

    private float halfHeight;

    private float markerHalfHeight;
    private float markerHalfWidth;
    private float markerX;

    /**
     * -1 marks "no progress set yet": onLayout skips reapplying it, and getProgress turns the
     * resulting negative time into 0.
     */
    private double percent = -1;
    double duration;
    /**
     * Called in registration order; TimelineView registers itself here through addSeekListener.
     */
    ArrayList<SeekListener> listeners;
    public TimelineMarker activeMarker;
    public Comparator<TimelineMarker> markerComparator = new Comparator<TimelineMarker>() {
        @Override
        public int compare(TimelineMarker lhs, TimelineMarker rhs) {
            return lhs.start > rhs.start ? 1 : lhs.start < rhs.start ? -1 : 0;
        }
    };

    /**
     * Fraction saved on ACTION_DOWN so a listener can put the thumb back if the drag is abandoned.
     */
    double progressBeforeTouch;

    public TimelineSeekBar(Context context) {
        super(context);
        initPaints();
    }

    public TimelineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimelineSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        Resources res = getResources();

        listeners = new ArrayList<SeekListener>();

        progressPaint = new Paint();
        progressPaint.setColor(res.getColor(R.color.timeline_progress));

        totalPaint = new Paint();
        totalPaint.setColor(res.getColor(R.color.timeline_total));

        blingPaint = new Paint();
        blingPaint.setStyle(Paint.Style.FILL);
        blingPaint.setColor(res.getColor(R.color.timeline_bling_marker));

        markersById = new HashMap<>();
        markers = new ArrayList<>();

        halfHeight = res.getDimension(R.dimen.timeline_seekbar_half_height);
        progressMarker = BitmapFactory.decodeResource(res, R.drawable.timeline_progress_marker);
        markerHalfHeight = progressMarker.getHeight() / 2f;
        markerHalfWidth = progressMarker.getWidth() / 2f;
        markerX = -1;
        width = 0;
        setOnTouchListener(this);
    }

    public void setProgressInPercent(double percent) {
        // With width 400 and percent 0.25, markerX is 100; before layout width is 0, so markerX
        // stays 0 until onLayout reapplies the saved fraction.
        markerX = (float) (width * percent);

        this.percent = percent;
        invalidate();
    }

    public void setDuration(double duration) {
        this.duration = duration;
        updateMarkerRanges();
    }

    public double getProgress() {
        // For example percent 0.5 of duration 120 gives 60 seconds, while the -1 sentinel gives
        // -120, clamped to 0.
        double ret = percent * duration;
        return (ret < 0) ? 0 : ret;
    }

    /***
     * Returns the cached active marker if it contains the given time,
     * otherwise the first marker that does (and caches it)
     ***/
    public final TimelineMarker findMarker(double when) {
        if (activeMarker != null && activeMarker.contains(when)) {
            return activeMarker;
        }

        for (TimelineMarker marker : markers) {
            if (marker.contains(when)) {
                activeMarker = marker;
                return activeMarker;
            }
        }

        return null;
    }

    // Each marker ends where the next one starts; the last one ends at the duration.
    public final void updateMarkerRanges() {
        // Walking backwards, each marker sets its predecessor's end to its own start: starts 0, 30
        // and 70 with duration 100 give ends 30, 70 and 100. An empty list skips the loop.
        for (int i = markers.size() - 1, last = i; i >= 0; --i) {
            TimelineMarker marker = markers.get(i);

            if (i == last)
                marker.end = duration;

            if (i > 0)
                markers.get(i - 1).end = marker.start;
        }

        for (TimelineMarker m : markers) {
            AppLogger.log("TimelineSeekBar", "updateTimelineMarkers: marker.start= " + m.start + " marker.end= " + m.end);
        }
    }

    public Bling getActiveBling() {
        // Overwrites the cached marker, possibly with null when no marker covers the current time.
        activeMarker = findMarker(getProgress());
        return activeMarker != null ? activeMarker.bling : null;
    }

    public final void addMarker(Bling m) {
        // The fraction uses the duration known at call time, and x uses the current width;
        // onLayout later recomputes x from the stored fraction.
        double percent = m.getStart() / duration;

        TimelineMarker marker = new TimelineMarker(getContext(), m, (float) (width * percent), percent);

        markersById.put(m.getId(), marker);
        markers.add(marker);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        float middle = canvas.getHeight() / 2f;

        float line_top = (middle - halfHeight);
        float line_bot = (middle + halfHeight);

        canvas.drawRect(0, line_top, width, line_bot, totalPaint);
        canvas.drawRect(0, line_top, markerX, line_bot, progressPaint);

        Paint paint = blingPaint;
        for (TimelineMarker marker : markersById.values()) {
            // Markers sitting at x 0, including any added before layout, are not drawn.
            if (marker.x > 0)
                canvas.drawRect(marker.x - marker.halfWidth, line_top, marker.x + marker.halfWidth, line_bot, paint);
        }

        float marker_top = middle - markerHalfHeight;

        float startX = markerX - markerHalfWidth;
        float stopX = markerX + markerHalfWidth;

        // Keeps the thumb bitmap inside the canvas: with width 400, a 20-pixel thumb and markerX
        // 395, stopX is 405, so startX becomes 380.
        if (startX < 0)
            startX = 0;
        else if (stopX >= canvas.getWidth())
            startX = canvas.getWidth() - (markerHalfWidth * 2);

        canvas.drawBitmap(progressMarker, startX, marker_top, null);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Gradient and positions are rebuilt only when the width changes, and width is r - l.
        if (width == r - l)
            return;

        width = r - l;
        int[] colors = getResources().getIntArray(R.array.timeline_colors);
        float[] positions = {0f, 0.5f, 1f};
        Shader shader = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
        progressPaint.setShader(shader);

        // Re-maps the saved fraction to the new width, since markerX was computed from the old
        // one.
        if (percent != -1)
            setProgressInPercent(percent);

        for (TimelineMarker m : markersById.values()) {
            double percent = m.percent;
            m.updatePosition((float) (width * percent), percent);
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        float x;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Only records state and notifies; the thumb does not jump to the press point
                // until the first move.
                progressBeforeTouch = percent;
                double when = getProgress();

                TimelineMarker marker = findMarker(when);
                if (marker != null && listeners.size() > 0) {
                    for (SeekListener l : listeners)
                        l.onPress(when);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // Clamps to the track, then derives the fraction: with width 400, x 450 becomes
                // 400 and percent 1, while x -10 becomes 0.
                markerX = x < 0 ? 0 : (x > width) ? width : x;

                invalidate();
                percent = markerX / width;

                when = getProgress();

                marker = findMarker(when);
                if (marker != null && listeners.size() > 0) {
                    for (SeekListener l : listeners)
                        l.onDrag(when, marker.bling, markerX, event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                marker = findMarker(getProgress());
                if (marker != null && listeners.size() > 0) {
                    for (SeekListener l : listeners)
                        l.onRelease(this, marker.bling);
                }
                break;
        }

        // Consuming every event keeps the gesture's move and up events coming to this view.
        return true;
    }

    /**
     * Receives press, drag and release of a touch on the bar; none of them fire when no marker
     * covers the current time.
     */
    public interface SeekListener {
        abstract void onPress(double when);

        abstract void onDrag(double when, Bling bling, float x, float y);

        abstract void onRelease(TimelineSeekBar view, Bling bling);
    }
}
