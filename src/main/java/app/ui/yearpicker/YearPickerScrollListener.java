/*
 * Sets the year title to the picker's value once scrolling comes to rest.
 */
package app.ui.yearpicker;

import android.widget.NumberPicker;

public final class YearPickerScrollListener implements NumberPicker.OnScrollListener {

    public final YearPickerDialogFragment fragment;

    public YearPickerScrollListener(YearPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChange(NumberPicker view, int scrollState) {
        // Updating only at idle avoids rewriting the title for every intermediate value during a
        // fling.
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.yearTitle.setText(String.valueOf(view.getValue()));
        }
    }
}
