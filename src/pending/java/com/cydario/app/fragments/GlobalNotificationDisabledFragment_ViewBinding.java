/*
 * Binds the notifications_enable button to GlobalNotificationDisabledFragment, both as its
 * enableNotification field and as a debounced click handler calling enableNotification(). unbind
 * undoes both, and only once.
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

public class GlobalNotificationDisabledFragment_ViewBinding implements Unbinder {
  private GlobalNotificationDisabledFragment target;

  private View enableNotificationView;

  @UiThread
  public GlobalNotificationDisabledFragment_ViewBinding(
      final GlobalNotificationDisabledFragment target, View source) {
    this.target = target;

    View view;
    // The single lookup serves both the field cast and the listener. An absent id, or a view that
    // is not an AppCompatButton, throws.
    view = Utils.findRequiredView(source, R.id.notifications_enable, "field 'enableNotification' and method 'enableNotification'");
    target.enableNotification = Utils.castView(view, R.id.notifications_enable, "field 'enableNotification'", AppCompatButton.class);
    enableNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.enableNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalNotificationDisabledFragment target = this.target;
    // Throws on a repeat unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableNotification = null;

    enableNotificationView.setOnClickListener(null);
    enableNotificationView = null;
  }
}
