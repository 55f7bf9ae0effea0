/*
 * Validates the sign-up email field when it loses focus and sets or clears the error on the
 * fragment's email layout; gaining focus changes nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailSignUpFragment fragment;

    public EmailFocusListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        EmailSignUpFragment emailSignUpFragment = this.fragment;
        Objects.requireNonNull(emailSignUpFragment);
        if (!hasFocus) {
            Editable text = ((EditText) view).getText();
            // An empty field counts as acceptable and clears the error. Only non-empty text that
            // fails Patterns.EMAIL_ADDRESS, such as "name@", gets the invalid-address message.
            if (text.length() <= 0 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                emailSignUpFragment.emailLayout.setError(null);
            } else {
                emailSignUpFragment.emailLayout.setError(emailSignUpFragment.getString(R.string.invalid_email_address));
            }
        }
    }
}
