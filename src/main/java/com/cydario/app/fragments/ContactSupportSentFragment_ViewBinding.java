/*
 * Wires the back button of the support-sent layout to backOutOfSettings through a debouncing click
 * listener, and undoes that wiring on unbind. It is built with the inflated root view, and unbind
 * may be called only once.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ContactSupportSentFragment_ViewBinding implements Unbinder {
  private ContactSupportSentFragment target;

  private View backButtonView;

  @UiThread
  public ContactSupportSentFragment_ViewBinding(final ContactSupportSentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if go_back_btn is missing from the layout; the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'backOutOfSettings'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOutOfSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
