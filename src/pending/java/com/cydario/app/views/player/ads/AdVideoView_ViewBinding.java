/*
 * Wires an AdVideoView's countdown text, TextureView and loader layout fields to views found by id
 * under the source view. Unbind nulls all three fields and the target. After that, a second unbind
 * throws IllegalStateException because the target is already gone.
 */
package com.cydario.app.views.player.ads;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class AdVideoView_ViewBinding<T extends AdVideoView> implements Unbinder {
  protected T target;

  public AdVideoView_ViewBinding(T target, View source) {
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.adVideoView, "field 'videoView'", TextureView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.duration = null;
    target.videoView = null;
    target.loader = null;

    this.target = null;
  }
}
