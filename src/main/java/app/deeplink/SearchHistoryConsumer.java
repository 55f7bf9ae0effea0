/*
 * Consumer for stored search-history lists. It turns each list into its string values, publishes
 * them to searchHistory every time, and then moves the UI state between the history and
 * empty-history states.
 */
package app.deeplink;

import com.cydario.data.database.entities.SearchHistoryItem;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SearchHistoryConsumer<T> implements Consumer {
    public final SearchViewModel2 viewModel;

    public SearchHistoryConsumer(SearchViewModel2 searchViewModel2) {
        this.viewModel = searchViewModel2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object list) {
        List<? extends SearchHistoryItem> list2 = (List<? extends SearchHistoryItem>) list;
        Intrinsics.checkNotNullExpressionValue(list2, "items");
        // Pre-sized to the list's size; collectionSizeOrDefault would fall back to 10 only for an
        // input that is not a collection.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (SearchHistoryItem searchHistoryItem : list2) {
            arrayList.add(searchHistoryItem.getValue());
        }
        this.viewModel.searchHistory.setValue(arrayList);
        // The history list replaces only a history or empty-history state, never shown results
        boolean showHistory = false;
        if (!arrayList.isEmpty() && ((this.viewModel.uiState.getValue() instanceof SearchState.SearchHistoryState) || (this.viewModel.uiState.getValue() instanceof SearchState.EmptyHistoryState))) {
            showHistory = true;
        }
        if (showHistory) {
            this.viewModel.uiState.setValue(new SearchState.SearchHistoryState(arrayList));
        } else if (arrayList.isEmpty()) {
            this.viewModel.uiState.setValue(SearchState.EmptyHistoryState.INSTANCE);
        }
    }
}
