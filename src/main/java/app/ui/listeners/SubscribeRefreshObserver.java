/*
 * Observer that, on a true value, refreshes the suggested shows screen's empty state and redraws
 * the whole adapter; false does nothing.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class SubscribeRefreshObserver implements Observer {
    public final SuggestedShowsFragment target;

    public SubscribeRefreshObserver(SuggestedShowsFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        SuggestedShowsFragment this_ = this.target;
        boolean booleanValue = (Boolean) o;
        Objects.requireNonNull(this_);
        if (booleanValue) {
            this_.updateEmptyState();
            this_.adapter.notifyDataSetChanged();
        }
    }
}
