/*
 * Connects a MenuCrossTitle's two fields to views found by id under a source view, and clears them
 * again. The constructor throws if either view is missing or of another type. unbind may run once;
 * a second call throws because the target was already released.
 */
package com.cydario.app.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class MenuCrossTitle_ViewBinding implements Unbinder {
  private MenuCrossTitle target;

  @UiThread
  public MenuCrossTitle_ViewBinding(MenuCrossTitle target, View source) {
    this.target = target;

    target.menuTitleTextView = Utils.findRequiredViewAsType(source, R.id.menuTitleTextView, "field 'menuTitleTextView'", CydarioTextView.class);
    target.crossButton = Utils.findRequiredViewAsType(source, R.id.crossButton, "field 'crossButton'", CrossButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCrossTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTitleTextView = null;
    target.crossButton = null;
  }
}
