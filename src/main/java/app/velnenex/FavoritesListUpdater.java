/*
 * Takes each emitted favorites list and, when it differs from the view model's current episodes,
 * stores a copy and signals a change through the status relay.
 */
package app.velnenex;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesListUpdater<T> implements Consumer {
    public final ListenLaterViewModel parent;

    public FavoritesListUpdater(ListenLaterViewModel listenLaterViewModel) {
        this.parent = listenLaterViewModel;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        // The comparison uses equals, so an equal list emitted again causes no signal.
        if (!Intrinsics.areEqual(list, this.parent.episodes)) {
            // The copy keeps later changes to the emitted list from reaching the stored episodes.
            this.parent.episodes = new ArrayList<>(list);
            ObservableEmitter<Boolean> statusRelay = this.parent.statusRelay;
            // The relay is null until FavoritesObserver subscribes; until then the list is stored
            // but nothing is signalled.
            if (statusRelay != null) {
                statusRelay.onNext(Boolean.TRUE);
            }
        }
    }
}
