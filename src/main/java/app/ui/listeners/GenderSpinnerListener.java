package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.nativeapp.R;

public final class GenderSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AccountSettingsFragment fragment;
    public final String[] genders;

    public GenderSpinnerListener(AccountSettingsFragment accountSettingsFragment, String[] strArr) {
        this.fragment = accountSettingsFragment;
        this.genders = strArr;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long j) {
        // Index -1 (the hint row) and rows that are not text views are ignored. genders needs an
        // entry for every item index or the lookup throws.
        if (index > -1 && (view instanceof AppCompatTextView)) {
            ((AppCompatTextView) view).setTextColor(this.fragment.activity.getResources().getColor(R.color.cydario_white));
            // The chosen value is compared against the fragment's current gender.
            this.fragment.updateChangeState(this.genders[index], this.fragment.gender,
                    AccountSettingsFragment.FieldType.GENDER);
        }
    }
}
