package app.deeplink;

import com.cydario.playerapi.repositories.error.DownloadError;

/**
 * Each call creates a new, empty download-error SingleEventLiveData. Use the shared INSTANCE.
 */
public final class DownloadErrorCacheInitializer extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<DownloadError>> {
    public static final DownloadErrorCacheInitializer INSTANCE = new DownloadErrorCacheInitializer();

    public DownloadErrorCacheInitializer() {
        super(0);
    }

    @Override
    public final SingleEventLiveData<DownloadError> a() {
        return new SingleEventLiveData<>();
    }
}
