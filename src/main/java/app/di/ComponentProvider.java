package app.di;

public final class ComponentProvider implements h2.a.a {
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
