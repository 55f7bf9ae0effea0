/*
 * Provider that passes every get() call to ServiceComponent.getPlayerConfig() and returns its
 * result without a null check.
 */
package app.di;

import javax.inject.Provider;

public final class PlayerConfigFactory implements Provider {
    public final ServiceComponent component;

    public PlayerConfigFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.getPlayerConfig();
    }
}
