/*
 * Observer that forwards each non-null download error to the host activity, together with the
 * entity the fragment is showing.
 */
package app.ui.listeners;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.error.DownloadError;
import androidx.lifecycle.Observer;

public final class DownloadErrorObserver implements Observer {
    public final CydarioViewFragment fragment;

    public DownloadErrorObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object o) {
        CydarioViewFragment cydarioViewFragment = this.fragment;
        DownloadError downloadError = (DownloadError) o;
        // A null emission is ignored, so clearing the error value does not trigger the handler.
        if (downloadError != null) {
            CydarioEntity cydarioEntity = cydarioViewFragment.cydarioEntity;
            cydarioViewFragment.activity.onDownloadError(cydarioEntity, downloadError);
        }
    }
}
