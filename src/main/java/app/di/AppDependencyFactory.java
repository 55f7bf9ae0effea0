/*
 * Provider that returns getMyShowsRepository() from the app-level component, reached by casting
 * the ServiceComponent's appComponent to AppComponentImpl.
 */
package app.di;

import javax.inject.Provider;

public final class AppDependencyFactory implements Provider {
    public final ServiceComponent component;

    public AppDependencyFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return ((AppComponentImpl) component.appComponent).getMyShowsRepository();
    }
}
