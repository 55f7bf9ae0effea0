package app.deeplink;

import com.cydario.app.model.search.Search;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory: every invoke() call returns a new, empty d2.p.t.
 */
public final class SearchResultsLiveDataProvider extends Lambda<d2.p.t<Search>> implements Function0<d2.p.t<Search>> {
    public static final SearchResultsLiveDataProvider INSTANCE = new SearchResultsLiveDataProvider();

    public SearchResultsLiveDataProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public d2.p.t<Search> invoke() {
        return new d2.p.t<>();
    }
}
