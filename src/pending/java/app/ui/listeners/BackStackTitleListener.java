package app.ui.listeners;

import app.home.content.ContentFragment;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

public final class BackStackTitleListener implements d2.m.a.f1.b {
    public final SettingsFragment fragment;

    public BackStackTitleListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void b() {
        ContentFragment contentFragment = this.fragment;
        // Only when J() of the activity's fragment manager reports 0 is the title reset to the
        // settings page title.
        if (contentFragment.activity.getSupportFragmentManager().J() == 0) {
            contentFragment.activity.setTitle((int) R.string.page_settings_title);
        }
    }
}
