package com.cydario.app.resources;

import com.cydario.nativeapp.R;

/**
 * The attribute arrays that the widgets read their XML attributes with. Each array is the
 * styleable of the same name, so the indices the widgets read follow its declared order.
 */
public final class Styleables {

    public static final int[] CydarioTextView = R.styleable.CydarioTextView;
    public static final int[] CydarioIconText = R.styleable.CydarioIconText;
    public static final int[] TintableImageView = R.styleable.TintableImageView;
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int[] CenteredDrawableTextButton = R.styleable.CenteredDrawableTextButton;

    private Styleables() {
    }
}
