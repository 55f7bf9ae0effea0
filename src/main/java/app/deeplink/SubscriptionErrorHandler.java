/*
 * Consumer that posts each string it receives to the search view model's searchResult LiveData.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class SubscriptionErrorHandler implements Consumer<String> {
    public final SearchViewModel viewModel;

    public SubscriptionErrorHandler(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(String str) {
        this.viewModel.searchResult.setValue(str);
    }
}
