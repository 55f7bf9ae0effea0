/*
 * Creates a new ContinueViewModel on each get() call. It reads the application, modules
 * repository, user and playback manager from their providers at that moment.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.base.interfaces.user.IUser;

import javax.inject.Provider;

import app.velnenex.ModulesRepository;
import app.playback.PlaybackManager;

public final class ContinueViewModelFactory implements Provider<ContinueViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<ModulesRepository> continueRepositoryProvider;
    public final Provider<PlaybackManager> playerApiProvider;
    public final Provider<IUser> userProvider;

    public ContinueViewModelFactory(Provider<Application> applicationProvider, Provider<ModulesRepository> continueRepositoryProvider, Provider<IUser> userProvider, Provider<PlaybackManager> playerApiProvider) {
        this.applicationProvider = applicationProvider;
        this.continueRepositoryProvider = continueRepositoryProvider;
        this.userProvider = userProvider;
        this.playerApiProvider = playerApiProvider;
    }

    @Override
    public ContinueViewModel get() {
        // Arguments follow the view model's constructor order. A null provider result makes the
        // view model's parameter check throw.
        return new ContinueViewModel(this.applicationProvider.get(), this.continueRepositoryProvider.get(), this.userProvider.get(), this.playerApiProvider.get());
    }
}
