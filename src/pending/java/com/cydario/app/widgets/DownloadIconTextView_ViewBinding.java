/*
 * Fills a DownloadIconTextView's text and icon fields with views found by id under a source view,
 * and fails at construction if either is missing or of another type. unbind clears both fields and
 * the target, so a second unbind throws.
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

public class DownloadIconTextView_ViewBinding implements Unbinder {
  private DownloadIconTextView target;

  @UiThread
  public DownloadIconTextView_ViewBinding(DownloadIconTextView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", CydarioTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadIconTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
  }
}
