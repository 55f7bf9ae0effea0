/*
 * Stores each channel list it receives into the show repository's cache, as an RxJava Consumer
 * suited to a doOnNext or subscribe step.
 */
package app.velnenex;

import com.cydario.data.database.entities.ChannelEntity;
import app.cache.ContentCache;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class CacheSaver<T> implements Consumer<List<? extends ChannelEntity>> {


    public final ShowRepository repository;

    public CacheSaver(ShowRepository repository) {
        this.repository = repository;
    }

    @Override
    public void accept(List<? extends ChannelEntity> list) {
        // The list is copied before storeShows gets it, so later changes to the caller's list do
        // not reach that call.
        ContentCache.storeShows(this.repository.showAndEpisodeCache, new ArrayList(list), null, 2);
    }
}
