/*
 * Looks up NotificationChannelView's four views by id when constructed, and clears them on unbind.
 */
package com.cydario.app.views.entity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.nativeapp.R;

public class NotificationChannelView_ViewBinding implements Unbinder {
  private NotificationChannelView target;

  @UiThread
  public NotificationChannelView_ViewBinding(NotificationChannelView target, View source) {
    this.target = target;

    // All four lookups are required, so a layout missing one of these ids, or holding a view of
    // another type there, makes construction throw.
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'channelImage'", ChannelImage.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.notification_settings, "field 'switchCompat'", SwitchCompat.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationChannelView target = this.target;
    // Unbinding twice throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the view's methods must not run, since they use these fields without
    // null checks.
    target.channelImage = null;
    target.nameTextView = null;
    target.switchCompat = null;
    target.progressBar = null;
  }
}
