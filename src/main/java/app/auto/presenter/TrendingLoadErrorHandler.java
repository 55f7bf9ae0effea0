/*
 * Error handler for loading trending episodes. It logs the throwable at error level, refreshes the
 * media display with false and raises the episode load error alert.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class TrendingLoadErrorHandler implements Consumer {
    public final MainPresenter presenter;

    public TrendingLoadErrorHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object throwable) {
        MainPresenter mainPresenter = this.presenter;
        Timber.e("Unable to load trending episodes e: " + ((Throwable) throwable), new Object[0]);
        mainPresenter.updateMediaDisplay(false);
        VrAlerts.showEpisodesLoadError(mainPresenter);
    }
}
