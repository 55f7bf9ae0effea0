/*
 * javax.inject Provider that builds a new ShareViewModel on each get(). It passes the Application
 * and the ShareRepository supplied by its two providers, which are queried on every call rather
 * than at construction.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ShareRepository;
import javax.inject.Provider;

public final class DeepLinkDependencyProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ShareRepository> dependencyProvider;

    public DeepLinkDependencyProvider(Provider<Application> applicationProvider, Provider<ShareRepository> dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        return new ShareViewModel(this.applicationProvider.get(), this.dependencyProvider.get());
    }
}
