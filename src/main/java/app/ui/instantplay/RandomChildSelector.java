/*
 * An RxJava Consumer that receives a loaded InstantPlaylist and publishes one randomly chosen
 * child to the view model's entities LiveData. It uses the raw Consumer type, so accept takes
 * Object and casts it.
 */
package app.ui.instantplay;

import com.cydario.app.modules.InstantPlaylist;

import app.deeplink.SingleEventLiveData;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import io.reactivex.functions.Consumer;

public final class RandomChildSelector<T> implements Consumer {
    public final InstantPlaylistViewModel viewModel;

    public RandomChildSelector(InstantPlaylistViewModel instantPlaylistViewModel) {
        this.viewModel = instantPlaylistViewModel;
    }

    // Posts one randomly picked child of the loaded playlist
    @Override
    public final void accept(Object result) {
        // Any result that is not an InstantPlaylist throws ClassCastException.
        InstantPlaylist instantPlaylist = (InstantPlaylist) result;
        ArrayList moduleChildren = instantPlaylist.getModuleChildren();
        // When the children list is null, nothing is posted and no error is raised.
        if (moduleChildren != null) {
            SingleEventLiveData entities = this.viewModel.entities;
            kotlin.random.Random random = kotlin.random.Random.Default;
            if (!moduleChildren.isEmpty()) {
                // The index comes from random.nextInt with the list size as argument.
                Object obj = moduleChildren.get(random.nextInt(moduleChildren.size()));
                // With three children, the index is 0, 1 or 2 with equal chance, and that child
                // becomes the LiveData's new value.
                entities.setValue(obj);
                return;
            }
            // Reached only for an empty list; the exception is thrown out of accept to the calling
            // stream.
            throw new NoSuchElementException("Collection is empty.");
        }
    }
}
