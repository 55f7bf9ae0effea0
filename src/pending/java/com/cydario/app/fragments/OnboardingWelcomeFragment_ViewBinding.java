/*
 * Connects the onboarding welcome fragment to its layout: the constructor fills the two view
 * fields and wires debounced clicks to the start and sign-in methods, and unbind clears the fields
 * and listeners.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class OnboardingWelcomeFragment_ViewBinding implements Unbinder {
  private OnboardingWelcomeFragment target;

  private View startButtonView;

  private View signInButtonView;

  @UiThread
  public OnboardingWelcomeFragment_ViewBinding(final OnboardingWelcomeFragment target,
      View source) {
    this.target = target;

    View view;
    // The optional lookup yields null when the layout lacks the container, while the terms text
    // and start button must exist or the lookup throws.
    target.signInContainer = Utils.findOptionalViewAsType(source, R.id.signInContainer, "field 'signInContainer'", RelativeLayout.class);
    target.onboardingSignupTerms = Utils.findRequiredViewAsType(source, R.id.onboarding_signup_terms, "field 'onboardingSignupTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startButton, "method 'startButtonClicked'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startButtonClicked();
      }
    });
    // The sign-in button is optional too: a plain lookup, with the listener set only when it
    // exists, and unbind mirrors that with its null check.
    view = source.findViewById(R.id.signInButton);
    if (view != null) {
      signInButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.signInButtonClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingWelcomeFragment target = this.target;
    // Unbinding twice throws; the local copy lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInContainer = null;
    target.onboardingSignupTerms = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
    if (signInButtonView != null) {
      signInButtonView.setOnClickListener(null);
      signInButtonView = null;
    }
  }
}
