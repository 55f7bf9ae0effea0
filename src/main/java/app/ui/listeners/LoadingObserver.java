package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * Reacts to a module list view model's loading state: when it turns true (the view model was just
 * created, or its content went stale, e.g. a follow changed or playback stopped) the list reloads
 * through showLoading, which asks the view model to refresh and runs the spinner; when it turns
 * false only the spinner stops.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final BaseModuleFragment fragment;

    public LoadingObserver(BaseModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            fragment.showLoading();
        } else {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
