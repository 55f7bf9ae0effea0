/*
 * Assigns the empty view, module list and swipe layout of a ModuleViewBaseFragment from an
 * inflated layout, and sets all three back to null on unbind. The fragment is held only until
 * unbind, and unbinding twice throws IllegalStateException.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.nativeapp.R;
import com.cydario.playerphone.widgets.EmptyRecyclerView;

public class ModuleViewBaseFragment_ViewBinding implements Unbinder {
  private ModuleViewBaseFragment target;

  @UiThread
  public ModuleViewBaseFragment_ViewBinding(ModuleViewBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and names the
    // field in the error.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshLayout, "field 'swipeToRefreshLayout'", CydarioSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleViewBaseFragment view = target;
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    view.emptyView = null;
    view.recyclerView = null;
    view.swipeToRefreshLayout = null;
  }
}
