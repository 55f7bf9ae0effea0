/*
 * Click listener on the settings screen that opens the fixed CCPA request form page in an in-app
 * web view, using the fragment's activity.
 */
package app.ui.listeners;

import android.view.View;

import app.dialogs.UrlOpener;

import com.cydario.app.fragments.SettingsFragment;

public final class SettingsCcpaClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;

  public SettingsCcpaClickListener(final SettingsFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(final View v) {
    UrlOpener.openInWebView(fragment.activity, "https://www.audiohub.example/en/ccpa-form");
  }
}
