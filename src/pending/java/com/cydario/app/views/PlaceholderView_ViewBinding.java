/*
 * Fills PlaceholderView's name field from the source view and clears it on unbind. A second unbind
 * throws IllegalStateException, because the first one nulls target.
 */
package com.cydario.app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class PlaceholderView_ViewBinding implements Unbinder {
  private PlaceholderView target;

  @UiThread
  public PlaceholderView_ViewBinding(PlaceholderView target, View source) {
    this.target = target;

    // Throws if R.id.name is missing from the source or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceholderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
