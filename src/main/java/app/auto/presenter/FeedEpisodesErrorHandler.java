/*
 * Error consumer for feed episode loading. It logs the throwable, calls updateMediaDisplay(false)
 * on the presenter, then shows the episodes-load error alert through VrAlerts.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class FeedEpisodesErrorHandler implements Consumer {
    public final MainPresenter presenter;

    public FeedEpisodesErrorHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        Timber.e("Unable to load feed episodes e: " + th, new Object[0]);
        this.presenter.updateMediaDisplay(false);
        VrAlerts.showEpisodesLoadError(this.presenter);
    }
}
