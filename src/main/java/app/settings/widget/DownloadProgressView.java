/*
 * Custom view that draws a download button in four states: a bitmap for not downloaded, downloaded
 * or failed, and a bitmap plus arcs while downloading. Bitmaps are decoded on first use and cached
 * per resource id, and onMeasure sizes the view to the download bitmap. setState starts or stops
 * an alpha pulse for the downloading state, and setProgress stores a fraction and redraws the
 * filled arc. Subclasses can override the three resource getters, which the constructor calls.
 */
package app.settings.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cydario.nativeapp.R;

public class DownloadProgressView extends View {
    public Bitmap progressBitmap = null;
    public Bitmap doneBitmap = null;
    public Bitmap downloadBitmap = null;
    public Bitmap errorBitmap = null;
    /**
     * onDraw multiplies this by 340, so 0.5 sweeps 170 degrees and 1.0 stops 20 degrees short of a
     * full circle.
     */
    public float progress = 0;
    public int downloadResource;
    public int doneResource;
    public int progressResource;
    /**
     * Change it through setState so the pulse animation starts and stops along with it.
     */
    public int state = 0;
    public float strokeWidth;
    public Paint progressPaint;

    public DownloadProgressView(Context context) {
        super(context);
        // fillPaint is already set here because field initializers run right after super() and
        // before this body.
        fillPaint.setColor(getResources().getColor(R.color.cydario_yellow));
        // Two density-independent pixels in pixels plus half a pixel; at density 3.0 this gives
        // 6.5.
        strokeWidth = 2f * getContext().getResources().getDisplayMetrics().density + 0.5f;
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke is centred on its path, so insetting arcs by half the stroke keeps the outer
        // edge inside the view; a 6.5 stroke gives an inset of 3.25.
        inset = strokeWidth / 2f;

        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.cydario_yellow_dark));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // These calls run overridable methods during construction, so a subclass override runs
        // before that subclass's own fields are set.
        downloadResource = getDrawableDownloadResource();
        doneResource = getDrawableDownloadDoneResource();
        progressResource = getDrawableDownloadProgressResource();
    }

    public int getDrawableDownloadDoneResource() {
        return R.drawable.progress_done;
    }

    public int getDrawableDownloadProgressResource() {
        return R.drawable.progress_done;
    }

    public int getDrawableDownloadResource() {
        return R.drawable.progress_download;
    }

    // Decodes each known resource once and caches the bitmap
    public final Bitmap getBitmap(int resource) {
        // Ids are matched in this order, so when two getters return the same id the earlier branch
        // and its cache field are used.
        if(resource==downloadResource) {
            if (downloadBitmap == null) {
                downloadBitmap = BitmapFactory.decodeResource(getContext().getResources(), resource);
            }
            return downloadBitmap;
        } else if(resource==doneResource) {
            if (doneBitmap == null) {
                doneBitmap = BitmapFactory.decodeResource(getContext().getResources(), resource);
            }
            return doneBitmap;
        } else if(resource==progressResource) {
            if (progressBitmap == null) {
                progressBitmap = BitmapFactory.decodeResource(getContext().getResources(), resource);
            }
            return progressBitmap;
        }
        else if(resource==R.drawable.acastfont_icon_failed) {
            if (errorBitmap == null) {
                errorBitmap = BitmapFactory.decodeResource(getContext().getResources(), resource);
            }
            return errorBitmap;
        }
        // Ids outside the four known ones are not decoded and give null.
        return null;
    }

    public int getDownloadState() {
        return state;
    }

    public Paint fillPaint = new Paint();

    public float inset;

    public RectF arcBounds = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 0: not downloaded, 1: downloading, 2: downloaded, 3: failed
        switch (state) {
            case 0:
                canvas.drawBitmap(getBitmap(downloadResource), 0, 0, fillPaint);
                break;
            case 1:
                canvas.drawBitmap(getBitmap(progressResource), 0, 0, fillPaint);

                float angle = progress * 340f;
                // Bounds are set again on each draw from the measured size, which onMeasure takes
                // from the download bitmap.
                arcBounds.set(inset, inset, getMeasuredWidth() - inset, getMeasuredHeight() - inset);
                // The full circle in the darker progressPaint is the track; the fillPaint arc
                // drawn over it starts at -90, the top, and sweeps clockwise.
                canvas.drawArc(arcBounds, -90, 360, false, progressPaint);
                canvas.drawArc(arcBounds, -90, angle, false, fillPaint);
                break;
            case 2:
                canvas.drawBitmap(getBitmap(doneResource), 0, 0, fillPaint);
                arcBounds.set(inset, inset, getMeasuredWidth() - inset, getMeasuredHeight() - inset);
                // The downloaded state shows the full track circle with no filled arc on top.
                canvas.drawArc(arcBounds, -90, 360, false, progressPaint);
                break;
            case 3:
                canvas.drawBitmap(getBitmap(R.drawable.acastfont_icon_failed), 0, 0, fillPaint);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the size of the download bitmap
        Bitmap bitmap = getBitmap(downloadResource);
        if (bitmap != null) {
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the arc reflects the new value.
        invalidate();
    }

    public void setState(int newState) {
        // The pulse starts only when entering state 1 from another state, so repeated setState(1)
        // calls during a download do not restart it; any other state clears it.
        if (newState == 1) {
            if (state != 1) {
                // Fades between full and 40% opacity, 800 ms each way, reversing without end.
                AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.4F);
                alpha.setDuration(800L);
                alpha.setRepeatCount(Animation.INFINITE);
                alpha.setRepeatMode(Animation.REVERSE);
                startAnimation(alpha);
            }
        } else {
            clearAnimation();
        }
        state = newState;
        invalidate();
    }
}
