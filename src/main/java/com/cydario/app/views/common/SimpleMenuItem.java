/*
 * A ConstraintLayout menu row that inflates the IconItem binding into itself, then fills its text
 * and icon from the SimpleMenuItem XML attributes.
 */
package com.cydario.app.views.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydario.app.R.styleable;

import app.ui.databinding.IconItemBinding;

public final class SimpleMenuItem extends ConstraintLayout {

    public IconItemBinding viewBindings;

    public SimpleMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int MENU_ITEM_ICON_INDEX = 0;
        final  int MENU_ITEM_STRING_INDEX = 1;

        LayoutInflater inflater = LayoutInflater.from(context);
        viewBindings = IconItemBinding.inflate(inflater, this, true);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                styleable.SimpleMenuItem);
        int drawable;
        String title;

        // The icon is read from index 0 and the title from index 1 of the SimpleMenuItem
        // styleable, so both must match its attribute order. A missing icon gives the default 0.
        drawable = attributes.getResourceId(MENU_ITEM_ICON_INDEX, 0);
        title = attributes.getString(MENU_ITEM_STRING_INDEX);
        // Both values are read before recycle, because the TypedArray must not be used after it is
        // returned.
        attributes.recycle();

        TextView textView = viewBindings.itemText;
        textView.setText(title);

        // A resource id of 0 means no icon was set. INVISIBLE hides the icon but still reserves
        // its space in the layout.
        if (drawable > 0) {
            viewBindings.itemIcon.setImageResource(drawable);
        } else {
            viewBindings.itemIcon.setVisibility(INVISIBLE);
        }
    }

}
