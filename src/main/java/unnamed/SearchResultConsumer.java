/*
 * Passes each search result to the search view model's result handler; ids 0 and 1 do the same
 * thing, and any other id throws a NullPointerException.
 */
package unnamed;

import com.cydario.app.model.search.Search;

import io.reactivex.functions.Consumer;

import app.deeplink.SearchViewModel2;

public final class SearchResultConsumer<T> implements Consumer {
    public final int id;
    public final Object target;

    public SearchResultConsumer(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        if (id != 0) {
            if (id == 1) {
                // The static handler receives the view model explicitly as its first argument.
                SearchViewModel2.handleSearchResult((SearchViewModel2) this.target, (Search) obj);
            } else {
                throw null;
            }
        } else {
            SearchViewModel2.handleSearchResult((SearchViewModel2) this.target, (Search) obj);
        }
    }
}
