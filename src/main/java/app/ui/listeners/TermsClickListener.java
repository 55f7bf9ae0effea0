/*
 * Opens the terms page, whose URL is fixed in code, in an in-app web view from the settings
 * fragment's activity.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;

import app.dialogs.UrlOpener;

public final class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TermsClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        UrlOpener.openInWebView(this.fragment.activity, "http://www.podcastplayer.example/terms");
    }
}
