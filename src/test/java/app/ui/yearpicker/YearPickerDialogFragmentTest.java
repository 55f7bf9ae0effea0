package app.ui.yearpicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydario.nativeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YearPickerDialogFragmentTest {

    /** Stands for the sign-up or profile form that asked for the year. */
    public static class Form extends Fragment {
        int requestCode = -1;
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    private YearPickerDialogFragment show(Form form, Bundle arguments) {
        YearPickerDialogFragment picker = new YearPickerDialogFragment();
        picker.setArguments(arguments);
        picker.setTargetFragment(form, 42);
        picker.show(form.getParentFragmentManager(), "year");
        form.getParentFragmentManager().executePendingTransactions();
        return picker;
    }

    @Test
    public void picksAYearOfBirthAndHandsItToTheForm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Form form = new Form();
        activity.getSupportFragmentManager().beginTransaction().add(form, "form").commitNow();

        // Without a year the picker starts 25 years back; the range is 1900 to this year
        YearPickerDialogFragment picker = show(form, new Bundle());
        int thisYear = YearPickerDialogFragment.currentYear;
        assertEquals(thisYear - 25, picker.yearPicker.getValue());
        assertEquals(1900, picker.yearPicker.getMinValue());
        assertEquals(thisYear, picker.yearPicker.getMaxValue());
        picker.dismiss();
        form.getParentFragmentManager().executePendingTransactions();

        // A given year is shown, and confirming returns the picked one
        Bundle arguments = new Bundle();
        arguments.putInt("year_selected", 1990);
        picker = show(form, arguments);
        assertEquals(1990, picker.yearPicker.getValue());
        assertEquals("1990", picker.yearTitle.getText().toString());
        picker.yearPicker.setValue(1985);
        picker.getView().findViewById(R.id.confirm_button).performClick();
        assertEquals(42, form.requestCode);
        assertEquals(Activity.RESULT_OK, form.resultCode);
        assertEquals(1985, form.data.getIntExtra("year_key", 0));

        // Cancelling reports no year
        picker.getView().findViewById(R.id.cancel_button).performClick();
        assertEquals(Activity.RESULT_CANCELED, form.resultCode);
        ShadowLooper.idleMainLooper();
    }
}
