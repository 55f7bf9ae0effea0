/*
 * Binds a settings row's title and its SwitchCompat toggle to fields by id, throwing if either
 * view is absent or of another type. unbind nulls both fields and the target, and it fails on a
 * repeated call.
 */
package com.cydario.app.views.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsTitleSwitch_ViewBinding implements Unbinder {
  private SettingsTitleSwitch target;

  @UiThread
  public SettingsTitleSwitch_ViewBinding(SettingsTitleSwitch target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view must be a SwitchCompat or a subclass of it, otherwise the type check throws.
    target.settingsSwitch = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.settingsSwitch, "field 'settingsSwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsTitleSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.settingsSwitch = null;
  }
}
