/*
 * Error path of the dev-status request: it ends the kill-switch button's loading state and calls
 * validateKillSwitch with null, since no status arrived.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;

import io.reactivex.functions.Consumer;

public final class DevSettingsErrorConsumer2 implements Consumer {
  public final DevSettingsFragment fragment;


  @Override public final void accept(Object item) {


    DevSettingsFragment fragment = this.fragment;

    
    
    fragment.killSwitchBetaButton.setLoading(false);
    fragment.validateKillSwitch(null);
  }



  public DevSettingsErrorConsumer2(DevSettingsFragment fragment) {
    this.fragment = fragment;
  }
}
