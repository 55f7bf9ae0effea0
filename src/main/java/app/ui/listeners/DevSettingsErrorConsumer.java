/*
 * Error handler for a dev-settings stream: whatever value arrives, it stops the production
 * kill-switch button's loading state and revalidates the kill switch with null.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import io.reactivex.functions.Consumer;

public final class DevSettingsErrorConsumer implements Consumer {
    public final DevSettingsFragment fragment;

    public DevSettingsErrorConsumer(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        devSettingsFragment.killSwitchProdButton.setLoading(false);
        devSettingsFragment.validateKillSwitch(null);
    }
}
