/*
 * Draws a horizontal bar: a full-width track in one colour and, on top of it, a gradient-filled
 * portion whose width is a stored fraction of the view's width. onLayout rebuilds the gradient and
 * rescales that portion whenever the width changes, and setProgressInPercent records the fraction
 * and triggers a redraw.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cydario.nativeapp.R;

public class GradientProgressBar extends View {
	public Paint totalPaint;
	public Paint progressPaint;
	public float progressWidth;
	public int width;
    /**
     * This is treated as a fraction of the width, and -1 means nothing has been set yet, so layout
     * skips the rescale.
     */
    public double progressInPercent = -1;

	public GradientProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		Resources r = context.getResources();

		progressPaint = new Paint();
		// Once onLayout installs the gradient shader, the shader supplies this paint's colour.
		progressPaint.setColor(r.getColor(R.color.timeline_progress));
		
		totalPaint = new Paint();
		totalPaint.setColor(r.getColor(R.color.timeline_total));

		progressWidth = -1;
		width = 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final float height = canvas.getHeight();
		canvas.drawRect(0.0f, 0.0f, width, height, totalPaint);
		// The progress is drawn second, so it sits on top of the track.
		canvas.drawRect(0.0f, 0.0f, progressWidth, height, progressPaint);
	}


	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// The gradient spans 0 to the width, so it is rebuilt only when the width changes.
		if (width != right - left) {
			width = right - left;
			int[] colours = getResources().getIntArray(R.array.timeline_colors);
			// With three offsets, timeline_colors must hold exactly three colours, because
			// LinearGradient throws when the two array lengths differ.
			float[] offsets = {0.0f, 0.5f, 1.0f};
			LinearGradient progressShader = new LinearGradient(0, 0, right - left, 0, colours, offsets, Shader.TileMode.CLAMP);
			progressPaint.setShader(progressShader);

			//re-set percentage for resized view
			if (progressInPercent != -1) {
				// For example, at 0.5, a width change from 400 to 600 moves progressWidth from 200
				// to 300.
				setProgressInPercent(progressInPercent);
			}
		}
	}

	public void setProgressInPercent(double progressInPercent) {
		// Before the first layout, width is 0, so the bar stays empty until onLayout reapplies the
		// stored fraction.
		this.progressWidth = (float) (width * progressInPercent);
		this.progressInPercent = progressInPercent;
		invalidate();
	}
}
