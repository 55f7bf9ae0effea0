package app.deeplink;

import android.app.Application;

import app.velnenex.ShareRepository;

/**
 * Despite its name, this builds a new ShareViewModel on each get(), from the current application
 * and ShareRepository.
 */
public final class DeepLinkDependencyProvider implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ShareRepository> dependencyProvider;

    public DeepLinkDependencyProvider(h2.a.a<Application> applicationProvider, h2.a.a<ShareRepository> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        return new ShareViewModel(this.applicationProvider.get(), this.dependencyProvider.get());
    }
}
