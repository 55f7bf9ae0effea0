/*
 * Shows or hides the offline banner of the held ChannelListFragment each time the observed
 * LiveData emits a Boolean; a null value throws when unboxed.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

public final class BooleanFlagObserver implements Observer {
    public final ChannelListFragment viewModel;

    public BooleanFlagObserver(ChannelListFragment channelListFragment) {
        this.viewModel = channelListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        this.viewModel.offlineBanner.setBannerVisible((boolean) object);
    }
}
