/*
 * Binds the notifications_enable view both as the fragment's enableNotification field and as the
 * source of clicks that call enableNotification through a debouncing listener. unbind clears the
 * field, removes the listener and throws if called twice.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ChannelSettingsDisabledFragment_ViewBinding implements Unbinder {
  private ChannelSettingsDisabledFragment target;

  private View enableView;

  @UiThread
  public ChannelSettingsDisabledFragment_ViewBinding(final ChannelSettingsDisabledFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notifications_enable, "field 'enableNotification' and method 'enableNotification'");
    // castView throws if the found view is not an AppCompatButton.
    target.enableNotification = Utils.castView(view, R.id.notifications_enable, "field 'enableNotification'", AppCompatButton.class);
    enableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSettingsDisabledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableNotification = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener captures.
    enableView.setOnClickListener(null);
    enableView = null;
  }
}
