/*
 * Builds a PushViewModel on each get() call, asking the two injected providers for an Application
 * and a SharedRepository at call time rather than at construction.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.SharedRepository;

public final class ApplicationDataFactory implements Provider<PushViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<SharedRepository> dataProvider;

    public ApplicationDataFactory(Provider<Application> applicationProvider, Provider<SharedRepository> dataProvider) {
        this.applicationProvider = applicationProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public PushViewModel get() {
        return new PushViewModel(this.applicationProvider.get(), this.dataProvider.get());
    }
}
