/*
 * Restores the settings page title after the settings fragment's activity has popped every back
 * stack entry. It is registered as a FragmentManager back stack listener and reads the entry count
 * on each change.
 */
package app.ui.listeners;

import app.home.content.ContentFragment;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;
import androidx.fragment.app.FragmentManager;

public final class BackStackTitleListener implements FragmentManager.OnBackStackChangedListener {
    public final SettingsFragment fragment;

    public BackStackTitleListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onBackStackChanged() {
        ContentFragment contentFragment = this.fragment;
        // Only an empty back stack resets the title, for example after a pop from one entry to
        // zero. Changes that leave any entry in place keep the current title.
        if (contentFragment.activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            contentFragment.activity.setTitle(R.string.page_settings_title);
        }
    }
}
