/*
 * Consumer that writes each emitted flag into FeedViewModel.initialLoadingState; an item that is
 * not a Boolean throws ClassCastException.
 */
package app.deeplink;

public final class ProgressConsumer<T> implements io.reactivex.functions.Consumer {
    public final FeedViewModel viewModel;

    public ProgressConsumer(FeedViewModel feedViewModel) {
        this.viewModel = feedViewModel;
    }

    @Override
    public void accept(Object bool) {
        this.viewModel.initialLoadingState.setValue((Boolean) bool);
    }
}
