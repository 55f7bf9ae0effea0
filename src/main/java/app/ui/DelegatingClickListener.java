/*
 * Click listener that passes each click to the wrapped listener and ignores the click when that
 * listener is null.
 */
package app.ui;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final View.OnClickListener delegate;

    public DelegatingClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
