/*
 * Checks the change-email form's address field when focus leaves it, and sets or clears the error
 * on the fragment's emailLayout.
 */
package app.ui.listeners;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.cydario.app.fragments.ChangeEmailFragment;
import com.cydario.nativeapp.R;

public final class ChangeEmailAddressFocusListener implements View.OnFocusChangeListener {
  public final ChangeEmailFragment fragment;


  @Override public final void onFocusChange(View view, boolean hasFocus) {


    ChangeEmailFragment fragment = this.fragment;
    

    // Gaining focus changes nothing, so an error stays visible while the user edits.
    if (!hasFocus) {
      Editable editable = ((EditText)view).getText();
      // An empty field clears the error. Only non-empty text that fails Patterns.EMAIL_ADDRESS,
      // such as "abc", gets the invalid-address message.
      if (editable.length() > 0 && (!Patterns.EMAIL_ADDRESS.matcher(editable).matches())) {
        fragment.emailLayout.setError(fragment.getString(R.string.invalid_email_address));
      } else {
        fragment.emailLayout.setError(null);
      }
    }
  }



  public ChangeEmailAddressFocusListener(ChangeEmailFragment fragment) {
    this.fragment = fragment;
  }
}
