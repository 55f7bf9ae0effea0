/*
 * Refreshes a play-queue adapter whenever its boolean signal changes. The value itself is ignored;
 * both queue lists are copied from the adapter's view model and then every row is redrawn.
 */
package app.player;

import androidx.lifecycle.Observer;

import app.player.ui.list.PlayQueueAdapter;
import app.player.viewmodel.PlayQueueViewModel;

//Refreshes the adapter from its view model
public final class AdapterStateObserver<T> implements Observer<Boolean> {

	public final PlayQueueAdapter adapter;

	public AdapterStateObserver(PlayQueueAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged(Boolean aBoolean) {
		PlayQueueViewModel viewModel = this.adapter.viewModel;
		this.adapter.firstQueue = viewModel.playQueue;
		this.adapter.secondQueue = viewModel.queueItems;
		this.adapter.notifyDataSetChanged();
	}
}
