/*
 * Maps a country string to an Observable of module responses for DiscoverViewModel. The discovery
 * DAO's live stream is the main source. A synchronous read of the same cached JSON is put in front
 * of it, so subscribers get a value at once even before the stream emits. Both reads go through
 * the view model's DiscoverRepository and its ContentCache, and results arrive on the view model's
 * main thread.
 */
package app.deeplink;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiGenericResponse;

import app.velnenex.DiscoverRepository;
import app.cache.ApiResponseParser;
import app.cache.ContentCache;
import app.cache.ModuleResponseMapper;
import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CountryDiscoveryMapper<T, R> implements Function {
    public final DiscoverViewModel viewModel;

    public CountryDiscoveryMapper(DiscoverViewModel discoverViewModel) {
        this.viewModel = discoverViewModel;
    }

    @Override
    public final Observable apply(Object value) {
        String country = (String) value;
        Intrinsics.checkNotNullParameter(country, "country");
        DiscoverRepository discoverRepository = this.viewModel.discoverRepository;
        Objects.requireNonNull(discoverRepository);
        Intrinsics.checkNotNullParameter(country, "country");
        ContentCache contentCache = discoverRepository.cache;
        Objects.requireNonNull(contentCache);
        Intrinsics.checkNotNullParameter(country, "country");
        // Live stream: each raw response the DAO emits for the country passes through
        // ApiResponseParser and then ModuleResponseMapper.
        Observable cached = contentCache.discoveryDao.observeDiscoveryResponseForCountry(country).map(ApiResponseParser.INSTANCE).map(ModuleResponseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(cached, "discoveryDao.observeDisc\u2026Response.moduleResponse }");
        Observable observed = cached.observeOn(discoverRepository.mainThread);
        Intrinsics.checkNotNullExpressionValue(observed, "cache.observeDiscover(co\u2026   .observeOn(mainThread)");
        DiscoverRepository repository = this.viewModel.discoverRepository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(country, "country");
        ContentCache cache = repository.cache;
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(country, "country");
        // A blocking read of the same cached row supplies the first value for startWith below.
        String discoveryResponseForCountry = cache.discoveryDao.getDiscoveryResponseForCountry(country);
        ModuleResponse moduleResponse;
        // Null or zero-length JSON gives a ModuleResponse with an empty list instead of being
        // parsed, so a country with no cache starts with no modules.
        if ((discoveryResponseForCountry != null && discoveryResponseForCountry.length() != 0 ? 0 : 1) != 0) {
            moduleResponse = new ModuleResponse(new ArrayList());
        } else {
            // The DAO is queried a second time here, and that result is what gets parsed into
            // ApiGenericResponse.
            Object parsed = ServiceLocator.parseJson(ApiGenericResponse.class, cache.discoveryDao.getDiscoveryResponseForCountry(country));
            Intrinsics.checkNotNullExpressionValue(parsed, "Services.createObjectFro\u2026ponseForCountry(country))");
            moduleResponse = ((ApiGenericResponse) parsed).getModuleResponse();
            Intrinsics.checkNotNullExpressionValue(moduleResponse, "Services.createObjectFro\u2026(country)).moduleResponse");
        }
        // startWith emits the cached value ahead of every stream item, and the final observeOn
        // moves delivery to the view model's main thread.
        return observed.startWith(moduleResponse).observeOn(this.viewModel.mainThread);
    }
}
