package app.di;

public final class PreferencesFactory implements h2.a.a {
    public final ServiceComponent component;

    public PreferencesFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Served by this component, not its parent; the result is returned unchecked.
        return component.getPreferences();
    }
}
