package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * Shows a module list's loading state: the pull-to-refresh spinner runs while its view model
 * reports loading.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final BaseModuleFragment fragment;

    public LoadingObserver(BaseModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        fragment.swipeRefresh.setRefreshing(Boolean.TRUE.equals(loading));
    }
}
