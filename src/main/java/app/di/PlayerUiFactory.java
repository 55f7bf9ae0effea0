/*
 * Provider that forwards to the app-level component's contextServiceProvider rather than to
 * anything player-specific. A null result raises NullPointerException with the given message.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class PlayerUiFactory implements Provider {
    public final ServiceComponent component;

    public PlayerUiFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).contextServiceProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
