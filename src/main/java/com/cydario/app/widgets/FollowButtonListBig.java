/*
 * A material button whose text switches between a follow label and a following label, each
 * prefixed by a symbol string, with the current choice recorded in a public field.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.cydario.nativeapp.R;
import com.google.android.material.button.MaterialButton;

public class FollowButtonListBig extends MaterialButton {

    /**
     * The field is changed only through setFollowing, and no label is set until that method is
     * first called.
     */
    public boolean following;

    public FollowButtonListBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFollowing(boolean following) {
        this.following = following;

        if (following) {
            // For example, true gives the check-mark string, a space, and then the following
            // string.
            setText(String.format("%s %s", getResources().getString(R.string.check_mark),
                    getResources().getString(R.string.following)));
        } else {
            setText(String.format("%s %s", getResources().getString(R.string.plus_sign),
                    getResources().getString(R.string.follow)));
        }
    }

}
