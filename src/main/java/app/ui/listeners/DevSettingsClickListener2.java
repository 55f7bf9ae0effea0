/*
 * Starts a dev-status request from the dev settings screen. It shows loading on the kill-switch
 * beta button, gets the status repository from the application's component, and routes the result
 * to DevStatusConsumer or errors to DevSettingsErrorConsumer2.
 */
package app.ui.listeners;

import android.app.Application;
import android.view.View;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.fragments.DevSettingsFragment;


import io.reactivex.disposables.Disposable;

public final class DevSettingsClickListener2 implements View.OnClickListener {
  public final DevSettingsFragment fragment;


  @Override public final void onClick(View view) {


    DevSettingsFragment fragment = this.fragment;
    fragment.killSwitchBetaButton.setLoading(true);
    // The cast requires the app's Application to be a CydarioApplication.
    Application application = fragment.activity.getApplication();
    Disposable assign = ((CydarioApplication)application).appComponent
        .statusRepositoryProvider.get()
        .getDevStatus()
        .subscribe(new DevStatusConsumer(fragment), new DevSettingsErrorConsumer2(fragment));
    // The subscription joins the fragment's disposables, so disposing them cancels a pending
    // request.
    fragment.disposables.add(assign);
  }



  public DevSettingsClickListener2(DevSettingsFragment fragment) {
    this.fragment = fragment;
  }
}
