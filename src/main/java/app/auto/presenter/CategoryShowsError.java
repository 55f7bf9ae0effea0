/*
 * Handles a failed category shows load. It logs the throwable at error level, refreshes the media
 * display with false, and then shows the shows-load alert through VrAlerts.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CategoryShowsError implements Consumer {
    public final MainPresenter presenter;

    public CategoryShowsError(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        Throwable e = (Throwable) obj;
        Timber.e("Unable to load categoryShows e: " + e, new Object[0]);
        mainPresenter.updateMediaDisplay(false);
        VrAlerts.showShowsLoadError(mainPresenter);
    }
}
