/*
 * Search screen states, nested as subclasses of one abstract base. Two of them are singletons with
 * no fields, for the initial and empty-history cases; one holds a search result and one holds
 * history strings. The two data-carrying states compare, hash and print by their single field, and
 * SearchHistoryConsumer uses instanceof on the current state to decide whether history may replace
 * it.
 */
package app.deeplink;

import com.cydario.app.model.search.Search;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchState {

    public SearchState(DefaultConstructorMarker marker) {
    }

    public static final class InitialSearchState extends SearchState {
        /**
         * These two states hold no data, so one shared object each serves every use.
         */
        public static final InitialSearchState INSTANCE = new InitialSearchState();

        public InitialSearchState() {
            super(null);
        }
    }
    public static final class EmptyHistoryState extends SearchState {
        public static final EmptyHistoryState INSTANCE = new EmptyHistoryState();

        public EmptyHistoryState() {
            super(null);
        }
    }
    public static final class SearchResultsState extends SearchState {
        public final Search search;

        public SearchResultsState(Search search) {
            super(null);
            // A null search throws here, so hashCode's zero branch is never reached for instances
            // built through this constructor.
            Intrinsics.checkNotNullParameter(search, "search");
            this.search = search;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SearchResultsState) {
                    SearchResultsState searchResultsState = (SearchResultsState) obj;
                    // Equality goes through Search.equals, so two states wrapping equal searches
                    // count as the same state.
                    return Intrinsics.areEqual(this.search, searchResultsState.search);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Search search = this.search;
            if (search != null) {
                return search.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = e2.c.b.a.Outlined.newStringBuilder("SearchResults(search=");
            sb.append(this.search);
            sb.append(")");
            return sb.toString();
        }
    }
    public static final class SearchHistoryState extends SearchState {
        public final List<String> historyItems;

        public SearchHistoryState(List<String> historyItems) {
            super(null);
            // The list is stored as given, without copying, so later changes the caller makes to
            // it show through this state.
            Intrinsics.checkNotNullParameter(historyItems, "historyItems");
            this.historyItems = historyItems;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SearchHistoryState) {
                    SearchHistoryState searchHistoryState = (SearchHistoryState) obj;
                    // List equality compares elements in order; for example ['a','b'] equals
                    // ['a','b'] but not ['b','a'].
                    return Intrinsics.areEqual(this.historyItems, searchHistoryState.historyItems);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<String> list = this.historyItems;
            if (list != null) {
                // Uses List.hashCode, which is consistent with the element-wise equality above.
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = e2.c.b.a.Outlined.newStringBuilder("SearchHistory(historyItems=");
            sb.append(this.historyItems);
            sb.append(")");
            return sb.toString();
        }
    }
}
