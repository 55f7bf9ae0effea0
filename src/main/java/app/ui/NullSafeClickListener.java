/*
 * Click listener that hands each click to its delegate and does nothing when the delegate is null.
 */
package app.ui;

import android.view.View;

public final class NullSafeClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;

    public NullSafeClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
