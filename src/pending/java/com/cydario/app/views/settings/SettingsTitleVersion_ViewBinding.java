/*
 * Binds a version row's title and versionName text views by id. Both lookups are required, so a
 * layout missing either one throws during binding. unbind clears both fields and the target and
 * rejects a second call.
 */
package com.cydario.app.views.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsTitleVersion_ViewBinding implements Unbinder {
  private SettingsTitleVersion target;

  @UiThread
  public SettingsTitleVersion_ViewBinding(SettingsTitleVersion target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // versionName resolves against the app's R class, while the title resolves against the
    // imported library R.
    target.versionName = Utils.findRequiredViewAsType(source, com.cydario.nativeapp.R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsTitleVersion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.versionName = null;
  }
}
