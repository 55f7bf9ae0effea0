/*
 * ButterKnife Unbinder that copies the toolbar and recycler view from a source view into a
 * SettingsLicensesActivity's fields and clears them again on unbind.
 */
package com.cydario.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class SettingsLicensesActivity_ViewBinding implements Unbinder {
  private SettingsLicensesActivity target;

  @UiThread
  public SettingsLicensesActivity_ViewBinding(SettingsLicensesActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the layout lacks the id or the view has a
    // different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsLicensesActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
