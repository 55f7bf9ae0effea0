/*
 * RxJava consumer that cancels the dev-settings progress dialog, ignoring the emitted value.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import io.reactivex.functions.Consumer;

public final class DevSettingsCancelConsumer implements Consumer {
    public final DevSettingsFragment fragment;

    public DevSettingsCancelConsumer(DevSettingsFragment devSettingsFragment) {
        this.fragment = devSettingsFragment;
    }

    @Override
    public final void accept(Object value) {
        // The fragment's progressDialog must be set before this runs, otherwise the call throws.
        this.fragment.progressDialog.cancel();
    }
}
