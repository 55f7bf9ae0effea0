/*
 * Opens the player menu dialog when the bound view is clicked. A fresh dialog is built on each
 * click from the activity, the follow manager, the entity now playing and the controls view cached
 * in the fragment's player view.
 */
package app.player;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.PlayerControlsView;

import app.dialogs2.PlayerMenuDialog;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import java.util.Objects;

//Click listener that opens the player menu
public final class PlayerControlsClickListener implements View.OnClickListener {

	public final FragmentActivity activity;
	public final ChannelFollowManager userManager;
	public final PlaybackManager playerApi;
	public final PlayerFragment fragment;

	public PlayerControlsClickListener(FragmentActivity activity, ChannelFollowManager userManager,
								PlaybackManager playerApi, PlayerFragment fragment) {
		this.activity = activity;
		this.userManager = userManager;
		this.playerApi = playerApi;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// requireNonNull throws NullPointerException when nothing is playing. The cached view must
		// be a PlayerControlsView, or the cast fails.
		PlayerMenuDialog dialog = new PlayerMenuDialog(activity, userManager,
				Objects.requireNonNull(playerApi.getCurrentEntity()),
				(PlayerControlsView) fragment.playerView.getCachedView(R.id.playerControlsView));
		dialog.show();
	}
}
