/*
 * Shows a dialog where the user picks a year from 1900 to the current year and reports the choice
 * to the target fragment through its onActivityResult. onCreate reads the starting year from the
 * arguments. onCreateView binds the views and seeds both the picker and the large title with that
 * year. The scroll and value-change listeners then keep the title in step with the wheel. Confirm
 * sends the picker's value under "year_key" with RESULT_OK, while cancel sends RESULT_CANCELED.
 */
package com.cydario.app.views.yearpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Calendar;

public class YearPickerDialogFragment extends DialogFragment {

    @BindView(R.id.year_picker)
    MaterialNumberPicker yearPicker;
    @BindView(R.id.year_title)
    CydarioTextView yearTitle;

    /**
     * Zero means no year was supplied, and onCreateView then falls back to 25 years before
     * currentYear.
     */
    private int selectedYear = 0;

    /**
     * Read once when the class is loaded, so it keeps that year for as long as the class stays
     * loaded.
     */
    public static final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public static YearPickerDialogFragment newInstance() {
        return new YearPickerDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_NoActionBar);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // With arguments present but no "year_selected" key, the default is 25 years back.
            // Without any arguments selectedYear stays 0, and onCreateView applies the same
            // default.
            selectedYear = arguments.getInt("year_selected", currentYear - 25);
        }

        // Retained, so selectedYear survives configuration changes. onDestroyView clears the
        // dialog's dismiss message in that case, so the fragment is not dismissed with its view.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.yearpicker_view, container, false);
        ButterKnife.bind(this, inflatedView);

        yearPicker.setMaxValue(currentYear);
        yearPicker.setMinValue(1900);
        yearPicker.setValue(selectedYear == 0 ? currentYear - 25 : selectedYear);
        // Wrapping lets the wheel roll from currentYear straight to 1900 and back.
        yearPicker.setWrapSelectorWheel(true);
        yearTitle.setText(String.valueOf(selectedYear == 0 ? currentYear - 25 : selectedYear));
        // The scroll listener refreshes the title once the wheel comes to rest. The value-change
        // listener covers changes that may not end in an idle scroll state, after a delay.
        yearPicker.setOnScrollListener(this::onPickerScroll);
        yearPicker.setOnValueChangedListener(this::onPickerValueChanged);

        return inflatedView;
    }

    private void onPickerScroll(NumberPicker view, int scrollState) {
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            yearTitle.setText(String.valueOf(view.getValue()));
        }
    }

    private void onPickerValueChanged(NumberPicker view, int oldVal, int newVal) {
        // Each change posts its own check half a second later on the current thread's looper. A
        // fling therefore queues one check per intermediate value.
        new Handler().postDelayed(() -> updateTitleAfterDelay(newVal, view), 500);
    }

    // Only updates the title if the picker has settled on the value.
    private void updateTitleAfterDelay(int newVal, NumberPicker view) {
        // Only a check whose value still matches the picker writes the title, so checks left over
        // from intermediate values during a fling do nothing.
        if (newVal == yearPicker.getValue()) {
            yearTitle.setText(String.valueOf(view.getValue()));
        }
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.confirm_button)
    public void confirmYearSelection() {
        Intent intent = new Intent();
        // Sends the wheel's current value, not selectedYear, which is only assigned in onCreate.
        // The dialog is not dismissed here.
        intent.putExtra("year_key", yearPicker.getValue());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @OnClick(R.id.cancel_button)
    public void cancelButton() {
        // Cancel passes the host activity's own intent as the data, so a receiver should check the
        // result code before reading extras.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
    }
}
