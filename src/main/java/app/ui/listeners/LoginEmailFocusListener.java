/*
 * Checks the login form's email field when focus leaves it, and sets or clears the error on
 * inputLayoutEmail in the fragment's binding.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.LoginFragment;
import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * On Focus Change listener that validates email when it loses focus for login form.
 */
public final class LoginEmailFocusListener implements View.OnFocusChangeListener {
  public final LoginFragment fragment;

  @Override public final void onFocusChange(final View v, boolean hasFocus) {

    LoginFragment loginFragment = this.fragment;

    if (!hasFocus) {
      // The cast requires this listener to be set on an EditText.
      CharSequence text = ((EditText) v).getText();

      // Empty text clears any error, so a blank field is not flagged here. Only non-empty text
      // failing Patterns.EMAIL_ADDRESS, such as "abc", gets the invalid-address message.
      if (text.length() > 0 && (!Patterns.EMAIL_ADDRESS.matcher(text).matches())) {
        TextInputLayout textInputLayout = loginFragment.fragmentLoginBinding.inputLayoutEmail;
        textInputLayout.setError(loginFragment.getString(R.string.invalid_email_address));
      } else {
        TextInputLayout textInputLayout = loginFragment.fragmentLoginBinding.inputLayoutEmail;
        textInputLayout.setError(null);
      }
    }
  }

  public LoginEmailFocusListener(LoginFragment fragment) {
    this.fragment = fragment;
  }
}
