/*
 * Fills five view fields of a CompleteProfileFragment from the given root view and makes
 * btn_signup call submitSignUpForm through a debouncing listener. Each lookup throws if its id is
 * missing or the view has the wrong type. unbind nulls the fields, detaches the button listener,
 * and throws if called a second time.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class CompleteProfileFragment_ViewBinding implements Unbinder {
  private CompleteProfileFragment target;

  private View signUpButtonView;

  @UiThread
  public CompleteProfileFragment_ViewBinding(final CompleteProfileFragment target, View source) {
    this.target = target;

    View view;
    target.genderOption = Utils.findRequiredViewAsType(source, R.id.gender_option, "field 'genderOption'", MaterialSpinner.class);
    target.ageInputLayout = Utils.findRequiredViewAsType(source, R.id.age_input_layout, "field 'ageInputLayout'", TextInputLayout.class);
    target.inputAge = Utils.findRequiredViewAsType(source, R.id.input_age, "field 'inputAge'", AppCompatEditText.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The sign-up button has no fragment field; it is kept only in signUpButtonView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_signup, "method 'submitSignUpForm'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSignUpForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderOption = null;
    target.ageInputLayout = null;
    target.inputAge = null;
    target.loginProgress = null;
    target.toolbar = null;

    // Detaching the listener drops the view's reference to the fragment, which the anonymous
    // listener holds.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
