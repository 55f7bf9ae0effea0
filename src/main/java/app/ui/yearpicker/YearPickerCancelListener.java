/*
 * Reports a cancelled year pick to the target fragment with RESULT_CANCELED, using the target
 * request code.
 */
package app.ui.yearpicker;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class YearPickerCancelListener implements View.OnClickListener {

    public final YearPickerDialogFragment fragment;

    public YearPickerCancelListener(YearPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        // A target fragment must be set, or this throws NullPointerException; the hosting
        // activity's own intent is passed as the result data.
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),
                Activity.RESULT_CANCELED, fragment.getActivity().getIntent());
    }
}
