/*
 * Provider that forwards to the app-level component's downloadCacheProvider and rejects a null
 * result with NullPointerException. The cast to AppComponentImpl fails if appComponent has another
 * type.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class ContentClientFactory implements Provider {
    public final ServiceComponent component;

    public ContentClientFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).downloadCacheProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
