/*
 * ButterKnife binding for FeedFragment. It fills emptyView, recyclerView and swipeToRefreshLayout
 * from required views of the given types and clears them on unbind. No listeners are bound, so
 * unbind only nulls fields.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioSwipeRefreshLayout;
import com.cydario.app.widgets.EmptyRecyclerView;
import com.cydario.nativeapp.R;

public class FeedFragment_ViewBinding<T extends FeedFragment> implements Unbinder {
  protected T target;

  public FeedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.moduleRecyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshLayout, "field 'swipeToRefreshLayout'", CydarioSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.recyclerView = null;
    target.swipeToRefreshLayout = null;

    this.target = null;
  }
}
