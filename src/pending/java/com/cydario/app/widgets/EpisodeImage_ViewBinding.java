/*
 * Binds an EpisodeImage's single image field to the ImageView with id image under a source view,
 * and throws at construction if it is missing or of another type. unbind clears the field and the
 * target, and throws if called twice.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class EpisodeImage_ViewBinding implements Unbinder {
  private EpisodeImage target;

  @UiThread
  public EpisodeImage_ViewBinding(EpisodeImage target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
