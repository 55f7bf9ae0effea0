/*
 * Flips the dev settings screen's offline banner: it hides the banner when the visible flag is set
 * and shows it otherwise.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.playerphone2.views.OfflineBannerView;

/**
 * Click listener used to toggle offline banner visibility.
 */
public final class OfflineBannerToggleListener implements View.OnClickListener {
  public final DevSettingsFragment fragment;

  @Override public final void onClick(View view) {


    // The banner is read from the fragment on each click, not once at construction.
    OfflineBannerView offlineBanner = this.fragment.offlineBanner;

    
    
    // The visible field is read on each click, so repeated clicks alternate between show and hide.
    if (offlineBanner.visible) {
      offlineBanner.hide();
    } else {
      offlineBanner.show();
    }
  }



  public OfflineBannerToggleListener(DevSettingsFragment fragment) {
    this.fragment = fragment;
  }
}
