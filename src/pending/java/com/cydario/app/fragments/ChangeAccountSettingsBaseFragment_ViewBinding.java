/*
 * Binds the toolbar and progress overlay shared by the account settings screens and clears them on
 * unbind. The email, password and account bindings extend it and run this constructor first.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ChangeAccountSettingsBaseFragment_ViewBinding implements Unbinder {
  private ChangeAccountSettingsBaseFragment target;

  @UiThread
  public ChangeAccountSettingsBaseFragment_ViewBinding(ChangeAccountSettingsBaseFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.updateProgress = Utils.findRequiredViewAsType(source, R.id.updateProgress, "field 'updateProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountSettingsBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.updateProgress = null;
  }
}
