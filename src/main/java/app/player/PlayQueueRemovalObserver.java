package app.player;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cydario.playerphone2.R$string;
import com.google.android.material.snackbar.Snackbar;

import app.ui.ForwardingClickListener;
import app.player.viewmodel.PlayQueueViewModel;
import app.playback.PlaybackManager;
import app.player.queue.QueueManager;

import app.util.AppHelpers;

//Observer for queue removal
public final class PlayQueueRemovalObserver<T> implements Observer<PlayQueueViewModel.RemovedItem> {

	public final PlaybackManager playerApi;
	public final FragmentActivity activity;
	public final PlayerFragment fragment;

	public PlayQueueRemovalObserver(PlaybackManager playerApi, FragmentActivity activity, PlayerFragment fragment) {
		this.playerApi = playerApi;
		this.activity = activity;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(PlayQueueViewModel.RemovedItem removedItem) {
		// The queue is looked up by the removed queue index when the event arrives. The undo action
		// captures both that queue and the position.
		QueueManager queue = playerApi.queueController.queueAt(removedItem.queueIndex);
		Activity activity = this.activity;
		View rootView = fragment.getView();
		// Undo adds the entity back to the captured queue at the same position.
		View.OnClickListener undoAction = v -> queue.addEntity(removedItem.position, removedItem.removedEntity);
		// offer an undo snackbar while the screen is still shown
		if (activity != null && !activity.isFinishing() && rootView != null) {
			Resources resources = activity.getResources();
			String message = resources.getString(R$string.removed_from_queue);
			String actionText = resources.getString(R$string.snackbar_undo_action);
			Snackbar snackbar = AppHelpers.makeSnackbarSafely(rootView, message, 0);
			// Without a snackbar no undo is offered and the removal stands.
			if (snackbar != null) {
				snackbar.setAction(actionText, new ForwardingClickListener(undoAction));
				snackbar.show();
			}
		}
	}
}
