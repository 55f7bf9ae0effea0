/*
 * On a tap, the beta button shows loading and the status repository is asked for the development
 * status. A response stops the loading and passes its kill switch to the fragment's check. A
 * failure goes to DevSettingsErrorConsumer instead. The subscription is added to the fragment's
 * disposables.
 */
package app.main.ui.listeners;

import android.app.Application;
import android.view.View;

import app.ui.listeners.DevSettingsErrorConsumer;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.fragments.DevSettingsFragment;
import io.reactivex.disposables.Disposable;

/**
 * The developer settings' beta kill-switch check: fetches the development status file and shows
 * whether its kill switch is valid, as KillSwitchClickListener does for the production file.
 */
public final class KillSwitchBetaClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    public KillSwitchBetaClickListener(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        devSettingsFragment.killSwitchBetaButton.setLoading(true);
        Application application = devSettingsFragment.activity.getApplication();
        // The repository comes from the application's component, so the activity's application
        // must be a CydarioApplication for the cast to succeed.
        Disposable disposable = ((CydarioApplication) application).appComponent.statusRepositoryProvider.get().getDevStatus()
                .subscribe(response -> {
                    // Loading stops here only when a response arrives.
                    devSettingsFragment.killSwitchBetaButton.setLoading(false);
                    devSettingsFragment.validateKillSwitch(response.getKillSwitch());
                }, new DevSettingsErrorConsumer(devSettingsFragment));
        devSettingsFragment.disposables.add(disposable);
    }
}
