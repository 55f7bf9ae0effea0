/*
 * Counts taps on a settings control and reveals the fragment's synchronize-user button once the
 * count reaches seven.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;

public final class DebugUnlockClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DebugUnlockClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.selectedIndex++;
        // The counter lives on the fragment and keeps rising, so only the seventh tap triggers;
        // later taps change nothing visible.
        if (settingsFragment.selectedIndex == 7) {
            settingsFragment.synchronizeUserButton.setVisibility(View.VISIBLE);
        }
    }
}
