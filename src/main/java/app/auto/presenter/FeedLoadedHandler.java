/*
 * Handles a loaded list of entities. It stores the list on the presenter and rebuilds the playback
 * queue starting from the first element. It then asks the SDL service to play that element.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;
import app.player.queue.EntityQueue;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class FeedLoadedHandler implements Consumer {
    public final MainPresenter presenter;

    public FeedLoadedHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        ArrayList episodes = (ArrayList) obj;
        mainPresenter.episodes = episodes;
        // An empty list throws at get(0) here, after the list has been stored but before the queue
        // or playback changes.
        mainPresenter.episodeRepository.updateQueueFrom((CydarioEntity) episodes.get(0), new EntityQueue(episodes, mainPresenter.uiScheduler, 2));
        mainPresenter.sdlService.playEntity((CydarioEntity) episodes.get(0));
    }
}
