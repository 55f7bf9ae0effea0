/*
 * Handles a failed load of long episodes. It logs at error level and redraws the SDL display for
 * the playback manager's current entity with false. It then shows the episodes-load alert.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LongEpisodesError implements Consumer {
    public final MainPresenter presenter;

    public LongEpisodesError(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        Throwable e = (Throwable) obj;
        Timber.e("Unable to load long episodes e: " + e, new Object[0]);
        // Unlike the category error handlers, this calls showEntity directly rather than
        // updateMediaDisplay.
        mainPresenter.sdlService.showEntity(mainPresenter.playbackManager.getCurrentEntity(), false);
        VrAlerts.showEpisodesLoadError(mainPresenter);
    }
}
