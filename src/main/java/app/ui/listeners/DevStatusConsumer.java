/*
 * RxJava consumer for a status response: it stops the loading state of the kill-switch beta button
 * and passes the response's kill-switch value to the fragment's validateKillSwitch.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.app.repositories.models.status.StatusResponse;
import io.reactivex.functions.Consumer;

public final class DevStatusConsumer implements Consumer {
    public final DevSettingsFragment fragment;

    public DevStatusConsumer(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override
    public final void accept(Object value) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        // Emitted values must be StatusResponse instances, otherwise the cast throws
        // ClassCastException before the button is touched.
        StatusResponse statusResponse = (StatusResponse) value;
        devSettingsFragment.killSwitchBetaButton.setLoading(false);
        devSettingsFragment.validateKillSwitch(statusResponse.getKillSwitch());
    }
}
