/*
 * Tints an image view's drawable with a colour filter taken from a colour state list, using the
 * colour for the current drawable state. The list comes from a styled attribute or from
 * setColorFilter. drawableStateChanged applies it again when the list depends on state.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cydario.app.resources.Styleables;

public class TintableImageView extends ImageView {

    /**
     * Null when no tint was given; the one-argument constructor reads no attributes, so it stays
     * null until setColorFilter.
     */
    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readTintAttributes(context, attrs, defStyleAttr);
    }

    private void readTintAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 0 of the styled array holds the tint; if the attribute is absent, tint stays null
        // and no filter is set.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.TintableImageView, defStyleAttr, 0);

        tint = array.getColorStateList(0);

        if (null != tint) {
            applyTint();
        }

        array.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (null != tint && tint.isStateful()) {
            applyTint();
        }
    }

    /**
     * Stores the list for later state changes and applies its colour now; the argument must not be
     * null. Colour 0 is used when the list has no entry for the current states.
     */
    public void setColorFilter(ColorStateList colorStateList) {
        this.tint = colorStateList;
        super.setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
    }

    private void applyTint() {
        setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }
}
