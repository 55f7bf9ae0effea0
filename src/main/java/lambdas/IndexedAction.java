package lambdas;

import app.ui.instantplay.InstantPlaylistViewModel;
import io.reactivex.functions.Action;

/**
 * An Action that runs one of several small bodies, picked by index, on the object it captured.
 * Index 1: the instant playlist request has finished, so its view model stops showing loading.
 */
public final class IndexedAction implements Action {

    public final int index;
    public final Object captured;

    public IndexedAction(int index, Object captured) {
        this.index = index;
        this.captured = captured;
    }

    @Override
    public void run() {
        if (index == 1) {
            ((InstantPlaylistViewModel) captured).loading.setValue(Boolean.FALSE);
        }
    }
}
