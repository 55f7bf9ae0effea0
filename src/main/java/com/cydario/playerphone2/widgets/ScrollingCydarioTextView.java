package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A one-line CydarioTextView whose text scrolls sideways when it is longer than the view, as the
 * player's show and episode titles do.
 */
public class ScrollingCydarioTextView extends CydarioTextView {

    public ScrollingCydarioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // A marquee only runs in a selected view.
        setSelected(true);
    }
}
