/*
 * Error consumer that sets searchResult to null on any Throwable, so observers see no result
 * rather than the error itself.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class SubscriptionErrorLogger implements Consumer<Throwable> {
    public final SearchViewModel viewModel;

    public SubscriptionErrorLogger(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        this.viewModel.searchResult.setValue(null);
    }
}
