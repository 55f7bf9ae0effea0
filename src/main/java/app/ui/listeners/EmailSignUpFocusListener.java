/*
 * Validates the sign-up password field when it loses focus, setting or clearing the error on
 * passwordLayout.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.nativeapp.R;

public final class EmailSignUpFocusListener implements View.OnFocusChangeListener {
    public final EmailSignUpFragment fragment;

    public EmailSignUpFocusListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EmailSignUpFragment fragment = this.fragment;
        // Only focus loss is handled, and the view must be an EditText or the cast throws. Text
        // length 0 clears the error, length 4 sets it, and length 6 clears it.
        if (!z) {
            Editable text = ((EditText) view).getText();
            // Passwords shorter than six characters are rejected once the field loses focus
            if (text.length() != 0 && text.length() < 6) {
                fragment.passwordLayout.setError(fragment.getString(R.string.invalid_password));
            } else {
                fragment.passwordLayout.setError(null);
            }
        }
    }
}
