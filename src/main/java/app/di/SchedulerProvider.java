/*
 * Supplies the main Scheduler from the AppComponent on each get call and rejects a null one by
 * throwing NullPointerException with the component-method message.
 */
package app.di;

import app.di.component.AppComponent;

import java.util.Objects;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerProvider implements Provider {
    public final AppComponent component;

    public SchedulerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        Scheduler scheduler = component.getMainScheduler();
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
        return scheduler;
    }
}
