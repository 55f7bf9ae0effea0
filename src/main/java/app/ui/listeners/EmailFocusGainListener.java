/*
 * Opens the email sign-up fragment's year picker each time the attached view gains focus; losing
 * focus does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.EmailSignUpFragment;

public final class EmailFocusGainListener implements View.OnFocusChangeListener {
    public final EmailSignUpFragment fragment;

    public EmailFocusGainListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.showYearPicker();
        }
    }
}
