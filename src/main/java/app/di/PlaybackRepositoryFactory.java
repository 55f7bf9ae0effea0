/*
 * Provider that forwards to the app-level component's shareRepositoryProvider. It throws
 * NullPointerException with the given message rather than returning null.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class PlaybackRepositoryFactory implements Provider {
    public final ServiceComponent component;

    public PlaybackRepositoryFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).shareRepositoryProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
