/*
 * Writes an ApiGenericResponse into the content cache's discovery table, keyed by the repository's
 * current country. It then maps the response to Boolean.TRUE, so downstream receives only a
 * success flag.
 */
package app.velnenex;

import com.cydario.app.repositories.models.ApiGenericResponse;
import com.cydario.data.database.dao.BaseDao;
import com.cydario.data.database.entities.DiscoveryResponse;

import app.cache.ContentCache;
import app.service.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class DiscoveryResponseCacher<T, R> implements Function {
    public final DiscoverRepository repository;

    public DiscoveryResponseCacher(DiscoverRepository discoverRepository) {
        this.repository = discoverRepository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ApiGenericResponse apiGenericResponse = (ApiGenericResponse) obj;
        Intrinsics.checkNotNullParameter(apiGenericResponse, "response");
        ContentCache contentCache = this.repository.cache;
        // country is read at apply time, not captured earlier, so each response is keyed by
        // whatever value the repository holds when it arrives.
        String str = this.repository.country;
        if (str != null) {
            BaseDao discoveryDao = contentCache.discoveryDao;
            // The response is serialized to a string through ServiceLocator and stored with the
            // country as a DiscoveryResponse through insertOrUpdate.
            String json = ServiceLocator.serialize(apiGenericResponse);
            discoveryDao.insertOrUpdate(new DiscoveryResponse(str, json));
            return Boolean.TRUE;
        }
        // Reached only when country is null: this throws UninitializedPropertyAccessException
        // naming country, so nothing is written.
        Intrinsics.throwUninitializedPropertyAccessException("country");
        throw null;
    }
}
