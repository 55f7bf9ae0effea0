/*
 * Schedules a title update 500 ms after each value change of the year picker.
 */
package app.ui.yearpicker;

import android.os.Handler;
import android.widget.NumberPicker;

public final class YearPickerValueListener implements NumberPicker.OnValueChangeListener {

    public final YearPickerDialogFragment fragment;

    public YearPickerValueListener(YearPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The Handler uses the current thread's looper; the posted task updates the title only if
        // the picker still shows newVal, so quick successive changes collapse into one update.
        new Handler().postDelayed(new YearPickerUpdateTask(fragment, newVal, picker), 500);
    }
}
