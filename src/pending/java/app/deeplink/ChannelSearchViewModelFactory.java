package app.deeplink;

import android.app.Application;

import app.velnenex.ShareRepository;

/**
 * Builds a new ChannelSearchViewModel on every get(), reading both providers again each time;
 * nothing is cached.
 */
public final class ChannelSearchViewModelFactory implements h2.a.a {
    public final h2.a.a<Application> applicationProvider;
    public final h2.a.a<ShareRepository> shareRepositoryProvider;

    public ChannelSearchViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<ShareRepository> shareRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.shareRepositoryProvider = shareRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ChannelSearchViewModel(this.applicationProvider.get(), this.shareRepositoryProvider.get());
    }
}
