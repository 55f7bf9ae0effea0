/*
 * Supplies the ContentCache held by the app component, asking ServiceComponent.getFileStore for it
 * again on every get call.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final ServiceComponent component;

    public ComponentProvider(ServiceComponent component) {
        this.component = component;
    }

    /**
     * Delegates to getFileStore, so null throws NullPointerException.
     */
    @Override
    public Object get() {
        return component.getFileStore();
    }
}
