/*
 * Close-button handler for the suggested shows screen. It records a screen event with the PARTIAL
 * listen status, then sets the activity result to 999 and finishes the activity.
 */
package app.ui.listeners;

import android.view.View;

import java.util.Objects;

import app.preferences.ListenStatus;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final SuggestedShowsFragment activity;

    public CloseActivityClickListener(SuggestedShowsFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SuggestedShowsFragment activity_ = this.activity;
        Objects.requireNonNull(activity_);
        activity_.trackScreenEvent(ListenStatus.PARTIAL);
        activity_.activity.setResult(999);
        activity_.activity.finish();
    }
}
