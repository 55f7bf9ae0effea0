/*
 * Handles a failed category shows load the same way as CategoryShowsError, logging at error level
 * and showing the shows-load alert, but it never refreshes the media display.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CategoryShowsFailure implements Consumer {
    public final MainPresenter presenter;

    public CategoryShowsFailure(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        Throwable e = (Throwable) obj;
        Timber.e("Unable to load categoryShows e: " + e, new Object[0]);
        VrAlerts.showShowsLoadError(mainPresenter);
    }
}
