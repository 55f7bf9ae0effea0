/*
 * Injection provider that builds a new SimilarChannelsViewModel on each get call from the
 * application and channel-repository providers, resolved at call time.
 */
package app.deeplink;

import android.app.Application;

import javax.inject.Provider;

import app.velnenex.ShowRepository;

public final class SimilarChannelsViewModelFactory implements Provider<SimilarChannelsViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<ShowRepository> channelRepositoryProvider;

    public SimilarChannelsViewModelFactory(Provider<Application> applicationProvider, Provider<ShowRepository> channelRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    @Override
    public final SimilarChannelsViewModel get() {
        return new SimilarChannelsViewModel(this.applicationProvider.get(), this.channelRepositoryProvider.get());
    }
}
