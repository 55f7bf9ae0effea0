/*
 * Forwards platform spinner selections to the SettingsTitleSpinner's own listener. It passes along
 * the newly chosen position together with the spinner's selectedPosition field.
 */
package app.ui.settings;

import android.view.View;
import android.widget.AdapterView;

import com.cydario.app.views.settings.SettingsTitleSpinner;

public class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SettingsTitleSpinner settingsSpinner;

    public SettingsSpinnerListener(SettingsTitleSpinner settingsSpinner) {
        this.settingsSpinner = settingsSpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The listener is read on every event, so it can be set or replaced after this object is
        // registered; while it is null, selections are dropped.
        SettingsTitleSpinner.OnSettingsSpinnerItemSelectedListener listener = settingsSpinner.listener;
        if (listener != null) {
            // The third argument is whatever selectedPosition holds at call time; this class never
            // updates it.
            listener.onItemSelected(settingsSpinner, position, settingsSpinner.selectedPosition);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do.
    }
}
