/*
 * Plays a freshly loaded episode list. The whole list becomes the playback queue starting at its
 * first entry, which is then played through the SDL controller. The list must be non-empty, since
 * get(0) throws otherwise.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;

import app.player.queue.EntityQueue;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class EpisodePlayHandler implements Consumer<ArrayList<CydarioEntity>> {
    public final MainPresenter presenter;

    public EpisodePlayHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ArrayList<CydarioEntity> list) {
        MainPresenter presenter = this.presenter;

        presenter.episodeRepository.updateQueueFrom(list.get(0), new EntityQueue(list, presenter.uiScheduler, 1 << 1));
        presenter.sdlService.playEntity(list.get(0));
    }
}
