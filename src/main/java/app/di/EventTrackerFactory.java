/*
 * Provider that passes every get() call to ServiceComponent.getEventTracker() and returns its
 * result without a null check.
 */
package app.di;

import javax.inject.Provider;

public final class EventTrackerFactory implements Provider {
    public final ServiceComponent component;

    public EventTrackerFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.getEventTracker();
    }
}
