/*
 * Injection provider that builds a new DiscoverViewModel on each get from four providers; because
 * that constructor reads settings and starts loading, each get also starts that work.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.base.interfaces.user.IUser;

import app.velnenex.DiscoverRepository;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DiscoverViewModelProvider
implements Provider {
    public final Provider<IUser> userProvider;
    public final Provider<DiscoverRepository> discoverRepositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> mainThreadProvider;

    public DiscoverViewModelProvider(Provider<Application> applicationProvider, Provider<IUser> userProvider, Provider<DiscoverRepository> discoverRepositoryProvider, Provider<Scheduler> mainThreadProvider) {
        this.applicationProvider = applicationProvider;
        this.userProvider = userProvider;
        this.discoverRepositoryProvider = discoverRepositoryProvider;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        IUser user = this.userProvider.get();
        DiscoverRepository discoverRepository = this.discoverRepositoryProvider.get();
        Scheduler mainThread = this.mainThreadProvider.get();
        return new DiscoverViewModel(application, user, discoverRepository, mainThread);
    }
}
