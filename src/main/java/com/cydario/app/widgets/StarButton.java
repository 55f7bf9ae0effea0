package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.nativeapp.R;

/**
 * The star of the episode page: a filled star while the episode is starred, an outline otherwise.
 */
public class StarButton extends AppCompatImageView {

    public boolean starred;

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStarred(false);
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
        setImageResource(starred ? R.drawable.ic_star_filled : R.drawable.ic_star_outline);
    }
}
