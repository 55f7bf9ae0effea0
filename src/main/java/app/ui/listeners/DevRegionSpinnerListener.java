/*
 * Developer region spinner listener. It maps the selected position to an entry of the mock region
 * string array, applies that region to the device settings and saves it under the region key in
 * the app settings store.
 */
package app.ui.listeners;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.app.views.settings.SettingsTitleSpinner;
import com.cydario.nativeapp.R;

import app.cast.audio.DeviceInfo;
import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;

public final class DevRegionSpinnerListener implements SettingsTitleSpinner.OnSettingsSpinnerItemSelectedListener {

    public final DevSettingsFragment fragment;

    public DevRegionSpinnerListener(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(SettingsTitleSpinner spinner, int position, int itemId) {
        String[] mocks = fragment.getResources().getStringArray(R.array.mock_region_array);
        // A selection whose position equals itemId is skipped. For example, position 2 with itemId
        // 2 writes nothing, while position 2 with itemId 0 applies the third mock region.
        if (position != itemId) {
            DeviceInfo settings = (DeviceInfo) ServiceLocator.getSettings();
            // The position indexes the array directly, so it must be below the array's length.
            settings.setLocation(mocks[position]);
            SharedPrefsStore prefsStore = (SharedPrefsStore) ServiceLocator.getHandle("app-settings");
            String region = mocks[position];
            prefsStore.putString("keyRegion", region);
        }
    }
}
