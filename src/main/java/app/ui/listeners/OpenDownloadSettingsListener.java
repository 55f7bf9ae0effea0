/*
 * Click handler that opens the download settings activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.app.fragments.SettingsFragment;

public final class OpenDownloadSettingsListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenDownloadSettingsListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        // Starts the activity through the fragment, using the fragment's activity as the intent's
        // context.
        settingsFragment.startActivity(new Intent(settingsFragment.activity, SettingsDownloadActivity.class));
    }
}
