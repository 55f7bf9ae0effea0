/*
 * Keeps a CydarioDrawerItem linked to views under a source view for as long as the binding lives.
 * unbind releases them, and calling it again throws IllegalStateException because the target is
 * already null.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.playerphone2.widgets.CydarioTextView;

/**
 * Binds the title, icon, selectedIndicatorView and count views of an CydarioDrawerItem; each lookup
 * fails at bind time if the view is missing or of another type.
 */
public class CydarioDrawerItem_ViewBinding implements Unbinder {
  private CydarioDrawerItem target;

  @UiThread
  public CydarioDrawerItem_ViewBinding(CydarioDrawerItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CydarioTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // selectedIndicatorView is looked up as a plain View, so any view type with this id is
    // accepted.
    target.selectedIndicatorView = Utils.findRequiredView(source, com.cydario.nativeapp.R.id.selectedIndicatorView, "field 'selectedIndicatorView'");
    target.countTextView = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.count, "field 'countTextView'", CydarioTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CydarioDrawerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind single-use; the four fields are then nulled so the
    // item keeps no view references.
    this.target = null;

    target.title = null;
    target.icon = null;
    target.selectedIndicatorView = null;
    target.countTextView = null;
  }
}
