/*
 * ButterKnife binding that sets CategoryListFragment.listView from the required moduleListView
 * view and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class CategoryListFragment_ViewBinding<T extends CategoryListFragment> implements Unbinder {
  protected T target;

  public CategoryListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.moduleListView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
