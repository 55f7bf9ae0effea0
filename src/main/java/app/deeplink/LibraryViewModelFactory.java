/*
 * Injection provider for LibraryViewModel. The constructor only stores the six providers. Each
 * get() call resolves all six and builds a new view model, so every view model receives whatever
 * instances the providers hand out at that time.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.DownloadRepository;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.MyShowsRepository;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class LibraryViewModelFactory implements Provider {
    public final Provider<ChannelFollowManager> userManagerProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<MyShowsRepository> followingRepositoryProvider;
    public final Provider<DownloadRepository> downloadRepositoryProvider;
    public final Provider<ListenLaterViewModel> favoriteRepositoryProvider;
    public final Provider<Application> applicationProvider;

    public LibraryViewModelFactory(Provider<Application> applicationProvider,
                                   Provider<ChannelFollowManager> userManagerProvider,
                                   Provider<Scheduler> mainThreadProvider,
                                   Provider<MyShowsRepository> followingRepositoryProvider,
                                   Provider<DownloadRepository> downloadRepositoryProvider,
                                   Provider<ListenLaterViewModel> favoriteRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.followingRepositoryProvider = followingRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public Object get() {
        // The arguments follow LibraryViewModel's constructor order: application, user manager,
        // main-thread scheduler, then the following, download and favourite repositories. The view
        // model subscribes to its counts as soon as it is constructed here.
        return new LibraryViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get(), this.followingRepositoryProvider.get(), this.downloadRepositoryProvider.get(), this.favoriteRepositoryProvider.get());
    }
}
