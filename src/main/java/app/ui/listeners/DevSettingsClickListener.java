/*
 * Opens the rate dialog through RateDialogHelper when clicked. It passes the fragment's activity
 * as read at click time.
 */
package app.ui.listeners;

import android.view.View;

import app.core.client.content.rate.RateDialogHelper;

import com.cydario.app.fragments.DevSettingsFragment;

public final class DevSettingsClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    public DevSettingsClickListener(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateDialogHelper.show(this.fragment.getActivity());
    }
}
