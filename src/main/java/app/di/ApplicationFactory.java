/*
 * Provider that returns the application object from the app-level component's dependencies. It
 * throws NullPointerException with the given message when that provider yields null.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    public final ServiceComponent component;

    public ApplicationFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).dependencies.applicationProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
