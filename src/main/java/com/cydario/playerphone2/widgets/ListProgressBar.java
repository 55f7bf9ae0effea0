/*
 * Progress view drawn as two horizontal gradients clipped at progressWidth. One is a
 * semi-transparent fill over the full height; the other is a bar barHeight thick, raised barHeight
 * above the bottom. onLayout derives progressWidth from the view width and builds both shaders.
 * setProgressInPercent recomputes the width and redraws. The progress is a fraction: width 400 at
 * 0.25 draws 100 px.
 */
package com.cydario.playerphone2.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cydario.playerphone2.R;

public class ListProgressBar extends View {

    public Paint progressPaint = new Paint();
    public Paint semiTransparentPaint = new Paint();
    public float barHeight;
    public float progressWidth;
    public double viewWidth;
    public double progressInPercent;

    public ListProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        barHeight = resources.getDimension(R.dimen.timeline_seekbar_height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, progressWidth, canvas.getHeight(), semiTransparentPaint);
        // The bar spans from height minus two bar heights to height minus one bar height.
        canvas.drawRect(0, canvas.getHeight() - barHeight - barHeight, progressWidth, canvas.getHeight() - barHeight, progressPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Shaders are rebuilt only when bounds change. Before the first layout, viewWidth is 0, so
        // any progress draws nothing.
        if(changed) {
            viewWidth = right - left;
            progressWidth = (float) (viewWidth * progressInPercent);
            Resources resources = getResources();

            // Three stops at the start, middle and end. Each colour array must hold exactly three
            // entries, or LinearGradient throws IllegalArgumentException.
            float gradient [] = {0f, 0.5f, 1f};
            LinearGradient linearGradient = new LinearGradient(0, 0, right - left, 0, resources.getIntArray(R.array.timeline_colors), gradient, Shader.TileMode.CLAMP);
            progressPaint.setShader(linearGradient);

            LinearGradient smLinearGradient = new LinearGradient(0, 0, right - left, 0, resources.getIntArray(R.array.timeline_colors_semi_transparent), gradient, Shader.TileMode.CLAMP);
            semiTransparentPaint.setShader(smLinearGradient);
        }
    }

    public void setProgressInPercent(double progressInPercent) {
        this.progressInPercent = progressInPercent;
        progressWidth = (float) (viewWidth * progressInPercent);
        invalidate();
    }
}
