/*
 * Forwards the seek bar's end-of-touch callback to viewModel, which must be set before any touch
 * arrives.
 */
package app.player.databinding;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.player.viewmodel.PlaybackViewModel;

public class StopTrackingHandler implements SeekBarBindingAdapter.OnStopTrackingTouch {
    public PlaybackViewModel viewModel;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        viewModel.onStopTrackingTouch(seekBar);
    }
}
