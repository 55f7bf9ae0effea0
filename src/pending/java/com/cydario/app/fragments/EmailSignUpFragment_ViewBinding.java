/*
 * Binds EmailSignUpFragment's ten view fields to the inflated layout and routes clicks on the
 * sign-up button to submitSignUpForm through a debouncing listener. unbind reverses this once: it
 * nulls every field and removes the button's listener. It throws on any later call.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class EmailSignUpFragment_ViewBinding implements Unbinder {
  private EmailSignUpFragment target;

  /**
   * Kept as a plain View only so unbind can clear its listener; the fragment holds the same button
   * separately as btnSignup.
   */
  private View submitButtonView;

  @UiThread
  public EmailSignUpFragment_ViewBinding(final EmailSignUpFragment target, View source) {
    this.target = target;

    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", AppCompatEditText.class);
    target.inputAge = Utils.findRequiredViewAsType(source, R.id.input_age, "field 'inputAge'", AppCompatEditText.class);
    View view;
    // Looked up once and used both for the AppCompatButton field and for the click listener. A
    // missing id or wrong type throws and names both uses.
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'submitSignUpForm'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", AppCompatButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.submitSignUpForm();
      }
    });
    // These lookups also throw on a missing id or mismatched type, for example a gender_option
    // view that is not a MaterialSpinner.
    target.genderOption = Utils.findRequiredViewAsType(source, R.id.gender_option, "field 'genderOption'", MaterialSpinner.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", RelativeLayout.class);
    target.ageInputLayout = Utils.findRequiredViewAsType(source, R.id.age_input_layout, "field 'ageInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSignUpFragment target = this.target;
    // target is nulled just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputPassword = null;
    target.inputAge = null;
    target.btnSignup = null;
    target.genderOption = null;
    target.emailInputLayout = null;
    target.passwordInputLayout = null;
    target.loginProgress = null;
    target.ageInputLayout = null;
    target.toolbar = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
