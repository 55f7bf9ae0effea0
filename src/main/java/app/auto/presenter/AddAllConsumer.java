/*
 * Appends each list emitted by a reactive stream to the presenter's play queue, so successive
 * emissions add to it rather than replace it.
 */
package app.auto.presenter;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class AddAllConsumer implements Consumer {
    public final MainPresenter presenter;

    public AddAllConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.playQueue.addAll((List) obj);
    }
}
