// Stand-in for the Obleno ad SDK (not served): the base of its ad views, a FrameLayout.
package com.obleno.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by subclasses once they are built. */
    public void init() {
    }
}
