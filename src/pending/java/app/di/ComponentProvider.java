package app.di;

public final class ComponentProvider implements h2.a.a {
    public final ServiceComponent component;

    public ComponentProvider(ServiceComponent component) {
        this.component = component;
    }

    /**
     * Delegates to getPreferences, so null throws NullPointerException.
     */
    @Override
    public Object get() {
        return component.getPreferences();
    }
}
