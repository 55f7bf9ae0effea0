/*
 * Error handler for loading short-drive episodes. It logs the throwable at error level, shows the
 * currently playing entity again on the head unit with false, and raises the episode load error
 * alert.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrAlerts;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ShortDriveErrorConsumer implements Consumer {
    public final MainPresenter presenter;

    public ShortDriveErrorConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object throwable) {
        MainPresenter mainPresenter = this.presenter;
        Timber.e("Unable to load short drive episodes e: " + ((Throwable) throwable), new Object[0]);
        mainPresenter.sdlService.showEntity(mainPresenter.playbackManager.getCurrentEntity(), false);
        VrAlerts.showEpisodesLoadError(mainPresenter);
    }
}
