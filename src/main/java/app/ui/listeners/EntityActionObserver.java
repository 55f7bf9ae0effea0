/*
 * Observer that decides what to do with an entity when it is emitted. It asks the fragment's
 * settings for the entity's download status and either starts a download or shows a dialog.
 */
package app.ui.listeners;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.data.database.entities.CydarioEntity;

import app.dialogs.DialogUtils;
import androidx.lifecycle.Observer;

public final class EntityActionObserver implements Observer {
    public final CydarioViewFragment fragment;

    public EntityActionObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object o) {
        CydarioViewFragment cydarioViewFragment = this.fragment;
        CydarioEntity cydarioEntity = (CydarioEntity) o;
        // The status code returned here chooses exactly one of the branches below.
        int entityAction = cydarioViewFragment.settings.getDownloadStatus(cydarioEntity);
        // Status 0 and status 1 both start the download. Status 2 opens the remove dialog and
        // status 3 opens the incomplete-download dialog. Any other value does nothing.
        if (entityAction != 0) {
            if (entityAction == 1) {
                cydarioViewFragment.settings.downloadEpisode(cydarioViewFragment.activity, cydarioEntity);
            } else if (entityAction == 2) {
                DialogUtils.showRemoveEpisodeDialog(cydarioViewFragment.activity, cydarioEntity, cydarioViewFragment.settings);
            } else if (entityAction == 3) {
                DialogUtils.showIncompleteDownloadDialog(cydarioViewFragment.activity, cydarioEntity, cydarioViewFragment.settings);
            }
        } else {
            cydarioViewFragment.settings.downloadEpisode(cydarioViewFragment.activity, cydarioEntity);
        }
    }
}
