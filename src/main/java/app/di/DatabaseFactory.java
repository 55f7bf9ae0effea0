/*
 * Provider that returns the result of dependencies.getEntityDatabase() on the app-level component.
 * It throws NullPointerException with the given message when that result is null.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
    public final ServiceComponent component;

    public DatabaseFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).dependencies.getEntityDatabase(), "Cannot return null from a non-@Nullable component method");
    }
}
