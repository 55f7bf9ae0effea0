/*
 * Wires a PlayerViewAdapter's play-queue switch and upcoming-hint text fields to views found by id
 * under the source view, and clears them on unbind. The constructor must run before unbind, and
 * unbind must run only once.
 */
package com.cydario.app.views.player.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioTextView;
import com.cydario.nativeapp.R;

public class PlayerViewAdapter_ViewBinding<T extends PlayerViewAdapter> implements Unbinder {
  protected T target;

  public PlayerViewAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.enablePlayQueue = Utils.findRequiredViewAsType(source, R.id.enablePlayQueue, "field 'enablePlayQueue'", SwitchCompat.class);
    target.upcomingHint = Utils.findRequiredViewAsType(source, R.id.upcomingHint, "field 'upcomingHint'", CydarioTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enablePlayQueue = null;
    target.upcomingHint = null;

    this.target = null;
  }
}
