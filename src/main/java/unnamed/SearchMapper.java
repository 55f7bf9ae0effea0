/*
 * RxJava function that takes the string labelled "jwt" and starts a request with it, returning
 * what the network call returns. Type 0 builds a discover body from the stored list and the
 * repository's country. Types 1 and 2 run the same search for the stored query string on the
 * channel repository's service.
 */
package unnamed;

import com.cydario.app.repositories.models.discover.DiscoverBody;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import app.velnenex.ChannelRepository;
import app.velnenex.DiscoverRepository;

import io.reactivex.functions.Function;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMapper<T, R> implements Function {
    public final int type;
    public final Object target;
    public final Object argument;

    public SearchMapper(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                String str2 = (String) o;
                Intrinsics.checkNotNullParameter(str2, "jwt");
                DiscoverRepository discoverRepository = (DiscoverRepository) this.target;
                // The body is created from the argument list and the country only after the
                // country has been checked.
                AppApiNetworkServiceV3 networkServiceV3 = discoverRepository.networkServiceV3;
                DiscoverBody.Companion companion = DiscoverBody.Companion;
                List list = (List) this.argument;
                String str3 = discoverRepository.country;
                // An unset country throws an UninitializedPropertyAccessException, and no request
                // is started.
                if (str3 != null) {
                    return networkServiceV3.getDiscover(str2, companion.create(list, str3));
                }
                Intrinsics.throwUninitializedPropertyAccessException("country");
                throw null;
            case 1:
                String str4 = (String) o;
                Intrinsics.checkNotNullParameter(str4, "jwt");
                // The argument must be the search query String.
                return ((ChannelRepository) this.target).networkService.doSearch(str4, (String) this.argument);
            case 2:
                String str5 = (String) o;
                Intrinsics.checkNotNullParameter(str5, "jwt");
                return ((ChannelRepository) this.target).networkService.doSearch(str5, (String) this.argument);
            default:
                // Unknown types throw a NullPointerException.
                throw null;
        }
    }
}
