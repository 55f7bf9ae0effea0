/*
 * Handles a failed category playlist load. It logs the throwable at info level, refreshes the
 * media display with false, and then shows the episodes-load alert through VrAlerts.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CategoryPlaylistError implements Consumer {
    public final MainPresenter presenter;

    public CategoryPlaylistError(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        Throwable e = (Throwable) obj;
        Timber.i("Unable to load category playlist e: " + e, new Object[0]);
        mainPresenter.updateMediaDisplay(false);
        VrAlerts.showEpisodesLoadError(mainPresenter);
    }
}
