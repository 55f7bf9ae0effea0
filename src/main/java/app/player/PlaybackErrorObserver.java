/*
 * Reacts to a playback error by choosing what to show from network and queue state. When online
 * with queued items it asks whether to play the next one. When online with an empty queue it shows
 * an episode error in the offline banner, and when offline it shows a network error there.
 */
package app.player;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import com.cydario.playerphone2.views.OfflineBannerView;

import app.player.api.Settings;
import app.service.ServiceLocator;
import app.playback.PlaybackManager;
import app.download.DownloadEntityRecord;
import app.player.queue.QueueController;

public final class PlaybackErrorObserver<T> implements Observer<DownloadEntityRecord> {

	public final PlaybackManager playerApi;
	public final PlayerFragment fragment;

	public PlaybackErrorObserver(PlaybackManager playerApi, PlayerFragment fragment) {
		this.playerApi = playerApi;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(DownloadEntityRecord entityRecord) {
		PlayerFragment fragment = this.fragment;
		QueueController playQueueManager = this.playerApi.queueController;
		Settings core = ServiceLocator.getSettings();
		// Connectivity is checked first, so an offline device always gets the network banner even
		// when items are queued.
		if (core.isOnline()) {
			if (playQueueManager.hasItems()) {
				Context context = fragment.getContext();
				int message = R$string.dialog_player_error_message;
				if (context != null) {
					// The dialog can't be closed by back or outside taps, so the user must pick
					// one button: Play next calls startPlayback(true) on the queue, and Cancel
					// just dismisses it. Nothing is shown if the fragment has no context.
					new AlertDialog.Builder(context).setCancelable(false).setMessage(message)
							.setPositiveButton(R$string.play_next, (dialog, which) -> playQueueManager.startPlayback(true))
							.setNegativeButton(R$string.cancel, (dialog, which) -> dialog.dismiss()).show();
				}
			} else {
				((OfflineBannerView) fragment.findCachedViewById(R.id.offline_banner)).showError(OfflineBannerView.BannerError.EPISODE);
			}
		} else {
			((OfflineBannerView) fragment.findCachedViewById(R.id.offline_banner)).showError(OfflineBannerView.BannerError.NETWORK);
		}
	}
}
