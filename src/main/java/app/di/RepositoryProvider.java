/*
 * Returns ServiceComponent.getUseCaseDeps, which builds a new UserAccountRepository on every get
 * call.
 */
package app.di;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final ServiceComponent component;

    public RepositoryProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.getUseCaseDeps();
    }
}
