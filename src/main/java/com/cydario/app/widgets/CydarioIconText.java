/*
 * Reads up to four styled attributes, applies them to the inflated text and icon views, and has
 * setters that change the same four properties later. Both constructors go through initialize. It
 * has no context-only constructor.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.app.resources.Styleables;
import com.cydario.nativeapp.R;

/**
 * Icon-plus-text row inflated from a layout and set up from the CydarioIconText styleable
 * attributes.
 */
public class CydarioIconText extends RelativeLayout {

    private TextView textView;
    private ImageView iconView;

    public CydarioIconText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public CydarioIconText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Attributes are read before inflation but applied after it, because the child views exist
        // only once the layout is inflated.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CydarioIconText);

        LayoutInflater.from(context).inflate(R.layout.cydario_icon_text, this);
        textView = (TextView) findViewById(R.id.textView);
        iconView = (ImageView) findViewById(R.id.imageView);

        if (a != null) {
            // attribute indices: 0 text color, 1 icon, 2 text, 3 icon alpha
            int drawableResource = a.getResourceId(1, 0);
            String text = a.getString(2);
            int textColorResource = a.getResourceId(0, 0);
            float iconAlpha = a.getFloat(3, 1f);
            a.recycle();
            // Zero is the default for both resource ids, so an unset icon or text color keeps the
            // layout's own value. A null text does the same.
            if (drawableResource != 0) iconView.setImageResource(drawableResource);
            if (text != null) textView.setText(text);
            if (textColorResource != 0) setTextColor(textColorResource);

            // Alpha is always applied. A missing attribute gives 1, fully opaque.
            iconView.setAlpha(iconAlpha);
        }

    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setIcon(int resource) {
        iconView.setImageResource(resource);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     */
    public void setTextColor(int resource) {
        textView.setTextColor(getResources().getColor(resource));
    }

    public void setIconAlpha(float alpha) {
        iconView.setAlpha(alpha);
    }

}
