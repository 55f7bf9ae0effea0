/*
 * Connects the change-password fragment to its layout. Beyond the parent's toolbar and progress
 * overlay, it binds only the email input and its layout. Clicks on the reset button go to
 * resetPasswordButton through a debounced listener.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordFragment_ViewBinding extends ChangeAccountSettingsBaseFragment_ViewBinding {
  private ChangePasswordFragment target;

  private View resetPasswordButton;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The email input is found as a plain EditText, so any EditText subclass in the layout passes
    // the type check.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.reset_password_button, "method 'resetPasswordButton'");
    resetPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputLayoutEmail = null;

    // The listener is detached before the reference is dropped, then super.unbind clears the
    // shared fields.
    resetPasswordButton.setOnClickListener(null);
    resetPasswordButton = null;

    super.unbind();
  }
}
