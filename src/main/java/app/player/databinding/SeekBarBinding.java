/*
 * Keeps references to a playback layout's seek bar and time label, along with a PlaybackViewModel
 * field that the constructor leaves null for callers to assign. setVariable accepts no variable
 * id.
 */
package app.player.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioTextView;

import app.player.viewmodel.PlaybackViewModel;

public abstract class SeekBarBinding extends ViewDataBinding {

    public PlaybackViewModel viewModel;
    public final SeekBar seekBar;
    public final CydarioTextView timeText;

    public SeekBarBinding(Object bindingComponent, View view, int i, Guideline guideline, SeekBar seekBar, CydarioTextView timeText) {
        // The third argument is the observable-field count passed to ViewDataBinding.
        super(bindingComponent, view, i);
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
