package app.deeplink;

import com.cydario.app.model.search.Search;

/**
 * Shared stateless factory: every a() call returns a new, empty d2.p.t.
 */
public final class SearchResultsLiveDataProvider extends i2.n.b.f implements i2.n.a.a<d2.p.t<Search>> {
    public static final SearchResultsLiveDataProvider INSTANCE = new SearchResultsLiveDataProvider();

    public SearchResultsLiveDataProvider() {
        super(0);
    }

    @Override // i2.n.a.a
    public d2.p.t<Search> a() {
        return new d2.p.t<>();
    }
}
