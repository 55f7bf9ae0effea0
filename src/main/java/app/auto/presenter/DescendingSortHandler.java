/*
 * Hands each emitted list to the presenter's loadAndPlayEpisodes with SortOrder.DESCEND. The
 * list's element type is not checked here.
 */
package app.auto.presenter;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class DescendingSortHandler implements Consumer {
    public final MainPresenter presenter;

    public DescendingSortHandler(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.loadAndPlayEpisodes((ArrayList) obj, SortOrder.DESCEND);
    }
}
