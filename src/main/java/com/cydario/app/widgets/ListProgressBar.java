/*
 * Fills the left part of the view, in proportion to a progress fraction, with a full-height
 * translucent gradient and a thin full-colour gradient strip. onLayout builds both gradients
 * across the whole width and turns the stored fraction into a pixel width. setProgressInPercent
 * updates that width and redraws, and onDraw paints the two rectangles.
 */
package com.cydario.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cydario.nativeapp.R;

public class ListProgressBar extends View {
    private Paint gradientPaint;
    private Paint semiTransparentPaint;

    /**
     * Pixel width of the filled part; it stays 0 until both a layout and a progress value are
     * known.
     */
    private float progressWidth;
    private double totalWidth;
    private double progressPercent;
    private float seekbarHeight;

    public ListProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public ListProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ListProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        gradientPaint = new Paint();
        semiTransparentPaint = new Paint();
        // Thickness of the strip; also used as its gap above the bottom edge.
        seekbarHeight = getResources().getDimension(R.dimen.timeline_seekbar_height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, progressWidth, canvas.getHeight(), semiTransparentPaint);
        canvas.drawRect(0, canvas.getHeight() - seekbarHeight - seekbarHeight,
                progressWidth, canvas.getHeight() - seekbarHeight, gradientPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds only when the bounds change. Both gradients span the whole width, so each
        // colour stays at the same x while the fill grows. Each colour array must hold three
        // entries to match the three stops, or LinearGradient throws.
        if (changed) {
            totalWidth = right - left;
            progressWidth = (float) (totalWidth * progressPercent);
            Resources r = getResources();
            int[] colors = r.getIntArray(R.array.timeline_colors);
            int[] semiTransparentColors = r.getIntArray(R.array.timeline_colors_semi_transparent);
            final float[] gradientDistances = new float[]{0.0f, 0.5f, 1.0f};

            LinearGradient linearGradient = new LinearGradient(
                    0.0f, 0.0f, right - left, 0.0f,
                    colors, gradientDistances, Shader.TileMode.CLAMP);

            gradientPaint.setShader(linearGradient);

            linearGradient = new LinearGradient(
                    0.0f, 0.0f, right - left, 0.0f,
                    semiTransparentColors, gradientDistances, Shader.TileMode.CLAMP);

            semiTransparentPaint.setShader(linearGradient);
        }
    }

    /**
     * Multiplies the width by the value as given, so it expects a fraction: 0.25 on a 400-pixel
     * view gives 100. Before the first layout the width stays 0, and onLayout applies the stored
     * value later.
     */
    public void setProgressInPercent(double percent) {
        this.progressPercent = percent;
        progressWidth = (float) (totalWidth * percent);
        this.invalidate();
    }
}
