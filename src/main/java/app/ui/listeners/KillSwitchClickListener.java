/*
 * On click, shows the production kill-switch button as loading and subscribes to the production
 * status request. StatusConsumer handles the response and DevSettingsErrorConsumer handles an
 * error. Completion and subscription callbacks do nothing.
 */
package app.ui.listeners;

import android.app.Application;
import android.view.View;

import app.di.AppComponentImpl;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.fragments.DevSettingsFragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class KillSwitchClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    public KillSwitchClickListener(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        // Set before the request starts. StatusConsumer clears it when a response arrives.
        devSettingsFragment.killSwitchProdButton.setLoading(true);
        Application application = devSettingsFragment.activity.getApplication();
        // The application must be an CydarioApplication whose appComponent is an AppComponentImpl,
        // or these casts throw.
        Disposable disposable = ((CydarioApplication) application).appComponent.statusRepositoryProvider.get().getProdStatus()
                .subscribe(new StatusConsumer(devSettingsFragment), new DevSettingsErrorConsumer(devSettingsFragment), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Adding the subscription to the fragment's disposables means disposing that container
        // cancels the pending request.
        devSettingsFragment.disposables.add(disposable);
    }
}
