package app.ui.yearpicker;

import android.widget.NumberPicker;

/**
 * Delayed title refresh posted by YearPickerValueListener. year holds the picker value from when
 * the task was posted.
 */
public final class YearPickerUpdateTask implements Runnable {

    public final YearPickerDialogFragment fragment;
    public final int year;
    public final NumberPicker picker;

    public YearPickerUpdateTask(YearPickerDialogFragment fragment, int year, NumberPicker picker) {
        this.fragment = fragment;
        this.year = year;
        this.picker = picker;
    }

    @Override
    public final void run() {
        // Only update the title if the value has not changed again since this task was posted
        if (year == fragment.yearPicker.getValue()) {
            fragment.yearTitle.setText(String.valueOf(picker.getValue()));
        }
    }
}
