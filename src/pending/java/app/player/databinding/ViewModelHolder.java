package app.player.databinding;

import app.player.viewmodel.PlaybackViewModel;

/**
 * A bare holder whose viewModel starts null until it is assigned.
 */
public class ViewModelHolder {
    public PlaybackViewModel viewModel;
}
