package app.di;

public final class RepositoryProvider implements h2.a.a {
    public final ServiceComponent component;

    public RepositoryProvider(ServiceComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new DeepLinkViewModel through getUseCaseDeps.
     */
    @Override
    public Object get() {
        return component.getUseCaseDeps();
    }
}
