/*
 * Draws a yellow disc centered on another view, cuts a transparent hole over that view, and draws
 * optional title and subtitle text. It reports taps through the promptClicked LiveData, which
 * RevealObserver can watch to collapse the overlay. The constructor measures the anchor's global
 * visible rect only once, so the circle does not follow the anchor if it later moves. draw clips
 * to the 800px circle minus the hole before it fills.
 */
package app.onboarding.spotlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.cydario.nativeapp.R;

import kotlin.LazyKt;

import kotlin.Lazy;

import unnamed.LiveDataFactory;

@SuppressLint({"ViewConstructor"})
public final class SpotlightView extends View {
    // Supplies the promptClicked LiveData, which is built on the first getPromptClicked call.
    public final Lazy promptClickedLazy;
    public final float centerX;
    public final float centerY;
    public final AppCompatActivity activity;
    public Paint circlePaint;
    public final Path circlePath;
    public final Path holePath;
    public Paint textPaint;
    public String title;
    public float titleY;
    public float textX;
    public String subtitle;
    public float subtitleY;

    public final MutableLiveData<Boolean> getPromptClicked() {
        return (MutableLiveData<Boolean>) promptClickedLazy.getValue();
    }

    public final float getCenterX() {
        return centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    public SpotlightView(AppCompatActivity activity, View view) {
        super(activity);
        this.activity = activity;
        textPaint = new Paint();
        circlePath = new Path();
        circlePaint = new Paint();
        holePath = new Path();
        promptClickedLazy = LazyKt.lazy(LiveDataFactory.firstInstance);
        Context context = getContext();
        Resources resources = context.getResources();
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // These centers are in global screen coordinates, but draw and onTouchEvent use them as
        // this view's local coordinates, so the two only line up when the overlay sits at the
        // screen origin.
        centerX = (float) rect.centerX();
        centerY = (float) rect.centerY();
        circlePaint.setColor(resources.getColor(R.color.cydario_yellow));
        circlePath.addCircle(centerX, centerY, 800.0F, Path.Direction.CW);
        textPaint.setColor(resources.getColor(R.color.text_black));
        textPaint.setTextSize(resources.getDimension(R.dimen.text_size_xx_large));
        // The hole radius is two thirds of the anchor's height, so a 96px-tall view gives a 64px
        // hole; an anchor that has not been laid out has height 0 and gets no hole.
        holePath.addCircle(centerX, centerY, (float) view.getHeight() * 2.0F / 3.0F, Path.Direction.CW);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Clipping before drawPath confines the fill, and the text, to the 800px circle; the
        // DIFFERENCE clip then removes the hole so the anchor shows through.
        canvas.clipPath(circlePath);
        canvas.clipPath(holePath, Region.Op.DIFFERENCE);
        canvas.drawPath(circlePath, circlePaint);
        String text = title;
        if (text != null) {
            canvas.drawText(text, textX, titleY, textPaint);
        }

        text = subtitle;
        if (text != null) {
            canvas.drawText(text, textX, subtitleY, textPaint);
        }

    }

    // Touches within 100px of the target's center pass through; all others are consumed
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Squared distances avoid a square root: a touch 60px right and 80px below the center
        // gives 3600 + 6400 = 10000, which is not below 10000, so it is not a center click.
        boolean isCenterClick = Math.pow((double) (touchX - centerX), 2.0D) + Math.pow((double) (touchY - centerY), 2.0D) < Math.pow(100.0D, 2.0D);
        boolean isNotCircleClick = !isCenterClick;
        // Action 1 is ACTION_UP: a release always publishes true or false, while other actions
        // publish only center hits.
        if (event.getAction() == 1) {
            this.getPromptClicked().setValue(isCenterClick);
            return isNotCircleClick;
        } else {
            if (isCenterClick) {
                this.getPromptClicked().setValue(isCenterClick);
            }

            return isNotCircleClick;
        }
    }

}
