/*
 * Connects SignupLoginOptionFragment to its inflated view. The constructor looks up each view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * skipToApp, signInWithGoogle and signUpWithEmail. The required views must exist, while the
 * subtitle, the already-signed-in text and the Google button may be absent. unbind reverses all of
 * this once, clearing the fields and removing the listeners.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.facebook.login.widget.LoginButton;

public class SignupLoginOptionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private SignupLoginOptionFragment target;

  /**
   * Kept only so unbind can remove its listener; stays null when the layout has no Google button.
   */
  private View googleButtonView;

  private View skipButtonView;

  private View signupButtonView;

  @UiThread
  public SignupLoginOptionFragment_ViewBinding(final SignupLoginOptionFragment target,
      View source) {
    this.target = target;

    target.loginFacebookButton = Utils.findRequiredViewAsType(source, R.id.login_fb_button, "field 'loginFacebookButton'", LoginButton.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", FrameLayout.class);
    target.onboardingSignupTerms = Utils.findRequiredViewAsType(source, R.id.onboarding_signup_terms, "field 'onboardingSignupTerms'", TextView.class);
    target.onboardingSignupSubtitle = Utils.findOptionalViewAsType(source, R.id.onboarding_signup_subtitle, "field 'onboardingSignupSubtitle'", TextView.class);
    target.onboardingSignUpAlreadyLogin = Utils.findOptionalViewAsType(source, R.id.onboarding_signup_already_sign_in, "field 'onboardingSignUpAlreadyLogin'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the skipButton field and the click listener that calls skipToApp.
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipToApp'");
    target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", CydarioTextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToApp(p0);
      }
    });
    // Plain findViewById because this button is optional; without it no listener is set and
    // googleButtonView stays null.
    view = source.findViewById(R.id.login_google_button);
    if (view != null) {
      googleButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.signInWithGoogle(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.signupButton, "method 'signUpWithEmail'");
    signupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupLoginOptionFragment target = this.target;
    // A second call to unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFacebookButton = null;
    target.loginProgress = null;
    target.onboardingSignupTerms = null;
    target.onboardingSignupSubtitle = null;
    target.onboardingSignUpAlreadyLogin = null;
    target.toolbar = null;
    target.skipButton = null;

    // The skip and sign-up views come from required lookups, so they are non-null here, while the
    // Google view is checked first.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    if (googleButtonView != null) {
      googleButtonView.setOnClickListener(null);
      googleButtonView = null;
    }
    signupButtonView.setOnClickListener(null);
    signupButtonView = null;
  }
}
