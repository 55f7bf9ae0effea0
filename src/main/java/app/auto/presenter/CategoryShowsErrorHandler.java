/*
 * Handles a failed category-shows load: it logs the error, clears the loading state of the media
 * display and shows the shows-load alert through VrAlerts.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class CategoryShowsErrorHandler implements Consumer<Throwable> {
    public final MainPresenter presenter;

    public CategoryShowsErrorHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        MainPresenter presenter = this.presenter;

        Timber.e("Unable to load categoryShows e: " + throwable, new Object[0]);
        presenter.updateMediaDisplay(false);
        VrAlerts.showShowsLoadError(presenter);
    }
}
