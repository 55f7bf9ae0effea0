package app.deeplink;

import app.auto.presenter.SortOrder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the latest search term with the chosen sort order into one kotlin.Pair value.
 */
public final class SearchQueryAndSortCombiner<T1, T2, R> implements g2.b.w.b {
        public static final SearchQueryAndSortCombiner instance = new SearchQueryAndSortCombiner<>();

        public SearchQueryAndSortCombiner() {
        }

        @Override // g2.b.w.b
        public Object a(Object first, Object second) {
            String searchTerm = (String) first;
            SortOrder sortType = (SortOrder) second;
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            return new kotlin.Pair<>(searchTerm, sortType);
        }
    }
