/*
 * Skip handler for the category picker. It records an onboarding event and closes the host
 * activity with result code 999.
 */
package app.ui.listeners;

import android.view.View;

import analytics.events.EventTracker;
import app.preferences.ListenStatus;
import app.home.content.ContentFragment;

import java.util.Objects;

public final class SkipCategoryClickListener implements View.OnClickListener {
    public final PickCategoryFragment fragment;

    @Override
    public final void onClick(View view) {
        ContentFragment contentFragment = this.fragment;
        Objects.requireNonNull(contentFragment);
        // Records an onboarding event with both counts at 0 and the status NOT_STARTED.
        EventTracker.getInstance().trackOnboarding(0, 0, ListenStatus.NOT_STARTED);
        // The result must be set before finish so the launching screen receives 999.
        contentFragment.activity.setResult(999);
        contentFragment.activity.finish();
    }

    public SkipCategoryClickListener(PickCategoryFragment fragment) {
        this.fragment = fragment;
    }
}
