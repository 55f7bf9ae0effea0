/*
 * An image view that tints its drawable from a color state list, taken from the tintImage XML
 * attribute or passed to setColorFilter(ColorStateList). The list is resolved to one color for the
 * current drawable state and applied as a plain color filter. drawableStateChanged re-resolves it
 * when the list varies by state, so state-specific colors follow the view.
 */
package com.cydario.playerphone.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.playerphone.R;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tintList;

    /**
     * Reads no attributes, so nothing is tinted until setColorFilter(ColorStateList) is called.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView,
                defStyleAttr, 0);

        // When the attribute is absent, tintList stays null and the image is left untinted.
        tintList = attributes.getColorStateList(R.styleable.TintableImageView_tintImage);
        if (tintList != null) {
            applyTint();
        }

        attributes.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // A stateless list yields the same color for every state, so re-applying it is skipped.
        if (tintList != null && tintList.isStateful()) {
            applyTint();
        }
    }

    public void setColorFilter(ColorStateList tint) {
        tintList = tint;
        // Replaces the stored list, so later state changes use this one. A list with no entry for
        // the current state falls back to the default 0.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    private void applyTint() {
        setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }
}
