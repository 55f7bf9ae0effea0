/*
 * Consumer that takes a list of entities and prepares the first one in the presenter's player. It
 * passes an EntityCallback built from the whole list, the presenter's queue and the value 2, then
 * records that same first entity as now playing.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;

import app.cast.queue.EntityCallback;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class EpisodeSavedHandler implements Consumer {
    public final MainPresenter presenter;

    public EpisodeSavedHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object o) {
        ArrayList arrayList = (ArrayList) o;
        // The list must be non-empty; an empty one throws IndexOutOfBoundsException before
        // anything is prepared.
        this.presenter.player.prepare((CydarioEntity) arrayList.get(0), new EntityCallback(arrayList, this.presenter.queue, 2));
        this.presenter.repository.setNowPlaying((CydarioEntity) arrayList.get(0));
    }
}
