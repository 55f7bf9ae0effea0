/*
 * The image is read once from XML attributes in readAttributes and cached as a bitmap with its
 * full source bounds. onDraw then shifts the normal text drawing right by half the combined gaps
 * and paints the bitmap left of the text in the same shifted canvas. The one-argument constructor
 * reads no attributes, so such a button draws only its text.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cydario.app.resources.Styleables;

/**
 * A button where the drawable and text is kept centered together, so that the drawable on the
 * left side of the text and the text seem as one element horizontally aligned in the center.
 *
 * The TextView is drawn with a horizontal offset and the drawable is drawn afterwards.
 */
public class CenteredDrawableTextButton extends AppCompatButton {
    private int drawableSize;
    private int textPadding;
    private int drawablePadding;
    private int drawableMargin;
    private Paint paint;
    private Bitmap bitmap;
    private Rect bitmapBounds;
    private Rect drawRect = new Rect();

    public CenteredDrawableTextButton(Context context) {
        super(context);
    }

    public CenteredDrawableTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CenteredDrawableTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the three gaps, so the text moves right by half the space the image side takes;
        // margin 8, text padding 4 and drawable padding 8 give an offset of 10.
        final int xOffset = (drawableMargin + textPadding + drawablePadding) / 2;
        canvas.save();
        canvas.translate(xOffset, 0);
        super.onDraw(canvas);

        if (bitmap != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // Left edge of the image in the shifted canvas: the centre, minus half the text width,
            // minus all three gaps. Width 300, text width 100 and gaps totalling 20 give 80, which
            // lands at 90 on screen after the offset of 10.
            int xPos = (int) (getWidth() / 2.0f - textWidth / 2.0f - drawableMargin - textPadding - drawablePadding);
            // Centres the image vertically: height 48 and drawableSize 24 give 12.
            int yPos = (getHeight() / 2) - (drawableSize / 2);

            drawRect.set(xPos, yPos, xPos + drawableSize, yPos + drawableSize);
            canvas.drawBitmap(bitmap, bitmapBounds, drawRect, paint);
        }

        // Undoes the translation so the canvas goes back to the caller unshifted.
        canvas.restore();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.CenteredDrawableTextButton);

        // Only attributes present in the XML are visited, so those left out keep the field default
        // of 0. Indices other than the five handled here are ignored.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int attr = attributes.getIndex(i);
            // Indices into the CenteredDrawableTextButton styleable
            switch (attr) {
                case 0:
                    drawableSize = attributes.getDimensionPixelSize(attr, 0);
                    break;
                case 6:
                    drawableMargin = attributes.getDimensionPixelSize(attr, 0);
                    break;
                case 3:
                    drawablePadding = attributes.getDimensionPixelSize(attr, 0);
                    break;
                case 2:
                    textPadding = attributes.getDimensionPixelSize(attr, 0);
                    break;
                case 5:
                    Drawable drawable = attributes.getDrawable(attr);
                    if (drawable instanceof BitmapDrawable)
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    else {
                        // A non-bitmap drawable is rendered once, at its intrinsic size, into an
                        // ARGB_8888 bitmap, so onDraw handles every image the same way.
                        bitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                    break;
            }
        }

        // The TypedArray must be recycled after use; every value needed has been copied out by
        // this point.
        attributes.recycle();
        // The paint and full-bitmap source rectangle are created only when a bitmap was read,
        // which matches the bitmap null check in onDraw.
        if (bitmap != null) {
            paint = new Paint();
            bitmapBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
