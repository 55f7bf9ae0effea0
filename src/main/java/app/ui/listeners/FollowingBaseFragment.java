package app.ui.listeners;

import android.widget.RelativeLayout;

/**
 * Base of the module list tabs and screens (discover, feed, continue, favourites, collections,
 * trending): a pull to refresh asks the screen to retry its own loading; error and empty views go
 * into the list's container (its empty view).
 */
public abstract class FollowingBaseFragment extends BaseModuleFragment {

    public abstract void onRetry();

    @Override
    public void onRefresh() {
        onRetry();
    }

    public RelativeLayout getEmptyView() {
        return container;
    }
}
