package app.player;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cydario.data.database.entities.PlayQueueItem;

import app.dialogs2.PlayQueueDialog;

//Observer for any new queue item
public final class PlayQueueItemObserver<T> implements Observer<PlayQueueItem> {

	public final FragmentActivity activity;
	public final PlayerFragment fragment;

	public PlayQueueItemObserver(FragmentActivity activity, PlayerFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	/**
	 * Each emission replaces fragment.dialog with a new dialog. The old reference is dropped, not
	 * dismissed.
	 */
	@Override
	public void onChanged(PlayQueueItem playQueueItem) {
		//Create a new dialog for Play Queue
		this.fragment.dialog = new PlayQueueDialog(this.activity, playQueueItem, this.fragment.viewModel);

		//Connect the dialog to the fragment
		PlayQueueDialog dialog = this.fragment.dialog;
		if (dialog != null) {
			// The fragment receives the dialog's callbacks.
			dialog.setInterface(fragment);
		}

		if (this.fragment.dialog != null) {
			this.fragment.dialog.show();
		}
	}
}
