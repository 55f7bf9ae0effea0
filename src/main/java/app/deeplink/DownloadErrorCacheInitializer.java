/*
 * Kotlin zero-argument function object whose invoke() creates a fresh, empty SingleEventLiveData
 * for DownloadError; it holds no state, so the one INSTANCE can be shared.
 */
package app.deeplink;

import com.cydario.playerapi.repositories.error.DownloadError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorCacheInitializer extends Lambda<SingleEventLiveData<DownloadError>> implements Function0<SingleEventLiveData<DownloadError>> {
    public static final DownloadErrorCacheInitializer INSTANCE = new DownloadErrorCacheInitializer();

    public DownloadErrorCacheInitializer() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override
    public final SingleEventLiveData<DownloadError> invoke() {
        return new SingleEventLiveData<>();
    }
}
