/*
 * Fills CategoryView's three view fields by id under source, and clears them again on unbind.
 */
package com.cydario.app.views.entity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class CategoryView_ViewBinding implements Unbinder {
  private CategoryView target;

  @UiThread
  public CategoryView_ViewBinding(CategoryView target, View source) {
    this.target = target;

    // Every lookup is required, so construction throws if the layout lacks one of these ids or
    // holds a view of another type there.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.categoryEntity, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryView target = this.target;
    // A second unbind throws instead of passing silently; clearing target before the fields is
    // what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.categoryImage = null;
    target.frameLayout = null;
  }
}
