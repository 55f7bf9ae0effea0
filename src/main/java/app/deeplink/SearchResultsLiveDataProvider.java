/*
 * Kotlin zero-argument function object whose result type is MutableLiveData<Search>, so it can be
 * passed wherever a Function0 producing such a holder is expected.
 */
package app.deeplink;

import com.cydario.app.model.search.Search;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

/**
 * Shared stateless factory: every invoke() call returns a new, empty MutableLiveData.
 */
public final class SearchResultsLiveDataProvider extends Lambda<MutableLiveData<Search>> implements Function0<MutableLiveData<Search>> {
    public static final SearchResultsLiveDataProvider INSTANCE = new SearchResultsLiveDataProvider();

    public SearchResultsLiveDataProvider() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<Search> invoke() {
        return new MutableLiveData<>();
    }
}
