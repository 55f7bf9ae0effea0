package com.cydario.app.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

/**
 * Binds the image and cydarioPlusCover views of a ChannelImage. Lookup fails at bind time if either
 * view is missing or of another type.
 */
public class ChannelImage_ViewBinding implements Unbinder {
  private ChannelImage target;

  @UiThread
  public ChannelImage_ViewBinding(ChannelImage target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.cydarioPlusCover = Utils.findRequiredViewAsType(source, R.id.cydarioPlusCover, "field 'cydarioPlusCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelImage target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so repeat calls hit the check.
    this.target = null;

    target.image = null;
    target.cydarioPlusCover = null;
  }
}
