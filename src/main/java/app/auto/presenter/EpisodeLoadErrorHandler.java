/*
 * Handles a failed episode load: it logs the error, clears the loading state of the media display
 * and shows the episodes-load alert through VrAlerts.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class EpisodeLoadErrorHandler implements Consumer<Throwable> {
    public final MainPresenter presenter;

    public EpisodeLoadErrorHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        MainPresenter presenter = this.presenter;

        Timber.e("Unable to load downloaded episode e: " + throwable, new Object[0]);
        presenter.updateMediaDisplay(false);
        VrAlerts.showEpisodesLoadError(presenter);
    }
}
