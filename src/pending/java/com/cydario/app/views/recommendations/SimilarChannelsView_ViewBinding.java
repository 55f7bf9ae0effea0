/*
 * Links SimilarChannelsView to its views. The constructor finds the title and list by id and
 * stores them in the target's fields, and unbind clears them. A missing view, or one of the wrong
 * type, makes the constructor throw.
 */
package com.cydario.app.views.recommendations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class SimilarChannelsView_ViewBinding<T extends SimilarChannelsView> implements Unbinder {
  protected T target;

  public SimilarChannelsView_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.recyclerView = null;

    this.target = null;
  }
}
