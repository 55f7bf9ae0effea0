package app.deeplink;

import android.app.Application;

import app.velnenex.DownloadRepository;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.MyShowsRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Builds a new LibraryViewModel on every get(). Each instance registers itself as a user observer
 * and starts its own subscriptions, so repeated calls do not share them.
 */
public final class LibraryViewModelFactory implements h2.a.a {
    public final h2.a.a<ChannelFollowManager> userManagerProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<MyShowsRepository> followingRepositoryProvider;
    public final h2.a.a<DownloadRepository> downloadRepositoryProvider;
    public final h2.a.a<ListenLaterViewModel> favoriteRepositoryProvider;
    public final h2.a.a<Application> applicationProvider;

    public LibraryViewModelFactory(h2.a.a<Application> applicationProvider,
                                   h2.a.a<ChannelFollowManager> userManagerProvider,
                                   h2.a.a<Scheduler> mainThreadProvider,
                                   h2.a.a<MyShowsRepository> followingRepositoryProvider,
                                   h2.a.a<DownloadRepository> downloadRepositoryProvider,
                                   h2.a.a<ListenLaterViewModel> favoriteRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.followingRepositoryProvider = followingRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the constructor: application, userManager, mainThread, following,
        // download, favorite. This differs from the order of the field declarations.
        return new LibraryViewModel(this.applicationProvider.get(), this.userManagerProvider.get(), this.mainThreadProvider.get(), this.followingRepositoryProvider.get(), this.downloadRepositoryProvider.get(), this.favoriteRepositoryProvider.get());
    }
}
