/*
 * Creates a PlayerViewModel from the playback and channel-follow managers it holds, for use with a
 * ViewModelProvider.
 */
package app.home.content;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PlaybackManager playerApi;
    public final ChannelFollowManager userManager;

    public PlayerViewModelFactory(PlaybackManager playerApi, ChannelFollowManager userManager) {
        super();
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.playerApi = playerApi;
        this.userManager = userManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The provider calls this only when no model is stored under its key. It returns a
        // PlayerViewModel whatever class is asked for, and BaseActivity only asks for
        // PlayerViewModel.
        return (T) new PlayerViewModel(playerApi, userManager);
    }
}
