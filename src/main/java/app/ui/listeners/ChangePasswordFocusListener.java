/*
 * Validates the email field of the change-password screen when the field loses focus, setting or
 * clearing the error on the fragment's email layout.
 */
package app.ui.listeners;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.ChangePasswordFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;

public final class ChangePasswordFocusListener implements View.OnFocusChangeListener {

    public final ChangePasswordFragment fragment;

    public ChangePasswordFocusListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ChangePasswordFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Gaining focus does nothing, so an existing error stays visible while the user edits.
        if (!hasFocus) {
            int errorCode = R.string.invalid_email_address;
            Editable email = ((EditText) v).getText();
            // Empty text clears the error rather than flagging it. For example, an empty field
            // shows no error, while "abc" shows the invalid-address message.
            if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                fragment.emailLayout.setError(fragment.getString(errorCode));
            } else {
                fragment.emailLayout.setError(null);
            }
        }
    }
}
