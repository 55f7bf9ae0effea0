/*
 * Wires an AdImageView's duration text and ad image fields to views found by id under the source
 * view. Unbind nulls both fields and drops the target. After that, a second unbind throws
 * IllegalStateException rather than silently doing nothing.
 */
package com.cydario.app.views.player.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class AdImageView_ViewBinding<T extends AdImageView> implements Unbinder {
  protected T target;

  public AdImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.adImageView = Utils.findRequiredViewAsType(source, R.id.adImageView, "field 'adImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.duration = null;
    target.adImageView = null;

    this.target = null;
  }
}
