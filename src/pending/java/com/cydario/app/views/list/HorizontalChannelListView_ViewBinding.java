/*
 * Connects a HorizontalChannelListView to the views in its inflated layout. The constructor looks
 * up title, subtitle and myRecyclerView under source by id and stores each on the target, and
 * unbind clears them again.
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

public class HorizontalChannelListView_ViewBinding implements Unbinder {
  private HorizontalChannelListView target;

  @UiThread
  public HorizontalChannelListView_ViewBinding(HorizontalChannelListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.myRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalChannelListView target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.recyclerView = null;
  }
}
