package app.di;

public final class PlayerConfigFactory implements h2.a.a {
    public final ServiceComponent component;

    public PlayerConfigFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Served by this component, not its parent; the result is returned unchecked.
        return component.getPlayerConfig();
    }
}
