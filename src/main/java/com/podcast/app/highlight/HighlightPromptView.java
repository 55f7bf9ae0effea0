/*
 * Full-window overlay that dims everything and cuts a clear circle around a target view, then
 * draws two text lines. The target's centre and radius are measured once in the constructor, and
 * onDraw uses them. A tap anywhere on the view sets promptClicked to true, which observers of
 * getPromptClicked receive.
 */
package com.podcast.app.highlight;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import androidx.lifecycle.MutableLiveData;

/**
 * A full-window prompt that darkens the screen except for a circle around one view, with a title
 * and a message beside it. A tap anywhere reports through {@link #getPromptClicked()}.
 */
public final class HighlightPromptView extends View {
    public final Activity activity;
    public final View targetView;
    public String primaryText = "";
    public String secondaryText = "";
    public float textX;
    public float primaryTextY;
    public float secondaryTextY;
    public final float targetX;
    public final float targetY;
    public final float targetRadius;
    public final MutableLiveData<Boolean> promptClicked = new MutableLiveData<>();
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightPromptView(Activity activity, View targetView) {
        super(activity);
        this.activity = activity;
        this.targetView = targetView;
        int[] location = new int[2];
        // Measured once here: if the target is not laid out yet, its width and height are 0,
        // giving a zero radius and no visible hole. Later moves of the target are not followed.
        targetView.getLocationInWindow(location);
        targetX = location[0] + targetView.getWidth() / 2.0F;
        targetY = location[1] + targetView.getHeight() / 2.0F;
        // The radius is the larger side, not half of it. A 48x40 target gives radius 48, a circle
        // 96 across that reaches past the view.
        targetRadius = Math.max(targetView.getWidth(), targetView.getHeight());
        // CLEAR only leaves transparent pixels when drawing into this view's own software layer;
        // on a hardware canvas without a layer it paints black instead of a hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Alpha 200 of 255 makes the overlay about 78% opaque black.
        overlayPaint.setColor(Color.argb(200, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // scaledDensity follows the user's font size setting, so 22 here acts like 22sp: at
        // scaledDensity 2.0 the title is 44 px.
        float density = getResources().getDisplayMetrics().scaledDensity;
        primaryPaint.setColor(Color.WHITE);
        primaryPaint.setTextSize(22 * density);
        primaryPaint.setFakeBoldText(true);
        secondaryPaint.setColor(Color.WHITE);
        secondaryPaint.setTextSize(16 * density);
        setOnClickListener(new PromptClickListener(this));
    }

    public float getCenterX() {
        return targetX;
    }

    public float getCenterY() {
        return targetY;
    }

    public MutableLiveData<Boolean> getPromptClicked() {
        return promptClicked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: the dimming rect first, then the circle erased from it, then the text
        // on top, so the erase does not remove any text.
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        canvas.drawCircle(targetX, targetY, targetRadius, clearPaint);
        canvas.drawText(primaryText, textX, primaryTextY, primaryPaint);
        canvas.drawText(secondaryText, textX, secondaryTextY, secondaryPaint);
    }

    /**
     * Reports a tap on the prompt.
     */
    public static final class PromptClickListener implements OnClickListener {
        public final HighlightPromptView promptView;

        public PromptClickListener(HighlightPromptView promptView) {
            this.promptView = promptView;
        }

        @Override
        public void onClick(View view) {
            // onClick runs on the main thread, which setValue requires. Every tap sets TRUE again,
            // so observers are notified on each tap.
            promptView.promptClicked.setValue(Boolean.TRUE);
        }
    }
}
