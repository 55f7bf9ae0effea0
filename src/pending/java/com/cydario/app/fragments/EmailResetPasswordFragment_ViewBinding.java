/*
 * ButterKnife binding for EmailResetPasswordFragment. It binds the email field, its input layout
 * and the progress overlay. Clicks on resetPasswordButton, which has no field on the target, go to
 * the fragment's resetPasswordButton method through a debouncing listener. unbind clears the
 * fields, removes that listener through the saved view, and throws if called twice.
 */
package com.cydario.app.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class EmailResetPasswordFragment_ViewBinding<T extends EmailResetPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * The only reference to the reset button, kept so unbind can remove its listener.
   */
  private View viewResetPasswordButton;

  public EmailResetPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.resetPasswordProgress = Utils.findRequiredViewAsType(source, R.id.resetPasswordProgress, "field 'resetPasswordProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.resetPasswordButton, "method 'resetPasswordButton'");
    viewResetPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured final target, so the listener reaches the fragment until unbind
        // removes it.
        target.resetPasswordButton();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.resetPasswordProgress = null;

    viewResetPasswordButton.setOnClickListener(null);
    viewResetPasswordButton = null;

    this.target = null;
  }
}
