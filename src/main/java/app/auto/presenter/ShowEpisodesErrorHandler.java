/*
 * Error consumer for show episode loading. It logs the throwable, calls updateMediaDisplay(false)
 * on the presenter and shows the episodes-load error alert, just as the feed handler does apart
 * from the log text.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ShowEpisodesErrorHandler implements Consumer {
    public final MainPresenter presenter;

    public ShowEpisodesErrorHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        Timber.e("Unable to load show episodes e: " + th, new Object[0]);
        this.presenter.updateMediaDisplay(false);
        VrAlerts.showEpisodesLoadError(this.presenter);
    }
}
