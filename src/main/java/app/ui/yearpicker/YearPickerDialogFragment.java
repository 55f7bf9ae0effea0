/*
 * A dialog for picking a year between 1900 and the current year. onCreate reads any preselected
 * year from the arguments, and onCreateView builds the number picker with its title and buttons.
 * Confirm and cancel report back to the target fragment through listener classes. The title
 * follows the wheel: it is updated when scrolling stops and again 500 ms after each value change.
 */
package app.ui.yearpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Calendar;

public class YearPickerDialogFragment extends DialogFragment {

    public MaterialNumberPicker yearPicker;
    public CydarioTextView yearTitle;
    /**
     * 0 means no year was given; the view then falls back to 25 years before the current year.
     */
    public int selectedYear = 0;
    /**
     * Computed once when the class loads, so it does not change while the process keeps running.
     */
    public static final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_NoActionBar);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The default applies only when arguments exist but lack the key; with no arguments,
            // selectedYear stays 0 and the same fallback happens in onCreateView.
            selectedYear = arguments.getInt("year_selected", currentYear - 25);
        }
        // The fragment is retained across configuration changes, so selectedYear survives;
        // onDestroyView depends on this flag.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yearpicker_view, container, false);
        yearPicker = view.findViewById(R.id.year_picker);
        yearTitle = view.findViewById(R.id.year_title);
        view.findViewById(R.id.confirm_button).setOnClickListener(new YearPickerConfirmListener(this));
        view.findViewById(R.id.cancel_button).setOnClickListener(new YearPickerCancelListener(this));

        // The maximum is set before the minimum, giving the range 1900 to currentYear.
        yearPicker.setMaxValue(currentYear);
        yearPicker.setMinValue(1900);
        // A stored year of 0 is shown as 25 years before the current year, the same value as the
        // argument default.
        yearPicker.setValue(selectedYear == 0 ? currentYear - 25 : selectedYear);

        yearPicker.setWrapSelectorWheel(true);
        // The title starts with the same value as the wheel and is then kept in sync by the two
        // listeners below.
        yearTitle.setText(String.valueOf(selectedYear == 0 ? currentYear - 25 : selectedYear));

        yearPicker.setOnScrollListener(new YearPickerScrollListener(this));
        yearPicker.setOnValueChangedListener(new YearPickerValueListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // A retained fragment's dialog has its dismiss message cleared here so that tearing down
        // its view does not dismiss the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
