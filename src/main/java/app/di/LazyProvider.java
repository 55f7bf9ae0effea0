package app.di;

public final class LazyProvider implements h2.a.a {
    public final ServiceComponent component;

    public LazyProvider(ServiceComponent component) {
        this.component = component;
    }

    /**
     * No null check here; whatever getChannelFollowManager returns, null included, passes through.
     */
    @Override
    public Object get() {
        return component.getChannelFollowManager();
    }
}
