/*
 * Sets an EpisodeTypeView's episodeTypeView field to the CydarioTextView with id episode_type
 * under a source view, and fails at construction if that view is missing or of another type.
 * unbind nulls the field and releases the target, so a second unbind throws IllegalStateException.
 */
package com.cydario.app.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class EpisodeTypeView_ViewBinding implements Unbinder {
  private EpisodeTypeView target;

  @UiThread
  public EpisodeTypeView_ViewBinding(EpisodeTypeView target, View source) {
    this.target = target;

    target.episodeTypeView = Utils.findRequiredViewAsType(source, R.id.episode_type, "field 'episodeTypeView'", CydarioTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeTypeView = null;
  }
}
