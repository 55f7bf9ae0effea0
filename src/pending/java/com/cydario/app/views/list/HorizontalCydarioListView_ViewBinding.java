/*
 * Connects a HorizontalCydarioListView to its layout. The constructor finds title, subtitle and
 * myRecyclerView under source by id and assigns them to the target's fields, and unbind sets those
 * fields back to null.
 */
package com.cydario.app.views.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HorizontalCydarioListView_ViewBinding implements Unbinder {
  private HorizontalCydarioListView target;

  @UiThread
  public HorizontalCydarioListView_ViewBinding(HorizontalCydarioListView target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.myRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalCydarioListView target = this.target;
    // Calling unbind twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.recyclerView = null;
  }
}
