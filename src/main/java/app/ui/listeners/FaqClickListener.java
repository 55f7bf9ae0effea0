/*
 * Settings click handler that opens the FAQ page in an in-app web view through UrlOpener, using
 * the fragment's activity as the context.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;

import app.dialogs.UrlOpener;

public final class FaqClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FaqClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UrlOpener.openInWebView(fragment.activity, "http://www.podcast-vendor.example/faq");
    }
}
