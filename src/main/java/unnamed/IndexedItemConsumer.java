package unnamed;

import com.cydario.data.database.entities.PlayQueueItem;

import java.util.ArrayList;
import java.util.List;

import app.player.viewmodel.PlayQueueViewModel;
import io.reactivex.functions.Consumer;

/**
 * Takes the items of one play queue into the view model: index 0 the now queue, index 1 up next.
 * Each list then tells the queue screen to redraw. Other indexes throw NullPointerException.
 */
public final class IndexedItemConsumer<T> implements Consumer {
    public final int index;
    public final PlayQueueViewModel viewModel;

    public IndexedItemConsumer(int index, PlayQueueViewModel viewModel) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        List<PlayQueueItem> items = (List<PlayQueueItem>) obj;
        if (this.index == 0) {
            this.viewModel.playQueue = new ArrayList<>(items);
        } else if (this.index == 1) {
            this.viewModel.queueItems = new ArrayList<>(items);
        } else {
            throw null;
        }
        this.viewModel.getLoadingLiveData().setValue(Boolean.TRUE);
    }
}
