/*
 * Used through its single shared instance because it holds no state, and each call builds a fresh
 * pair.
 */
package app.deeplink;

import app.auto.presenter.SortOrder;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the latest search term with the chosen sort order into one kotlin.Pair value.
 */
public final class SearchQueryAndSortCombiner<T1, T2, R> implements BiFunction {
        public static final SearchQueryAndSortCombiner instance = new SearchQueryAndSortCombiner<>();

        public SearchQueryAndSortCombiner() {
        }

        @Override // io.reactivex.functions.BiFunction
        public Object apply(Object first, Object second) {
            // Both inputs are cast first, so a wrong item type fails here, and a null one fails
            // the checks below; "jazz" and a sort order become Pair("jazz", order).
            String searchTerm = (String) first;
            SortOrder sortType = (SortOrder) second;
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            return new kotlin.Pair<>(searchTerm, sortType);
        }
    }
