/*
 * Binds an AdPreBumperView's logo image field to the view with that id under the source view. It
 * clears the field and the target on unbind, and a repeated unbind throws IllegalStateException.
 */
package com.cydario.app.views.player.ads;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class AdPreBumperView_ViewBinding<T extends AdPreBumperView> implements Unbinder {
  protected T target;

  public AdPreBumperView_ViewBinding(T target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoImageView = null;

    this.target = null;
  }
}
