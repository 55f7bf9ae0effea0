/*
 * Opens ImportExportActivity when the attached view is clicked, using the fragment's activity as
 * the intent's context; the clicked view itself is ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cydario.app.ImportExportActivity;
import com.cydario.app.fragments.SettingsFragment;

public final class SettingsImportClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsImportClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.activity, ImportExportActivity.class));
    }
}
