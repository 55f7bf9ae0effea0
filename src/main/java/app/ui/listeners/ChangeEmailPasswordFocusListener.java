/*
 * Checks the change-email form's password field when focus leaves it, and sets or clears the error
 * on passwordLayout.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.ChangeEmailFragment;
import com.cydario.nativeapp.R;

public final class ChangeEmailPasswordFocusListener implements View.OnFocusChangeListener {
  public final ChangeEmailFragment fragment;


  @Override public final void onFocusChange(View view, boolean hasFocus) {


    ChangeEmailFragment fragment = this.fragment;
    

    if (!hasFocus) {
      Editable editable = ((EditText)view).getText();
      // Empty text clears the error, and lengths 1 to 5 set it. For example, "abc" is flagged,
      // while "" and "abcdef" are not.
      if (editable.length() != 0 && editable.length() < 6) {
        fragment.passwordLayout.setError(fragment.getString(R.string.invalid_password));
      } else {
        fragment.passwordLayout.setError(null);
      }
    }
  }







  public ChangeEmailPasswordFocusListener(
      ChangeEmailFragment fragment) {

    this.fragment = fragment;
  }
}
