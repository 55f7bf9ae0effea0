/*
 * Handles a production status response for the dev settings fragment. It ends the kill-switch
 * button's loading state, then passes the response's kill switch value to validateKillSwitch. The
 * value must be a StatusResponse, or the cast throws.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.app.repositories.models.status.StatusResponse;
import io.reactivex.functions.Consumer;

public final class StatusConsumer implements Consumer {
    public final DevSettingsFragment fragment;

    public StatusConsumer(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        StatusResponse statusResponse = (StatusResponse) obj;
        devSettingsFragment.killSwitchProdButton.setLoading(false);
        devSettingsFragment.validateKillSwitch(statusResponse.getKillSwitch());
    }
}
