/*
 * Opens the fixed privacy policy address in a web view through UrlOpener, using the settings
 * fragment's activity as context.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SettingsFragment;

import app.dialogs.UrlOpener;

public final class PrivacyLinkClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;


  @Override public final void onClick(View view) {


    SettingsFragment fragment = this.fragment;
    String privacyUrl = "https://www.podcasts.example/privacy";

    
    
    // The address is a constant, so each click opens the same page.
    UrlOpener.openInWebView(fragment.activity, privacyUrl);
  }



  public PrivacyLinkClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
