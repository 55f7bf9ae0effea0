/*
 * Binds an EmailLoginFragment's seven @BindView fields to views found in the inflated layout. It
 * also wires three click handlers through debouncing listeners. The three clickable views are kept
 * here so unbind, which may be called once, can remove their listeners and null every field it set
 * on the fragment.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public class EmailLoginFragment_ViewBinding implements Unbinder {
  private EmailLoginFragment target;

  private View signInView;

  private View googleSignInView;

  private View forgotPasswordView;

  @UiThread
  public EmailLoginFragment_ViewBinding(final EmailLoginFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // lacking, for example, input_layout_email fails at bind time.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", EditText.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", RelativeLayout.class);
    target.loginFacebookButton = Utils.findRequiredViewAsType(source, R.id.login_fb_button, "field 'loginFacebookButton'", LoginButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    View view;
    // The sign-in, Google and forgot-password views are only clicked, never stored on the
    // fragment, so its handlers read their state from the bound input fields.
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'signInButton'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.signInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google_button, "method 'signInWithGoogle'");
    googleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // signInWithGoogle is the only handler here that receives the clicked view.
        target.signInWithGoogle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.forgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputPassword = null;
    target.loginProgress = null;
    target.loginFacebookButton = null;
    target.toolbar = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;

    // Removes the listeners, which capture the fragment, so these views stop holding it.
    signInView.setOnClickListener(null);
    signInView = null;
    googleSignInView.setOnClickListener(null);
    googleSignInView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
