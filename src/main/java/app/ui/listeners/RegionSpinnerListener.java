/*
 * Settings spinner listener that logs each region selection and applies it when it differs from
 * the previous one. The display-name and region-code arrays are indexed in parallel by spinner
 * position. A new code is set as the device location and stored in the fragment's settings
 * storage.
 */
package app.ui.listeners;

import app.cast.audio.DeviceInfo;
import app.cast.audio.SharedPrefsStore;
import app.player.api.Settings;
import app.service.ServiceLocator;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.app.views.settings.SettingsTitleSpinner;
import timber.log.Timber;

public final class RegionSpinnerListener implements SettingsTitleSpinner.OnSettingsSpinnerItemSelectedListener {
    public final SettingsFragment fragment;
    /**
     * Parallel to the codes array: index i in both refers to the same region, and both must be at
     * least as long as the spinner's item count.
     */
    public final String[] regionNames;
    public final String[] regionCodes;

    public RegionSpinnerListener(SettingsFragment settingsFragment, String[] strArr, String[] strArr2) {
        this.fragment = settingsFragment;
        this.regionNames = strArr;
        this.regionCodes = strArr2;
    }

    @Override
    public final void onItemSelected(SettingsTitleSpinner settingsTitleSpinner, int i, int i2) {
        SettingsFragment settingsFragment = this.fragment;
        String[] strArr = this.regionNames;
        String[] strArr2 = this.regionCodes;
        StringBuilder sb = new StringBuilder();
        sb.append("onItemSelected position= ");
        sb.append(i);
        sb.append(" oldPosition= ");
        sb.append(i2);
        sb.append(" region= ");
        // Indexing by position assumes the position is valid. A position of -1 or one past the
        // array's end throws here, before any setting changes.
        sb.append(strArr[i]);
        Timber.i(sb.toString(), new Object[0]);
        // Re-selecting the current item only logs. A change, for example from 2 to 5, applies code
        // 5 to the location and saves it under "keyRegion".
        if (i != i2) {
            Settings settings = ServiceLocator.getSettings();
            ((DeviceInfo) settings).setLocation(strArr2[i]);
            ((SharedPrefsStore) settingsFragment.settingsStorage).putString("keyRegion", strArr2[i]);
        }
    }
}
