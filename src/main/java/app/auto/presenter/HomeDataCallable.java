/*
 * Deferred call that returns the downloaded episodes from the controller's settings each time it
 * is called.
 */
package app.auto.presenter;

import java.util.concurrent.Callable;

public final class HomeDataCallable implements Callable {
    public final SdlMediaController repository;

    public HomeDataCallable(SdlMediaController homeRepository) {
        this.repository = homeRepository;
    }

    @Override
    public final Object call() {
        return this.repository.settings.getDownloadedEpisodes();
    }
}
