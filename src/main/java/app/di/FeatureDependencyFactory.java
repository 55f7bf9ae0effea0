/*
 * Provider that returns getShowRepository() from the app-level component, reached by casting the
 * ServiceComponent's appComponent to AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

public final class FeatureDependencyFactory implements Provider {
    public final ServiceComponent component;

    public FeatureDependencyFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return ((AppComponentImpl) component.appComponent).getShowRepository();
    }
}
