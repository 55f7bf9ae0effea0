package app.di;

public final class SchedulerFactory implements h2.a.a {
    public final ServiceComponent component;

    public SchedulerFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Served by this component, not its parent; the result is returned unchecked.
        return component.getScheduler();
    }
}
