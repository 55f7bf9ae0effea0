/*
 * Binds the grid fragment's recycler view from an inflated layout and clears it again on unbind,
 * so the fragment keeps no view reference once its view is gone.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class CategoryGridFragment_ViewBinding implements Unbinder {
  private CategoryGridFragment target;

  @UiThread
  public CategoryGridFragment_ViewBinding(CategoryGridFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGridFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
