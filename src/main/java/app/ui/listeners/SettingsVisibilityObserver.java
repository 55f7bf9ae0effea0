/*
 * LiveData observer that shows the settings fragment's profile-request progress view for true and
 * removes it (GONE) for false.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.fragments.SettingsFragment;
import android.view.View;

public final class SettingsVisibilityObserver implements Observer {
    public final SettingsFragment fragment;

    public SettingsVisibilityObserver(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsFragment settingsFragment = fragment;
        // A null value throws NullPointerException when unboxed.
        Boolean visible = (Boolean) value;
        settingsFragment.requestProfileProgress.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
