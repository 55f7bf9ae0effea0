/*
 * A text view that reads a bold flag and an optional icon code point from XML attributes. It shows
 * the icon as its text and sets a light sans-serif typeface through TypefaceCache.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.typeface.TypefaceCache;
import com.cydario.app.resources.Styleables;

public class CydarioTextView extends AppCompatTextView {

    public CydarioTextView(Context context) {
        super(context);
    }

    public CydarioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    public CydarioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.CydarioTextView);
        boolean bold = false;
        int icon = 0;
        if (a != null) {
            // attribute indices: 0 bold flag, 1 icon code point
            bold = a.getBoolean(0, false);
            icon = a.getInteger(1, 0);
            a.recycle();
        }
        // The icon replaces any text the super constructor set from XML. Character.toChars gives a
        // surrogate pair for code points above 0xFFFF.
        if (icon != 0) setText(new String(Character.toChars(icon)));
        // The typeface is applied even when the attribute set has no values, using the normal
        // name.
        String name = bold ? "sans-serif-light-bold" : "sans-serif-light-normal";
        TypefaceCache.applyTypeface(getContext(), this, name);
    }

}
