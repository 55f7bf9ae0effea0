/*
 * Shows the network_error_offline_push layout in GlobalNotificationsFragment's empty container
 * when the observed flag is true.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.nativeapp.R;

public final class OfflineFlagObserver implements Observer {
  public final GlobalNotificationsFragment fragment;


  @Override public final void onChanged(Object t) {


    GlobalNotificationsFragment fragment = this.fragment;
    // A null emission throws while unboxing. false leaves the screen unchanged.
    boolean flag = ((Boolean)t);

    
    
    if (flag) {
      fragment.showStateLayout(R.layout.network_error_offline_push);
    }
  }



  public OfflineFlagObserver(GlobalNotificationsFragment fragment) {
    this.fragment = fragment;
  }
}
