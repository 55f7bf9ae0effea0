package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydario.nativeapp.R;

/**
 * A title row placed as the header of a list (the similar shows of a show page).
 */
public class RecyclerViewTitle extends FrameLayout {
    public TextView titleView;

    public RecyclerViewTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.title);
    }
}
