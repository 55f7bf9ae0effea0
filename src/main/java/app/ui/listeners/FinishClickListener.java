/*
 * Click handler that finishes the activity hosting the fragment.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.CydarioViewFragment;

public final class FinishClickListener implements View.OnClickListener {
    public final CydarioViewFragment fragment;

    public FinishClickListener(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onClick(View view) {
        // Closes the whole activity, not just the fragment.
        this.fragment.activity.finish();
    }
}
