/*
 * Click handler that opens the licenses activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydario.app.SettingsLicensesActivity;
import com.cydario.app.fragments.SettingsFragment;

public final class OpenLicensesListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenLicensesListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        Intent intent = new Intent(settingsFragment.activity, SettingsLicensesActivity.class);
        Context context = settingsFragment.activity;
        // Started from the activity's context with no options bundle.
        context.startActivity(intent, null);
    }
}
