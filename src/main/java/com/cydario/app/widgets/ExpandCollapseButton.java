/*
 * An arrow image button that holds an expanded flag and reports changes to one optional listener.
 * Every constructor runs init, which sets the arrow, the background and centre scaling and then
 * resets the view, so a new button starts at rotation 0 with expanded false. reset changes that
 * state without telling anyone, while collapse resets and then calls the listener.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.nativeapp.R;

public class ExpandCollapseButton extends AppCompatImageView {
    public boolean expanded;
    private StateChangedListener listener;

    public ExpandCollapseButton(Context context) {
        super(context);
        init();
    }

    public ExpandCollapseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandCollapseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setScaleType(ImageView.ScaleType.CENTER);
        setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
        setBackgroundResource(R.drawable.transparent_grey_round_selector);
        reset();
    }

    public void setOnStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    public final void collapse() {
        reset();
        notifyListener();
    }

    public final void reset() {
        setRotation(0.0F);
        this.expanded = false;
    }

    /**
     * Reads the field once into a local so the null check and the call use the same listener; with
     * none set, the change is not reported.
     */
    public final void notifyListener() {
        StateChangedListener listener = this.listener;
        if (listener != null)
            listener.onStateChanged(expanded);
    }

    public interface StateChangedListener {
        void onStateChanged(boolean expanded);
    }
}
