/*
 * Forwards the seek bar's start-of-touch callback to viewModel, which must be set before any touch
 * arrives.
 */
package app.player.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.player.viewmodel.PlaybackViewModel;

public class StartTrackingHandler implements SeekBarBindingAdapter.OnStartTrackingTouch {
    public PlaybackViewModel viewModel;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        viewModel.onStartTrackingTouch(seekBar);
    }
}
