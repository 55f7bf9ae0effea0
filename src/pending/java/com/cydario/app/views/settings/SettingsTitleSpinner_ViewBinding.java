/*
 * Binds a settings row's title, from the library R ids, and its spinner, from the app's
 * regionSpinner id. Both lookups are required and type-checked. unbind clears both fields once,
 * and a second call throws IllegalStateException.
 */
package com.cydario.app.views.settings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsTitleSpinner_ViewBinding implements Unbinder {
  private SettingsTitleSpinner target;

  @UiThread
  public SettingsTitleSpinner_ViewBinding(SettingsTitleSpinner target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // settingsSpinner is filled from the view with id regionSpinner, so any layout used with this
    // row needs that id.
    target.settingsSpinner = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.regionSpinner, "field 'settingsSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsTitleSpinner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.settingsSpinner = null;
  }
}
