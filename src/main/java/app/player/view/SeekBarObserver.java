/*
 * Passes each Float position emitted by an observed LiveData to the timeline seek bar through the
 * static updateTimeMarker, giving it the bar and the value.
 */
package app.player.view;

import com.cydario.playerphone2.views.TimelineSeekBar2;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarObserver<T> implements Observer {

    public final TimelineSeekBar2 seekBar;

    public SeekBarObserver(TimelineSeekBar2 seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public final void onChanged(Object it) {
        Float position = (Float)it;
        TimelineSeekBar2 bar = this.seekBar;
        // A null position throws here, before it is unboxed for the marker update.
        Intrinsics.checkNotNullExpressionValue(position, "it");
        TimelineSeekBar2.updateTimeMarker(bar, position);
    }
}
