/*
 * Sends the picker's current year to the target fragment as a RESULT_OK result under the
 * "year_key" extra.
 */
package app.ui.yearpicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class YearPickerConfirmListener implements View.OnClickListener {

    public final YearPickerDialogFragment fragment;

    public YearPickerConfirmListener(YearPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        YearPickerDialogFragment fragment = this.fragment;
        final Intent intent = new Intent();
        // The year is read at tap time, so it matches the wheel even if the delayed title update
        // has not run yet.
        int year = fragment.yearPicker.getValue();
        intent.putExtra("year_key", year);
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
