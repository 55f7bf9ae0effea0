/*
 * Binds one view of a PurchaseButton on construction and releases it in unbind, which may run only
 * once.
 */
package com.cydario.app.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

/**
 * Butter Knife binding: assigns the required cydarioPlusText view to the target by id.
 */
public class PurchaseButton_ViewBinding<T extends PurchaseButton> implements Unbinder {
  protected T target;

  public PurchaseButton_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view is not of that type.
    target.cydarioPlusText = Utils.findRequiredViewAsType(source, R.id.cydarioPlusText, "field 'cydarioPlusText'", CydarioTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cydarioPlusText = null;

    this.target = null;
  }
}
