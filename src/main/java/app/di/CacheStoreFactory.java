/*
 * Provider that passes every get() call straight to ServiceComponent.getCacheStore(), with no null
 * check of its own.
 */
package app.di;

import javax.inject.Provider;

public final class CacheStoreFactory implements Provider {
    public final ServiceComponent component;

    public CacheStoreFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.getCacheStore();
    }
}
