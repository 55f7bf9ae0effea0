/*
 * Links the pending-import view's name text and cover image to its fields by id. A missing view or
 * a type mismatch throws during binding. unbind nulls both fields and the target, so a second call
 * raises IllegalStateException.
 */
package com.cydario.app.views.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class RssImportPendingView_ViewBinding implements Unbinder {
  private RssImportPendingView target;

  @UiThread
  public RssImportPendingView_ViewBinding(RssImportPendingView target, View source) {
    this.target = target;

    // The quoted label goes into the exception message to name the field that failed.
    target.showName = Utils.findRequiredViewAsType(source, R.id.importingShowName, "field 'showName'", CydarioTextView.class);
    target.showCover = Utils.findRequiredViewAsType(source, R.id.showCover, "field 'showCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RssImportPendingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showCover = null;
  }
}
