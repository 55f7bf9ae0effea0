/*
 * Extends the parent binding to also wire the skip button's click to skipToApp. The parent
 * constructor binds the inherited fields first. unbind clears this class's listener, then calls
 * the parent unbind.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class OnboardingSignupOptionFragment_ViewBinding extends SignupLoginOptionFragment_ViewBinding {
  private OnboardingSignupOptionFragment target;

  private View view2131297305;

  @UiThread
  public OnboardingSignupOptionFragment_ViewBinding(final OnboardingSignupOptionFragment target,
      View source) {
    // Binds all of SignupLoginOptionFragment's fields and handlers before the skip button is
    // added.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'skipToApp'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToApp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because `target` is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297305.setOnClickListener(null);
    view2131297305 = null;

    // The parent unbind runs last and clears the inherited bindings.
    super.unbind();
  }
}
