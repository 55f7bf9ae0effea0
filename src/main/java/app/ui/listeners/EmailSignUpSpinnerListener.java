/*
 * Spinner listener on the email sign-up form that recolours the chosen item's text once a real
 * selection is made.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.nativeapp.R;

public class EmailSignUpSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EmailSignUpFragment fragment;

    public EmailSignUpSpinnerListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position -1 means no item is selected, and the view may be null or may not be a text
        // view, so both checks guard the cast.
        if (i > -1 && (view instanceof AppCompatTextView)) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            EmailSignUpFragment emailSignUpFragment = this.fragment;
            // The colour is read from the activity's resources each time an item is selected.
            appCompatTextView.setTextColor(emailSignUpFragment.activity.getResources().getColor(R.color.cydario_white));
        }
    }

    /**
     * Clearing the selection leaves the current text colour as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
