/*
 * A javax.inject Provider that builds a new InstantPlaylistViewModel each time get is called,
 * pulling its Application and InstantPlayRepository from the two wrapped providers at that moment.
 */
package app.ui.instantplay;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.InstantPlayRepository;

public final class InstantPlaylistViewModelFactory implements Provider<InstantPlaylistViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<InstantPlayRepository> repositoryProvider;

    public InstantPlaylistViewModelFactory(Provider<Application> applicationProvider, Provider<InstantPlayRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InstantPlaylistViewModel get() {
        // Both dependencies are fetched on every call. Whether repeated calls share one repository
        // depends on the wrapped provider, but the view model itself is always new.
        Application application = this.applicationProvider.get();
        InstantPlayRepository instantPlayRepository = this.repositoryProvider.get();
        return new InstantPlaylistViewModel(application, instantPlayRepository);
    }
}
