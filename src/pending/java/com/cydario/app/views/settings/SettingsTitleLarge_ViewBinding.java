/*
 * Binds the single title TextView of the large settings title by an id from the imported library R
 * class. unbind clears that field. A second unbind throws because the target is cleared first.
 */
package com.cydario.app.views.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsTitleLarge_ViewBinding implements Unbinder {
  private SettingsTitleLarge target;

  @UiThread
  public SettingsTitleLarge_ViewBinding(SettingsTitleLarge target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsTitleLarge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
