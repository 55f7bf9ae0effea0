/*
 * Handles DownloadEntityEvent values from a stream. If the event comes from the user, the entity
 * is inserted into the controller's local store with the event's progress and a false flag.
 * Otherwise the episode is deleted from the controller's download repository.
 */
package app.download3;

import com.cydario.data.database.entities.CydarioEntity;

import app.download.DownloadEntityEvent;
import app.download.stats.DownloadLocalSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class DownloadResultListener<T> implements Consumer {
    public final DownloadController controller;

    @Override
    public void accept(Object o) {
        // The stream must carry only DownloadEntityEvent; anything else fails this cast with a
        // ClassCastException.
        DownloadEntityEvent event = (DownloadEntityEvent) o;
        if (true == event.fromUser) {
            DownloadLocalSource store = this.controller.downloadRepository;
            CydarioEntity entity = event.cydarioEntity;
            int progress = event.progress;
            Objects.requireNonNull(store);

            Intrinsics.checkNotNullParameter(entity, "entity");
            // Stores the entity at the progress carried by the event, so an event with progress 0
            // inserts it at 0.
            store.localStore.insertEpisodeAt(entity, progress, false);
        } else {
            this.controller.downloadRepository.deleteEpisode(event.cydarioEntity);
        }

    }

    public DownloadResultListener(DownloadController controller) {
        this.controller = controller;
    }

}
