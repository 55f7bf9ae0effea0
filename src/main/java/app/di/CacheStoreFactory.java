package app.di;

public final class CacheStoreFactory implements h2.a.a {
    public final ServiceComponent component;

    public CacheStoreFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Served by this component, not its parent; the result is returned unchecked.
        return component.getCacheStore();
    }
}
