/*
 * Returns ServiceComponent.getChannelFollowManager on each get call, with no null check of its
 * own.
 */
package app.di;

import javax.inject.Provider;

public final class LazyProvider implements Provider {
    public final ServiceComponent component;

    public LazyProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.getChannelFollowManager();
    }
}
