/*
 * Forwards each seek bar progress change, with the same arguments, to
 * PlaybackViewModel.onProgressChanged; viewModel must be set before the first callback.
 */
package app.player.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.player.viewmodel.PlaybackViewModel;

public class ViewModelHolder implements SeekBarBindingAdapter.OnProgressChanged {
    public PlaybackViewModel viewModel;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        viewModel.onProgressChanged(seekBar, progress, fromUser);
    }
}
