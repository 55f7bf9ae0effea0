/*
 * Validates the login password field when it loses focus. Non-empty text shorter than six
 * characters sets the invalid-password error on the binding's password layout; any other text
 * clears the error.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.LoginFragment;
import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.ui.databinding.LoginFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordFocusListener implements View.OnFocusChangeListener {

    public final LoginFragment fragment;

    public LoginPasswordFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The view is cast to EditText, so this listener must be attached only to text fields; any
        // other view type throws ClassCastException.
        Intrinsics.checkNotNullParameter(v, "v");
        // Gaining focus does nothing, leaving any earlier error visible while the user types.
        if (!hasFocus) {
            Editable text1 = ((EditText) v).getText();
            Intrinsics.checkNotNullExpressionValue(text1, "(v as EditText).text");

            Objects.requireNonNull(fragment);

            boolean empty;
            if (text1.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            // Examples: empty text clears the error, "abc" (three characters) sets it, and
            // "abcdef" (six characters) clears it.
            if (!empty && text1.length() < 6) {
                LoginFormBinding binding = fragment.fragmentLoginBinding;
                // fragmentLoginBinding is a late-initialised property. If it is still null, the
                // helper throws instead of returning, and the throw null only satisfies the
                // compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentLoginBinding");
                    throw null;
                }
                TextInputLayout inputLayoutPassword = binding.inputLayoutPassword;
                Intrinsics.checkNotNullExpressionValue(inputLayoutPassword, "fragmentLoginBinding.inputLayoutPassword");
                inputLayoutPassword.setError(fragment.getString(R.string.invalid_password));
            } else {
                LoginFormBinding binding = fragment.fragmentLoginBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentLoginBinding");
                    throw null;
                }
                TextInputLayout inputLayoutPassword = binding.inputLayoutPassword;
                Intrinsics.checkNotNullExpressionValue(inputLayoutPassword, "fragmentLoginBinding.inputLayoutPassword");
                inputLayoutPassword.setError(null);
            }
        }
    }
}
