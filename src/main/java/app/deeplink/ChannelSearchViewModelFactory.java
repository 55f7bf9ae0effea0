/*
 * Injection provider whose get() builds a new ChannelSearchViewModel each time, resolving the
 * Application and the ShareRepository from their providers on that call; the constructor only
 * stores the providers.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ShareRepository;
import javax.inject.Provider;

public final class ChannelSearchViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ShareRepository> shareRepositoryProvider;

    public ChannelSearchViewModelFactory(Provider<Application> applicationProvider, Provider<ShareRepository> shareRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.shareRepositoryProvider = shareRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ChannelSearchViewModel(this.applicationProvider.get(), this.shareRepositoryProvider.get());
    }
}
