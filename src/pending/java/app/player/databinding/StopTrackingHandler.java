package app.player.databinding;

import app.player.viewmodel.PlaybackViewModel;

/**
 * Carries the view model for the seek bar's stop-tracking callback. SeekBarBinding2 reassigns it
 * on every rebind.
 */
public class StopTrackingHandler {
    public PlaybackViewModel viewModel;
}
