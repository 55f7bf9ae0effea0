/*
 * Passes each loaded episode list to the presenter's load-and-play step with ascending sort order.
 */
package app.auto.presenter;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class SortAscendingConsumer implements Consumer {
    public final MainPresenter presenter;

    public SortAscendingConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        // The value is cast to ArrayList, so any other List type fails with ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        mainPresenter.loadAndPlayEpisodes(arrayList, SortOrder.ASCEND);
    }
}
