/*
 * Wires SignInInfoView's sign-in and close buttons to its methods on bind and detaches both
 * listeners on unbind. Construction fails if the source lacks either button id.
 */
package com.cydario.app.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class SignInInfoView_ViewBinding implements Unbinder {
  private SignInInfoView target;

  private View signInButtonView;

  private View closeButtonView;

  @UiThread
  public SignInInfoView_ViewBinding(final SignInInfoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'signInButton'");
    signInButtonView = view;
    // A debouncing listener drops further clicks that arrive right after one it handled, so a
    // double tap does not start the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeButton'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing the listeners lets the views stop referencing the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
