/*
 * Binds the notification switch and progress bar of the channel settings layout into the
 * fragment's fields, throwing if either id is missing or has another type. unbind nulls both
 * fields and throws if called again.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ChannelSettingsFragment_ViewBinding implements Unbinder {
  private ChannelSettingsFragment target;

  @UiThread
  public ChannelSettingsFragment_ViewBinding(ChannelSettingsFragment target, View source) {
    this.target = target;

    target.notificationSettings = Utils.findRequiredViewAsType(source, R.id.notification_settings, "field 'notificationSettings'", SwitchCompat.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the binder is marked unbound.
    ChannelSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationSettings = null;
    target.progressBar = null;
  }
}
