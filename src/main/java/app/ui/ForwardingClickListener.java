package app.ui;

import android.view.View;

/**
 * Forwards clicks to a delegate if it is not null.
 */
public final class ForwardingClickListener implements View.OnClickListener {

    /**
     * Null is allowed; the click is then silently dropped.
     */
    public final View.OnClickListener delegate;

    public ForwardingClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
