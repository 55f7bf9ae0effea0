/*
 * Forwards each channel emitted by a LiveData to the fragment's onEntityOptionsClicked, with the
 * fragment's root view and null as the last argument. Emitted values must be ChannelEntity
 * instances, or the cast throws.
 */
package app.ui.listeners;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.data.database.entities.ChannelEntity;
import androidx.lifecycle.Observer;

public final class ChannelEntityObserver implements Observer {
    public final CydarioViewFragment fragment;

    public ChannelEntityObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CydarioViewFragment cydarioViewFragment = this.fragment;
        cydarioViewFragment.onEntityOptionsClicked((ChannelEntity) obj, cydarioViewFragment.getView(), null);
    }
}
