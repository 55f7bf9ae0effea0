/*
 * Provider that reads ServiceComponent.signInClientProvider directly, without the AppComponentImpl
 * cast the sibling factories use, and rejects a null result with NullPointerException.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

public final class SignInClientFactory implements Provider {
    public final ServiceComponent component;

    public SignInClientFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(component.signInClientProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
