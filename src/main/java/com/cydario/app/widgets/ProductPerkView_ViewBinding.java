/*
 * Connects ProductPerkView's title field to its child view and clears that link again on unbind;
 * the constructor fails if the source has no view with the title id.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductPerkView_ViewBinding implements Unbinder {
  private ProductPerkView target;

  @UiThread
  public ProductPerkView_ViewBinding(ProductPerkView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPerkView target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
