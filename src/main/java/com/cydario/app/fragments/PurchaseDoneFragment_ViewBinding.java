/*
 * Connects the purchase-done fragment's two buttons to its methods: the constructor looks up each
 * required view in the inflated layout and sets a debounced click listener, and unbind later
 * removes both listeners.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class PurchaseDoneFragment_ViewBinding implements Unbinder {
  private PurchaseDoneFragment target;

  private View doneButtonView;

  private View crossButtonView;

  @UiThread
  public PurchaseDoneFragment_ViewBinding(final PurchaseDoneFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the method if the layout has no such view, so the layout must
    // contain both buttons.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'doneButton'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doneButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.crossButton, "method 'crossButton'");
    crossButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.crossButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected; after clearing, the views no longer hold listeners that
    // reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    crossButtonView.setOnClickListener(null);
    crossButtonView = null;
  }
}
